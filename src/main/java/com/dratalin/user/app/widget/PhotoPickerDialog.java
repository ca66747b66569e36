/*
 * Bottom dialog with take photo, choose photo and cancel rows. The first two start an activity for
 * result on the host activity and then close the dialog; cancel just closes it. When the camera
 * permission is missing, take photo only asks for it under UserInfoActivity's request code and
 * leaves the dialog open, so the host's permission result handler has to call takePhoto.
 */
package com.dratalin.user.app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.mine.UserInfoActivity;

/**
 * 选头像: 拍照(请求码1, 没有相机权限时先申请, 结果交给takePhoto)或从相册选(请求码2),
 * 图片由activity的onActivityResult处理
 */
public class PhotoPickerDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;

    public PhotoPickerDialog(Activity activity) {
        // Reuses the AddressDialog style for the look. Width and gravity are set in onCreate.
        super(activity, R.style.AddressDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_picker);
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.choose_photo).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        // Set after setContentView so the window spans the full width, wraps its content height
        // and sits at the bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Alias for show.
     */
    public void showPicker() {
        show();
    }

    /**
     * Public so the host can call it once the permission is granted. It passes no output URI, and
     * request code 1 marks the camera result in onActivityResult.
     */
    public void takePhoto() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                // With the permission already granted, the camera opens at once.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // The dialog stays on screen during the prompt, and nothing here reacts to the
                    // answer.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                            UserInfoActivity.REQUEST_PERMISSION_CAMERA);
                }
                break;
            case R.id.choose_photo:
                // Request code 2 marks a gallery pick in the host's onActivityResult.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                dismiss();
                break;
            // Cancel, and any other view using this listener, just closes the dialog.
            default:
                dismiss();
        }
    }
}
