/*
 * The content view of an app-update dialog, built from an AppUpdateBean and the Dialog that hosts
 * it. initView shows the version, the formatted creation time and the contents, and hides the
 * cancel button when isForceUpdate is 0. Confirming a forced update swaps the buttons for the
 * in-dialog progress row, while confirming an optional one closes the dialog. Both paths start
 * DownloadService. Confirming and cancelling both store versionsId under the ignore-version key.
 * setProgress forwards progress to the UI thread through runOnUiThread.
 */
package com.dratalin.user.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.download.DownloadService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateDialogView extends FrameLayout implements View.OnClickListener {

    LinearLayout buttonLayout, progressLayout;
    Dialog dialog;
    TextView percentText;
    ProgressBar progressBar;
    private AppUpdateBean updateInfo;
    /**
     * This context is cast to Activity in setProgress and dismissDialog, so it must be one.
     */
    private Context context;
    /**
     * 强制更新的下载进行中(进度显示在对话框内), 此时返回键不关闭对话框
     */
    public boolean isdownLoading;

    public UpdateDialogView(Context context, AppUpdateBean app, Dialog dialog) {
        super(context);
        this.dialog = dialog;
        this.context = context;
        this.updateInfo = app;
        initView();
    }

    @SuppressLint("SimpleDateFormat") private void initView() {
        inflate(context, R.layout.dialog_app_update, this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView version = (TextView) findViewById(R.id.tv_version);
        TextView size = (TextView) findViewById(R.id.tv_size);
        TextView time = (TextView) findViewById(R.id.tv_time);
        TextView content = (TextView) findViewById(R.id.tv_content_text);
        TextView btn_cancle = (TextView) findViewById(R.id.btn_cancle);
        TextView btn_sure = (TextView) findViewById(R.id.btn_sure);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        percentText = (TextView) findViewById(R.id.tv_per);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        if (null != updateInfo) {
            version.setText("最新版本：" + updateInfo.versionCode);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date();
            // Date.setTime reads createDate as milliseconds since the epoch, and the time is shown
            // in the yyyy-MM-dd HH:mm pattern in the default time zone.
            date.setTime(updateInfo.createDate);
            time.setText("更新时间：" + sdf.format(date));
            // Each semicolon in the contents becomes a line break, giving one entry per line.
            // contents must be non-null here.
            content.setText(updateInfo.contents.replaceAll(";", "\n"));
            // A forced update cannot be cancelled
            if (updateInfo.isForceUpdate == 0) {
                btn_cancle.setVisibility(View.GONE);
            } else {
                btn_cancle.setVisibility(View.VISIBLE);
            }
        }

        btn_cancle.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Forced: the dialog stays open and shows progress. Optional: the dialog closes
                // while the service downloads.
                if (updateInfo.isForceUpdate == 0) {
                    buttonLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    isdownLoading = true;
                } else {
                    dismissDialog();
                }
                startDownload();
                // The same versionsId is stored whether the user updates or cancels.
                SharedPrefs.getInstance().commitString(AppConstants.IGNORE_VERSION_CODE_KEY, updateInfo.versionsId);
                break;
            case R.id.btn_cancle:
                SharedPrefs.getInstance().commitString(AppConstants.IGNORE_VERSION_CODE_KEY, updateInfo.versionsId);
                dismissDialog();
                break;
        }

    }

    public void setProgress(final int progress) {
        ((Activity) context).runOnUiThread(new ProgressUpdater(this, progress));
        // Only an exact value of 100 clears the flag and schedules LoadingVisibilityTask one
        // second later.
        if (100 == progress) {
            isdownLoading = false;
            progressBar.postDelayed(new LoadingVisibilityTask(this), 1000);
        }
    }

    private void dismissDialog() {
        ((Activity) context).runOnUiThread(new DismissTask(this));
    }

    private void startDownload() {
        Intent updateIntent = new Intent(context.getApplicationContext(), DownloadService.class);
        // The service flag is true for a forced update, matching the isForceUpdate == 0 test used
        // for the buttons.
        updateIntent.putExtra(AppConstants.FORCE_UPDATE_KEY, updateInfo.isForceUpdate == 0);
        updateIntent.putExtra("url", updateInfo.url);
        context.startService(updateIntent);
    }
}
