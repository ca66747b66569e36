/*
 * Robolectric tests for the profile screen and the free-text and address editor it opens. Each
 * test registers a fresh user through open, signs in, builds UserInfoActivity and runs the main
 * looper so the stored profile is on screen. open sets uid, which saved then uses to read the
 * profile back from the server, so open must run before saved. Edits go through dialogs and
 * WheelView pickers, or through results handed back by hand. Saves are asynchronous, so each check
 * waits with waitFor before comparing the server copy. The avatar tests cover gallery and camera
 * uploads, including a camera upload whose local write fails.
 */
package com.dratalin.user.app.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.StorageUtils;
import com.dratalin.user.app.ui.DateOptions;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.widget.WheelView;
import com.dratalin.user.app.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends FreshUserTestCase {

    /**
     * Set by open and read by saved; it is null until open has run.
     */
    private String uid;

    /** A new user signed in as LoginActivity leaves it, on its profile screen. */
    private UserInfoActivity open(boolean verified) {
        String mobile = newMobile();
        JsonObject user = register(mobile, null);
        uid = user.get("uid").getAsString();
        if (verified) {
            // Buying is what gives this user a verified name: the first test depends on it, and
            // the unverified tests skip it.
            buy(user);
        }
        login(mobile, PASSWORD);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Lets the profile load posted to the main looper finish before the fields are read.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject saved() {
        // Reads the profile from the server rather than the screen, so the checks prove that an
        // edit was stored.
        return post("userinfo/getUserInfoByUid.do", "uid", uid).getAsJsonObject();
    }

    /** Taps a view; ButterKnife takes the next tap only after the looper ran. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void click(UserInfoActivity activity, int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void showsTheStoredProfileAndHidesTheMarksOfAVerifiedName() {
        UserInfoActivity activity = open(true);
        assertEquals("王小明", activity.user_name_text.getText().toString());
        assertEquals("男", activity.gender_text.getText().toString());
        assertEquals("未婚", activity.marriage_status_text.getText().toString());
        assertEquals("身份证", activity.document_type_text.getText().toString());
        // Only the length of the identity number is checked: 18 characters.
        assertEquals(18, activity.identity_card_text.getText().length());
        // The mobile row shows the user id held in SharedPrefs.
        assertEquals(SharedPrefs.getInstance().getUserId(), activity.mobile_text.getText().toString());
        assertEquals(View.INVISIBLE, activity.imageView_name.getVisibility());

        click(activity, R.id.user_name_layout);
        // With a verified name, the name row opens nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unverifiedNameRowOpensTheRealNameCheck() {
        UserInfoActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.imageView_identity.getVisibility());
        click(activity, R.id.identity_card_layout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The real-name check is opened with a from value of 6.
        assertEquals(6, next.getIntExtra("from", 0));
    }

    /** Scrolls the wheel a third of a row past `rows` rows, lifts the finger and lets it snap back. */
    private static void scroll(WheelView wheel, int rows) {
        // The row height comes from the first row inside the wheel's first child, so the dialog
        // must already be laid out.
        int rowHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        // With rows 1 and a row height of 30 pixels, this scrolls to 40, a third of a row past the
        // target.
        wheel.scrollTo(0, rowHeight * rows + rowHeight / 3);
        // Lifting the finger is what makes the wheel snap onto a row; 500 ms of looper time lets
        // that settle.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void genderAndMarriagePickedOnTheWheelAreSaved() {
        UserInfoActivity activity = open(false);
        click(activity, R.id.gender_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        scroll((WheelView) picker.findViewById(R.id.wheel_view_wv), 1);
        picker.findViewById(R.id.sure).performClick();
        // Scrolling one row picks the second gender entry, which is shown at once and stored as 1.
        assertEquals("女", activity.gender_text.getText().toString());
        // The dialog closes once the save is done, so waiting for it keeps saved from reading the
        // old value.
        waitFor(() -> !picker.isShowing());
        assertEquals(1, saved().get("gender").getAsInt());

        click(activity, R.id.marriage_status_layout);
        Dialog marriage = ShadowDialog.getLatestDialog();
        ((WheelView) marriage.findViewById(R.id.wheel_view_wv)).setSeletion(2);
        // Idling lets the selection at index 2 take effect before the confirm; that index is
        // stored as 2.
        idle();
        marriage.findViewById(R.id.sure).performClick();
        assertEquals("离异", activity.marriage_status_text.getText().toString());
        waitFor(() -> !marriage.isShowing());
        assertEquals(2, saved().get("marriagestatus").getAsInt());
    }

    @Test
    public void birthdayIsPickedOnThreeWheelsAndNeverAfterToday() {
        UserInfoActivity activity = open(false);
        click(activity, R.id.brithday_layout);
        Dialog first = ShadowDialog.getLatestDialog();
        // Confirming untouched wheels takes their starting date, 1991-06-06 for a user with no
        // birthday.
        first.findViewById(R.id.sure).performClick();
        assertEquals("1991-06-06", activity.brithday_text.getText().toString());
        waitFor(() -> !first.isShowing());
        // The stored birthday is in epoch milliseconds and is formatted here in the default time
        // zone.
        assertEquals("1991-06-06", new SimpleDateFormat("yyyy-MM-dd").format(new Date(saved().get("birthday").getAsLong())));

        click(activity, R.id.brithday_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view_wv_year)).setSeletion(DateOptions.years.size() - 1);
        ((WheelView) dialog.findViewById(R.id.wheel_view_wv_month)).setSeletion(11);
        ((WheelView) dialog.findViewById(R.id.wheel_view_wv_day)).setSeletion(30);
        // The last year, month index 11 and day index 30 give December 31 of the final year, which
        // is after today on every other day, so the screen must clamp it to today; idling lets the
        // three selections settle.
        idle();
        dialog.findViewById(R.id.sure).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, activity.brithday_text.getText().toString());
        // One second of looper time lets the toast for the clamped date appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On December 31 the picked date is today itself, so no warning toast is expected.
        if (!today.endsWith("-12-31")) {
            assertEquals("出生日期不能大于当天日期", ShadowToast.getTextOfLatestToast());
        }
        // Polls until the server holds today's date, because the save runs asynchronously.
        waitFor(() -> today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(saved().get("birthday").getAsLong()))));
    }

    @Test
    public void freeTextIsEditedOnItsOwnScreenAndSaved() {
        UserInfoActivity activity = open(false);
        click(activity, R.id.occupation_layout);
        // The editor opens for a result, with from naming the field being edited.
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("职业", editor.intent.getStringExtra("from"));
        UserInfoItemActivity item = Robolectric.buildActivity(UserInfoItemActivity.class, editor.intent).setup().get();
        // The area picker is offered only for the address field.
        assertEquals(View.GONE, item.findViewById(R.id.area_text).getVisibility());

        // Whitespace alone counts as empty: a toast asks for the occupation and the editor stays
        // open.
        item.et_content.setText("  ");
        item.findViewById(R.id.sure).performClick();
        assertEquals("请输入职业", ShadowToast.getTextOfLatestToast());
        assertFalse(item.isFinishing());
        // Surrounding spaces are trimmed before the value is returned, as the checks below show.
        item.et_content.setText(" 工程师 ");
        item.findViewById(R.id.sure).performClick();
        assertTrue(item.isFinishing());

        // Robolectric does not deliver results between activities, so the editor's result is
        // handed back to the profile screen here.
        shadowOf(activity).receiveResult(editor.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        assertEquals("工程师", activity.occupation_text.getText().toString());
        // The field appears on the server only once the asynchronous save is done.
        waitFor(() -> saved().has("occupation"));
        assertEquals("工程师", saved().get("occupation").getAsString());
    }

    @Test
    public void addressEditorOffersTheProvinceAndCityWheels() {
        // The address editor can be built on its own; a from value of the address label is what
        // shows the area picker.
        Intent intent = new Intent().putExtra("title", "联系地址").putExtra("content", "").putExtra("from", "地址");
        UserInfoItemActivity item = Robolectric.buildActivity(UserInfoItemActivity.class, intent).setup().get();
        item.findViewById(R.id.area_text).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_province)).setSeletion(18);
        // Each idle lets the wheels settle, so the city wheel matches the chosen province; index
        // 18 and then index 2 give the province and city, joined by a space, checked below.
        idle();
        ((WheelView) dialog.findViewById(R.id.wheel_city)).setSeletion(2);
        idle();
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("广东省 深圳市", item.et_content.getText().toString());
        // Confirming closes the picker.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        UserInfoActivity activity = open(false);
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400 by 400 PNG in the cache directory is the picture the gallery result points at.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity, R.id.icon_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result returns a file Uri to that PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Waits for the success toast, which comes after the asynchronous upload.
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored icon path begins with upload/icon/ followed by the user's uid.
        assertTrue(saved().get("icon").getAsString().startsWith("upload/icon/" + uid));
        // The path of the local copy is kept under location_icon_ plus the user id and must point
        // at an existing file.
        String local = SharedPrefs.getInstance().getString("location_icon_" + SharedPrefs.getInstance().getUserId(), "");
        assertTrue(new File(local).exists());
        activity.finish();
        // After an avatar change, finishing returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cameraAsksForItsPermissionBeforeThePhotoIsTakenAndUploaded() throws Exception {
        UserInfoActivity activity = open(false);
        // Storage is reported as mounted so that the camera path is taken.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(activity, R.id.icon_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        // The first tap asks for the camera permission instead of opening the camera.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(UserInfoActivity.REQUEST_PERMISSION_CAMERA, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The grant is delivered by calling onRequestPermissionsResult directly, after which the
        // capture intent is started for a result.
        activity.onRequestPermissionsResult(UserInfoActivity.REQUEST_PERMISSION_CAMERA,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera reply carries its picture as a bitmap in the data extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, photo);

        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved().get("icon").getAsString().startsWith("upload/icon/" + uid));

        // a picture folder that can't be written (a file stands in its place): the failure is shown, nothing is sent
        String icon = saved().get("icon").getAsString();
        // Replacing the picture folder with a plain file makes the local save fail.
        File pictures = new File(StorageUtils.getImageDir(activity));
        for (File file : pictures.listFiles()) {
            file.delete();
        }
        assertTrue(pictures.delete() && pictures.createNewFile());
        // The upload count taken before the retry shows that the failed save sends nothing.
        int uploads = server.calls("userinfo/updateUserIcon.do");
        // The same photo is replayed through onActivityResult with the camera's request code.
        activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, photo);
        waitFor(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploads, server.calls("userinfo/updateUserIcon.do"));
        assertEquals(icon, saved().get("icon").getAsString());
    }

    @Test
    public void logoutClearsTheStoredUser() {
        UserInfoActivity activity = open(false);
        click(activity.exit_login_btn);
        // tv_queding is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        assertTrue(activity.isFinishing());
        // Logout empties the stored user but keeps the user id.
        assertEquals("", SharedPrefs.getInstance().getUser());
        assertNotEquals("", SharedPrefs.getInstance().getUserId());
    }
}
