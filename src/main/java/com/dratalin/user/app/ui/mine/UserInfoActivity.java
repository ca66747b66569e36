/*
 * Shows the cached user's profile, parsed from stored user JSON, and lets the user change the
 * avatar and single fields. onCreate binds the views and fills them through loadUserInfo. A tap on
 * any row reaches onClick, which uses the view id to open a photo picker, the authentication
 * screen, a wheel picker, the date dialog, a logout confirm dialog or, for free-text rows,
 * UserInfoItemActivity for a result. onActivityResult turns picked or captured photos into a JPEG
 * sampled to about 180x180 and uploads it, and writes edited text back to the row and to the
 * server through saveUserField. Verification results arrive as EventBus events and lock the name
 * and ID rows.
 */
package com.dratalin.user.app.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.Event.UserInfoEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.UserInfo;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.StorageUtils;
import com.dratalin.user.app.chat.UriUtils;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.DateOptions;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.widget.CircleImageView;
import com.dratalin.user.app.widget.PhotoPickerDialog;
import com.dratalin.user.app.widget.WheelPickerDialog;
import com.dratalin.user.app.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Relies on ToolbarActivity for toolbarTitle, apiClient and addSubscription, which this class uses
 * but does not declare.
 */
public class UserInfoActivity extends ToolbarActivity {

    /**
     * Bound by the generated ViewBinder; each bound field stays null until ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.user_icon)
    CircleImageView user_icon;           //用户头像
    @BindView(R.id.icon_layout)
    RelativeLayout icon_layout;          //用户头像布局

    @BindView(R.id.user_name_text)
    TextView user_name_text;            //姓名
    @BindView(R.id.user_name_layout)
    RelativeLayout user_name_layout;    //姓名布局

    /**
     * Marker next to the name that is hidden once the user counts as verified, either in
     * loadUserInfo or when a UserInfoEvent arrives.
     */
    @BindView(R.id.imageView_name)
    ImageView imageView_name;

    @BindView(R.id.gender_text)
    TextView gender_text;               //性别
    @BindView(R.id.gender_layout)
    RelativeLayout gender_layout;       //性别布局

    @BindView(R.id.brithday_text)
    TextView brithday_text;             //出生日期
    @BindView(R.id.brithday_layout)
    RelativeLayout brithday_layout;     //出生日期布局

    @BindView(R.id.mobile_text)
    TextView mobile_text;               //手机号
    @BindView(R.id.mobile_layout)
    RelativeLayout mobile_layout;       //手机号布局

    @BindView(R.id.document_type_text)
    TextView document_type_text;        //证件类型
    @BindView(R.id.document_type_layout)
    RelativeLayout document_type_layout;//证件类型布局

    @BindView(R.id.identity_card_text)
    TextView identity_card_text;        //证件号码
    @BindView(R.id.identity_card_layout)
    RelativeLayout identity_card_layout;//证件号码布局

    /**
     * Marker next to the ID number, hidden under the same conditions as imageView_name.
     */
    @BindView(R.id.imageView_identity)
    ImageView imageView_identity;

    @BindView(R.id.email_text)
    TextView email_text;                //邮箱地址
    @BindView(R.id.email_layout)
    RelativeLayout email_layout;        //邮箱地址布局

    @BindView(R.id.nationality_text)
    TextView nationality_text;          //户籍
    @BindView(R.id.nationality_layout)
    RelativeLayout nationality_layout;  //户籍布局

    @BindView(R.id.marriage_status_text)
    TextView marriage_status_text;          //婚姻状态
    @BindView(R.id.marriage_status_layout)
    RelativeLayout marriage_status_layout;  //婚姻状态布局

    @BindView(R.id.occupation_text)
    TextView occupation_text;          //职业
    @BindView(R.id.occupation_layout)
    RelativeLayout occupation_layout;  //职业布局

    @BindView(R.id.address_text)
    TextView address_text;          //联系地址
    @BindView(R.id.address_layout)
    RelativeLayout address_layout;  //联系地址布局

    String selectedYear = "";


    String selectedMonth = "", selectedDay = "";

    @BindView(R.id.exit_login_btn)
    TextView exit_login_btn;    //退出登录

    /**
     * Both are parsed from the cached JSON in loadUserInfo. The name and ID branch of onClick
     * reads userBean directly, so that branch assumes a cache was present when the screen was
     * created.
     */
    private UserBean userBean;
    private UserInfo userInfo;

    /**
     * Kept in a field so the inner cancel and confirm listeners can dismiss the dialog built by
     * the latest tap.
     */
    Dialog exitDialog;

    /**
     * Request code that onRequestPermissionsResult matches to resume or close the photo picker.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 11;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("用户资料");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // Binding has to come before loadUserInfo, which writes into the bound views; those are
        // null until bind has run.
        ButterKnife.bind(this);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // logout sets loggingOut before finishing, so a screen closed by logout skips the refetch
        // and any other close refreshes the user info.
        if (!loggingOut) {
            UserManager.fetchUserInfo(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing when no user JSON is cached or the parsed bean has no user info, which leaves
     * the layout's default texts in place.
     */
    private void loadUserInfo() {
        String userJson = SharedPrefs.getInstance().getUser();

        if (userJson != null) {
            userBean = new Gson().fromJson(userJson, UserBean.class);
            if (userBean != null && userBean.getUserInfo() != null) {
                userInfo = userBean.getUserInfo();
                // The key combines a fixed prefix with the mobile number, so each account looks up
                // its own locally saved avatar path.
                String newPath = SharedPrefs.getInstance().getString("location_icon_" + userBean.getMobile(), "");

                // A saved local file wins and is decoded with sampling to about 200x200; otherwise
                // the server icon path is appended to rootUrl and loaded with a placeholder.
                if (!TextUtils.isEmpty(newPath)) {
                    Bitmap bitmap = ImageLoadHelper.decodeSampledFile(newPath, 200, 200);
                    user_icon.setImageBitmap(bitmap);
                } else {
                    ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + userInfo.getIcon(), user_icon,
                            ImageLoadHelper.placeholderExactOptions);
                }

                // 实名认证
                if (userBean.getUserInfo().getRnastatus() == 1 || SharedPrefs.getInstance().getBoolean("is_authenticated_" + userBean.getMobile(), false)) {
                    // 已认证时隐藏标记
                    imageView_name.setVisibility(View.INVISIBLE);
                    imageView_identity.setVisibility(View.INVISIBLE);
                }

                user_name_text.setText(userInfo.getRealname());//姓名
                // Only code 0 shows 男; any other gender code shows 女.
                gender_text.setText(userInfo.getGender() == 0 ? "男" : "女");//性别

                // The date picker parses this text back, either in yyyy-MM-dd form or with 年, 月
                // and 日 separators.
                brithday_text.setText(MoneyFormatter.formatDate(userInfo.getBirthday()));           //出生日期
                mobile_text.setText(userBean.getMobile());                  //手机号
                // Document type is set to 身份证 whatever the stored data says.
                document_type_text.setText("身份证");
                identity_card_text.setText(userInfo.getIdentitycard());         //身份证号
                email_text.setText(userInfo.getEmail());                //邮箱

                nationality_text.setText(userInfo.getNationality());    //户籍

                // Codes 0 to 3 map to the same four strings the marriage picker offers, in the
                // same order; any other code leaves the layout's text unchanged.
                if (userInfo.getMarriagestatus() == 0) {
                    marriage_status_text.setText("未婚");
                } else if (userInfo.getMarriagestatus() == 1) {
                    marriage_status_text.setText("已婚");
                } else if (userInfo.getMarriagestatus() == 2) {
                    marriage_status_text.setText("离异");
                } else if (userInfo.getMarriagestatus() == 3) {
                    marriage_status_text.setText("丧偶");
                }
                occupation_text.setText(userInfo.getOccupation());       //职业
                address_text.setText(userInfo.getAddress());          //地址
            }
        }
    }

    /**
     * These are the twelve ids the ViewBinder wires. Email, nationality, occupation and address
     * match no case below, so they fall to openItemEditor.
     */
    @OnClick({R.id.icon_layout, R.id.user_name_layout,
            R.id.gender_layout, R.id.brithday_layout, R.id.document_type_layout, R.id.identity_card_layout,
            R.id.email_layout, R.id.nationality_layout, R.id.marriage_status_layout,
            R.id.occupation_layout, R.id.address_layout, R.id.exit_login_btn})
    public void onClick(View view) {
        // The view is disabled only while this method runs. Dialogs and started activities return
        // at once, so the row is enabled again at the end of the same call.
        view.setEnabled(false);
        view.setClickable(false);

        switch (view.getId()) {
            case R.id.user_icon:
            case R.id.icon_layout:
                showPhotoPicker();
                break;

            case R.id.user_name_layout:
            case R.id.identity_card_layout:
                // A tap leads to authentication only when neither the server status nor the local
                // per-mobile flag marks the user as verified. Once verified, the tap does nothing.
                if (userBean.getUserInfo().getRnastatus() != 1 && !SharedPrefs.getInstance().getBoolean("is_authenticated_" + userBean.getMobile(), false)) {
                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    intent.putExtra("from", 6);
                    startActivity(intent);
                }
                break;

            case R.id.gender_layout:
                String[] genders = getResources().getStringArray(R.array.gender);
                RelativeLayout genderRow = (RelativeLayout) view;
                // The row's first child holds its title, which becomes the dialog caption; for
                // example, a title of 性别 gives 请选择性别 :.
                TextView genderTitle = (TextView) genderRow.getChildAt(0);
                showOptionDialog(gender_text, Arrays.asList(genders), genderTitle.getText().toString().trim());
                break;

            case R.id.brithday_layout:
                showBirthdayPicker();
                break;

            case R.id.document_type_layout:
                String[] documentTypes = getResources().getStringArray(R.array.document_type);
                RelativeLayout documentTypeRow = (RelativeLayout) view;
                TextView documentTypeTitle = (TextView) documentTypeRow.getChildAt(0);
                break;

            case R.id.marriage_status_layout:
                // Index order matches the codes loadUserInfo maps, from 0 未婚 to 3 丧偶.
                String[] marriageStatuses = {"未婚", "已婚", "离异", "丧偶"};
                RelativeLayout marriageRow = (RelativeLayout) view;
                TextView marriageTitle = (TextView) marriageRow.getChildAt(0);
                showOptionDialog(marriage_status_text, Arrays.asList(marriageStatuses), marriageTitle.getText().toString().trim());
                break;

            case R.id.exit_login_btn:    //退出登录

                // A new dialog is built on every tap; reassigning the field makes the listeners
                // below dismiss this one.
                exitDialog = new Dialog(this, R.style.loadingDialogTheme);
                View dialogView = View.inflate(this, R.layout.exit_dialog, null);

                TextView cancelText = (TextView) dialogView.findViewById(R.id.tv_quxiao);
                TextView sureText = (TextView) dialogView.findViewById(R.id.tv_queding);

                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });

                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first keeps a showing dialog from being left on an activity
                        // that logout is about to finish.
                        exitDialog.dismiss();
                        logout();
                    }
                });

                exitDialog.setContentView(dialogView);
                exitDialog.show();
                break;

            default:
                openItemEditor(view);
        }


        // Runs after every branch, including those that only started something asynchronously.
        view.setEnabled(true);
        view.setClickable(true);
    }

    /**
     * Value view of the row last sent to the editor, used when the request-3 result is written
     * back; each openItemEditor call replaces it.
     */
    private TextView itemTextView;

    /**
     * Assumes each editable row has its title at child 0 and its value TextView at child 2. Only
     * address, occupation and nationality add a from extra, and email has none. Uses request code
     * 3, which onActivityResult pairs with result code 1.
     */
    private void openItemEditor(View view) {
        Intent intent = new Intent(this, UserInfoItemActivity.class);
        intent.putExtra("title", ((TextView) ((RelativeLayout) view).getChildAt(0)).getText().toString());
        itemTextView = (TextView) ((RelativeLayout) view).getChildAt(2);
        intent.putExtra("content", itemTextView.getText().toString());
        if (view.getId() == R.id.address_layout) {
            intent.putExtra("from", "地址");
        } else if (view.getId() == R.id.occupation_layout) {
            intent.putExtra("from", "职业");
        } else if (view.getId() == R.id.nationality_layout) {
            intent.putExtra("from", "户籍");
        }
        startActivityForResult(intent, 3);
    }

    /**
     * Preselects the entry equal to the current text, or the first entry if none matches. For
     * example, the text 已婚 with the four marriage strings starts the wheel at index 1.
     */
    private void showOptionDialog(TextView textView, List<String> list, String tag) {
        WheelPickerDialog optionDialog = new WheelPickerDialog(this);
        optionDialog.setDialogTitle("请选择" + tag + " :");
        int selection = list.indexOf(textView.getText().toString());
        if (selection != -1) {
            optionDialog.setItemsAndSelection(list, selection);
        } else {
            optionDialog.setItemsAndSelection(list, 0);
        }
        optionDialog.setSureListener(new WheelSelectListener(this, textView, list, optionDialog));
        optionDialog.show();
    }

    /**
     * Holds the most recently shown date dialog.
     */
    AlertDialog birthdayDialog;

    /**
     * Turns the displayed birthday into start indexes for the year, month and day lists in
     * DateOptions.
     */
    private void showBirthdayPicker() {
        String birthday = brithday_text.getText().toString();
        int yearSelection, monthSelection, daySelection;
        // Text of the form Y-M-D splits straight into three parts. Text of the form Y年M月D日 is
        // first rewritten to Y-M-D. Empty text, or any other shape, uses fixed fallback indexes.
        if (!TextUtils.isEmpty(birthday)) {
            String[] strings = birthday.split("-");
            if (strings.length == 3) {
                yearSelection = DateOptions.years.indexOf(strings[0]);
                monthSelection = Arrays.asList(DateOptions.months).indexOf(strings[1]);
                daySelection = DateOptions.days.indexOf(strings[2]);
            } else {
                birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
                strings = birthday.split("-");
                if (strings.length == 3) {
                    yearSelection = DateOptions.years.indexOf(strings[0]);
                    monthSelection = Arrays.asList(DateOptions.months).indexOf(strings[1]);
                    daySelection = DateOptions.days.indexOf(strings[2]);
                } else {
                    monthSelection = 5;
                    yearSelection = 71;
                    daySelection = 5;
                }
            }
        } else {
            monthSelection = 5;
            yearSelection = 71;
            daySelection = 5;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);

        WheelView wheelViewYear = (WheelView) view.findViewById(R.id.wheel_view_wv_year);
        // The three wheels are set up the same way; only their items, start index and listener
        // differ.
        wheelViewYear.setOffset(1);
        wheelViewYear.setItems(DateOptions.years);
        wheelViewYear.setSeletion(yearSelection);
        wheelViewYear.setOnWheelViewListener(new YearWheelListener(this));

        WheelView wheelViewMonth = (WheelView) view.findViewById(R.id.wheel_view_wv_month);
        wheelViewMonth.setOffset(1);
        wheelViewMonth.setItems(Arrays.asList(DateOptions.months));
        wheelViewMonth.setSeletion(monthSelection);
        wheelViewMonth.setOnWheelViewListener(new MonthWheelListener(this));

        WheelView wheelViewDay = (WheelView) view.findViewById(R.id.wheel_view_wv_day);
        wheelViewDay.setOffset(1);
        wheelViewDay.setItems(DateOptions.days);
        wheelViewDay.setSeletion(daySelection);
        wheelViewDay.setOnWheelViewListener(new DayWheelListener(this));

        TextView sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new BirthdayClickListener(this));

        // show() on the builder creates and displays the dialog in one step, and the returned
        // dialog is kept in birthdayDialog.
        birthdayDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // ====更新用户数据==================================================================================================

    void saveUserField(final String key, final String value, final Dialog dialog) {
        // A null or empty value dismisses a supplied dialog at once, but the request below is
        // still sent; otherwise the dialog is passed on to DialogDismissCallback.
        if ((value == null || "".equals(value)) && dialog != null) {
            dialog.dismiss();
        }

        // Each call sends a map with exactly one entry, so one edit produces one request.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        apiClient.saveOrUpdateUserInfo(params, new DialogDismissCallback(this, dialog));
    }

    /**
     * Requests 1 and 2 both end in uploadIcon with a saved file path, and request 3 with result
     * code 1 writes edited text back. Any other combination, including a cancelled picker, does
     * nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Request 1 goes ahead only when external storage is mounted; otherwise it only
                // logs.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    DateFormat df = new DateFormat();
                    String imageFileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    Uri uri = data.getData();
                    // With a URI, the image is read from a resolved file path if there is one, or
                    // else through the ContentResolver. Without a URI, the intent's extras are
                    // expected to carry a Bitmap under data.
                    if (uri != null) {
                        bitmap = null;
                        //采用ContentProvider读取图片数据
                        ContentResolver resolver = this.getContentResolver();
                        String filePath = UriUtils.getImagePath(this, data);
                        try {
                            if (!TextUtils.isEmpty(filePath)) {
                                bitmap = BitmapFactory.decodeStream(new FileInputStream(new File(filePath)));
                            } else {
                                bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        bitmap = data.getExtras().get("data") == null ? null : (Bitmap) data.getExtras().get("data");
                    }
                    if (bitmap == null) {
                        Toast.makeText(this, "无法读取该图片，请选择其他图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File path = new File(StorageUtils.getImageDir(UserInfoActivity.this));
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    imagePath = StorageUtils.getImageDir(UserInfoActivity.this) + imageFileName;
                    FileOutputStream fos = null;
                    try {
                        // Saves in two passes. The full image is written at quality 100 to a temp
                        // file with 1 appended to the name, then decoded back sampled to about
                        // 180x180 and written to imagePath. The temp file is then deleted, so the
                        // uploaded file is the small copy.
                        fos = new FileOutputStream(imagePath + "1");
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        fos.close();
                        bitmap = ImageLoadHelper.decodeSampledFile(imagePath + "1", 180, 180);

                        fos = new FileOutputStream(imagePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        File file = new File(imagePath + "1");
                        file.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Nothing was saved to upload: the failure toast, and no request.
                        handler.sendEmptyMessage(0);
                        return;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    uploadIcon(imagePath);
                } else {
                    Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Unlike request 1, this path samples while decoding, so a single write to
                // imagePath is enough, with no temp file and no storage-state check.
                Uri uri = data.getData();
                ContentResolver resolver = this.getContentResolver();
                try {
                    String filePath = UriUtils.getFilePath(this, data);
                    if (!TextUtils.isEmpty(filePath)) {
                        bitmap = ImageLoadHelper.decodeSampledStream(this, new FileInputStream(new File(filePath)), 180, 180);
                    } else {
                        bitmap = ImageLoadHelper.decodeSampledStream(this, resolver.openInputStream(uri), 180, 180);
                    }
                    if (bitmap == null) {
                        Toast.makeText(this, "无法读取该图片，请选择其他图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File path = new File(StorageUtils.getImageDir(UserInfoActivity.this));
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    DateFormat df = new DateFormat();
                    String imageFileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    imagePath = StorageUtils.getImageDir(UserInfoActivity.this) + imageFileName;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(imagePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                        return;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    uploadIcon(imagePath);
                } catch (FileNotFoundException e) {
                    Log.e("Exception", e.getMessage(), e);
                }
            }
        } else if (requestCode == 3 && resultCode == 1) {
            String content = data.getStringExtra("content");
            itemTextView.setText(content);
            // The server key is read from the value view's tag, so each editable row's value
            // TextView needs a tag; a missing tag makes toString throw.
            saveUserField(itemTextView.getTag().toString(), content, null);
        }
    }

    /**
     * Static, so all instances share it; onActivityResult sends message 0 to it when saving an
     * image fails.
     */
    static Handler handler = new AvatarUploadHandler();

    /**
     * Path of the last saved avatar file, reassigned on each image result.
     */
    private String imagePath;

    /**
     * Reads the cached user again and returns silently when there is none. It sends two multipart
     * parts, the uid as text/plain and the file as fileToUpload typed image/jpg, and hands both
     * the user and the path to AvatarUploadCallback.
     */
    private void uploadIcon(String path) {
        String userJson = SharedPrefs.getInstance().getUser();
        if (TextUtils.isEmpty(userJson)) {
            return;
        }
        final UserBean userBean = new Gson().fromJson(userJson, UserBean.class);
        //uid
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), userBean.getUid() + "");
        Logger.e("" + userBean.getUid());

        MultipartBody.Part fileToUpload = null;
        File file = new File(path);
        Logger.log("file--" + file.getAbsolutePath());
        if (file != null) {
            // create RequestBody instance from file
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            fileToUpload = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
        }

        Logger.e(file.getAbsolutePath());
        addSubscription(apiClient.uploadUserIcon(description, fileToUpload, new AvatarUploadCallback(this, userBean, path)));
    }

    /**
     * Stored so onRequestPermissionsResult can continue or close the same picker; that callback
     * assumes showPhotoPicker has already run.
     */
    private PhotoPickerDialog photoDialog;

    private void showPhotoPicker() {
        photoDialog = new PhotoPickerDialog(this);
        photoDialog.showPicker();
    }

    /**
     * When true, finish reports RESULT_OK to the activity that started this one.
     */
    boolean resultOnFinish;
    private boolean loggingOut = false;

    /**
     * loggingOut must be set before finish so that onDestroy skips fetchUserInfo.
     */
    final void logout() {
        loggingOut = true;
        UserManager.logout(this);
        finish();
    }

    @Override
    public void finish() {
        if (resultOnFinish) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // Only the first grant result is checked, which covers a single camera permission
            // request; a denial closes the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.e("takephoto**********************3");
                photoDialog.takePhoto();
            } else {
                photoDialog.dismiss();
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted UserInfoEvent. It applies the
     * verified name and ID number, stops both rows from being clickable and hides their markers,
     * matching the verified state that loadUserInfo shows at startup.
     */
    public void onEventMainThread(UserInfoEvent event) {
        if (event != null) {
            user_name_text.setText(event.name);
            user_name_layout.setClickable(false);
            imageView_name.setVisibility(View.INVISIBLE);
            identity_card_text.setText(event.identitycard);
            identity_card_layout.setClickable(false);
            imageView_identity.setVisibility(View.INVISIBLE);
        }
    }
}
