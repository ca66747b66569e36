/*
 * Confirms an edited field: hides the keyboard, rejects blank input with a prompt naming the
 * field, otherwise returns the trimmed text as extra "content" with result code 1 and finishes.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.MyClickButton;

class UserInfoInputConfirmListener implements MyClickButton.ClickButtonListener {
  final UserInfoItemActivity activity;

  final String text;

  UserInfoInputConfirmListener(UserInfoItemActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void onMyClick() {
    activity.hideSoftInput();
    String content = activity.et_content.getText().toString().trim();
    // Whitespace-only input counts as empty once trimmed.
    if(TextUtils.isEmpty(content)) {
      ToastUtils.show(activity, "请输入" + text);
      return;
    }
    activity.setResult(1, new Intent().putExtra("content", content));
    activity.finish();
  }
}
