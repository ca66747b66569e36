/*
 * "More" settings screen with rows for password, feedback, app update, about and contact. On
 * create it reads the last version code stored in SharedPrefs and the installed version code, and
 * then shows either a version label or an arrow on the update row. Tapping the update row calls
 * the server only when the arrow would be shown. The update dialog is later driven by
 * DownloadEvent progress from the EventBus, and an ExitLoginEvent closes the screen.
 */
package com.dratalin.user.app.ui.mine.more;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.DownloadEvent;
import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.UpdateDialogView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MoreActivity extends ToolbarActivity {
    @BindView(R.id.update_password_layout)
    TextView update_password_layout;
    @BindView(R.id.feedback_layout)
    TextView feedback_layout;
    @BindView(R.id.app_update)
    RelativeLayout app_update;
    @BindView(R.id.tv_version_text)
    TextView tv_version_text;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;
    @BindView(R.id.about_us_layout)
    TextView about_us_layout;
    @BindView(R.id.contact_us_layout)
    RelativeLayout contact_us_layout;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * A value of 0 means no version is stored, because getInt below defaults to 0.
     */
    private int lastVersionCode;
    private int currentVersionCode;

    Dialog updateDialog;
    private UpdateDialogView updateView;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_more;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("更多");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Registration is paired with unregister in onDestroy, before super.onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        //比较版本号
        try {
            lastVersionCode= SharedPrefs.getInstance().getInt("lastVersion",0);
            currentVersionCode=  HXXCApplication.getInstance().getPackageManager().getPackageInfo( HXXCApplication.getInstance().getPackageName(), 0).versionCode;
            Logger.e("lastVersion=="+lastVersionCode+";versionCode=="+currentVersionCode);
            // The label shows only when a stored version exists and is not above the installed
            // one. For example, last 5 and current 5 shows the label; last 6 and current 5, or
            // last 0, shows the arrow.
            if(lastVersionCode!=0&&lastVersionCode<=currentVersionCode){
                tv_version_text.setVisibility(View.VISIBLE);
                iv_arr.setVisibility(View.GONE);
            }else {
                tv_version_text.setVisibility(View.GONE);
                iv_arr.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.update_password_layout,R.id.app_update,R.id.feedback_layout,R.id.about_us_layout,R.id.contact_us_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.update_password_layout:
                openUpdatePassword();
                break;
            case R.id.app_update:
                checkUpdate();
                break;
            case R.id.feedback_layout:
                openFeedback();
                break;
            case R.id.about_us_layout:
                openAboutUs();
                break;
            case R.id.contact_us_layout:
                callPhone();
                break;
        }
    }

    /**
     * The check uses the exact complement of the onCreate test, so it runs only when the arrow is
     * showing. It disables the row and swaps the arrow for the progress bar while the request is
     * pending. The version is sent as a decimal string, for example "5".
     */
    private void checkUpdate(){
        if(lastVersionCode==0||lastVersionCode>currentVersionCode){
            app_update.setEnabled(false);
            iv_arr.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            Map<String,String> params=new HashMap<>();
            params.put("versionCode",""+currentVersionCode);
            addSubscription(apiClient.getAppUpdate(params, new AppUpdateCallback(this)));
        }
    }


    /**
     * Reuses one Dialog across calls but builds a new UpdateDialogView each time, so updateView
     * always points at the latest content.
     */
    void showUpdateDialog(AppUpdateBean bean) {
        if (updateDialog == null) {
            updateDialog = new Dialog(MoreActivity.this, R.style.loadingDialogTheme);
        }
        updateView = new UpdateDialogView(this,bean,updateDialog);
        updateDialog.setContentView(updateView);
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // While isdownLoading is true, the first back press is consumed and the dialog
                // stays open. Repeated key events and any other key fall through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if(updateView.isdownLoading){
                        return true;
                    }else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        // The dialog shows one second later. Posted through the row: the new view is not attached
        // before the dialog shows, and an unattached view holds its posts back until then.
        app_update.postDelayed(new MoreUpdateDialogRunnable(this),1000L);
    }

    private void openUpdatePassword(){
        startActivity(new Intent(this,UpdatePasswordActivity.class));
    }

    private void openFeedback(){
        startActivity(new Intent(this,FeedbackActivity.class));
    }

    private void openAboutUs(){
        startActivity(new Intent(this,AboutUsActivity.class));
    }

    private void callPhone () {
        // Only leading and trailing spaces are removed; for example, " 400 123 " becomes "tel:400
        // 123".
        Uri uri = Uri.parse("tel:" + phone.getText().toString().trim());
        Intent intent = new Intent(Intent.ACTION_CALL,uri);
        // Without the CALL_PHONE permission, the tap does nothing and no permission request is
        // made.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    public void onEventMainThread(ExitLoginEvent event) {
        // Closes this screen when a logout event arrives on the main thread.
        finish();
    }

    public void onEventMainThread(DownloadEvent event) {
        // updateView is set only in showUpdateDialog, so this handler expects a dialog to have
        // been shown first.
        updateView.setProgress(event.progress);
    }
}
