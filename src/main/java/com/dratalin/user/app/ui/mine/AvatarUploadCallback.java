/*
 * Handles a successful avatar upload: saves the local file path per mobile number, puts the
 * returned URL into the user, persists the user as JSON and in AccountHelper, then shows the
 * image.
 */
package com.dratalin.user.app.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;

class AvatarUploadCallback implements ResultCallback<String> {
  final UserInfoActivity activity;

  final UserBean user;

  final String iconPath;

  AvatarUploadCallback(UserInfoActivity activity, UserBean bean, String iconPath) {
    this.activity = activity;
    this.user = bean;
    this.iconPath = iconPath;
  }

  @Override
  public void onSuccess(String iconUrl) {
    // The key includes the mobile number, so each account keeps its own local icon path.
    SharedPrefs.getInstance(activity).putString("location_icon_" + user.getMobile(), iconPath);
    user.getUserInfo().setIcon(iconUrl);
    SharedPrefs.getInstance().putString("user", new Gson().toJson(user));
    AccountHelper.getInstance().setUser(user);
    // Message 1 makes AvatarUploadHandler show its upload-success toast.
    UserInfoActivity.handler.sendEmptyMessage(1);
    activity.resultOnFinish = true;
    // BitmapFactory returns null when the file is missing or cannot be decoded.
    Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
    activity.runOnUiThread(new AvatarBitmapTask(this, bitmap));
  }

  @Override
  public void onComplete() {
  }
}
