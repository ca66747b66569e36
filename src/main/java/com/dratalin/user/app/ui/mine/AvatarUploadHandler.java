/*
 * Shows avatar upload result toasts: message 0 gives a failure toast, message 1 a success toast,
 * and any other what value is ignored.
 */
package com.dratalin.user.app.ui.mine;

import android.os.Handler;
import android.os.Message;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.chat.ToastUtils;

final class AvatarUploadHandler extends Handler {
  @Override
  public void handleMessage(final Message message) {
    switch(message.what) {
      case 0:{
        ToastUtils.show(HXXCApplication.getInstance(), "头像上传失败");
        break;
      }
      case 1:{
        ToastUtils.show(HXXCApplication.getInstance(), "头像上传成功");
        break;
      }
    }
  }
}
