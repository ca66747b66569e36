/*
 * Toggles masking of a password field, keeping the shown state in the activity's passwordShown
 * field rather than in this listener.
 */
package com.dratalin.user.app.ui.mine;

import android.text.InputType;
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
    // Each click flips the flag, the icon and the masking.
    if(activity.passwordShown) {
      button.setImageResource(R.drawable.ico_open);
      activity.passwordShown = false;
      // Text class plus the password variation masks the characters.
      input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    else {
      button.setImageResource(R.drawable.ico_closed);
      activity.passwordShown = true;
      // The visible-password variation shows the text unmasked.
      input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
    // Puts the caret after the trimmed text: for "ab  " (length 4) it lands at 2, before the
    // trailing spaces.
    input.setSelection(input.getText().toString().trim().length());
  }
}
