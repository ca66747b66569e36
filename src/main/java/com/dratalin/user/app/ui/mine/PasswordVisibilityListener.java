package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dratalin.user.app.R;

class PasswordVisibilityListener implements View.OnClickListener {
  final AccountSafeActivity activity;

  final ImageButton button;

  final EditText input;

  PasswordVisibilityListener(AccountSafeActivity activity, ImageButton button, EditText input) {
    this.activity = activity;
    this.button = button;
    this.input = input;
  }

  @Override
  public void onClick(View view) {
    // pendingRefresh true means the text is currently shown. Each click flips the flag, the icon
    // and the masking.
    if(activity.pendingRefresh) {
      button.setImageResource(R.drawable.ico_open);
      activity.pendingRefresh = false;
      // 129 is the text class plus the password variation, so characters are masked.
      input.setInputType(129);
    }
    else {
      button.setImageResource(R.drawable.ico_closed);
      activity.pendingRefresh = true;
      // 144 is the visible-password variation value, so characters are shown.
      input.setInputType(144);
    }
    // Puts the cursor after the trimmed text once the input type has changed.
    input.setSelection(input.getText().toString().trim().length());
  }
}
