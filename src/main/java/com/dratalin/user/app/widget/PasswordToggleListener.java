/*
 * Each click switches the password field between masked and plain text. It swaps the toggle icon
 * and flips passwordVisible so the next click goes the other way.
 */
package com.dratalin.user.app.widget;

import android.text.InputType;
import android.view.View;

import com.dratalin.user.app.R;

class PasswordToggleListener implements View.OnClickListener{
    final PasswordSetupTask owner;

    PasswordToggleListener(final PasswordSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When visible, the field returns to masked input and the ico_open icon; when hidden, it
        // becomes plain text with the ico_closed icon.
        if (owner.passwordView.passwordVisible) {
            owner.passwordView.toggleButton.setImageResource(R.drawable.ico_open);
            owner.passwordView.passwordVisible = false;
            owner.passwordView.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            owner.passwordView.toggleButton.setImageResource(R.drawable.ico_closed);
            owner.passwordView.passwordVisible = true;
            owner.passwordView.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        // Places the cursor at the trimmed text length after the input type change. For "abc  "
        // this is 3, so the cursor sits before the trailing spaces.
        owner.passwordView.passwordEdit.setSelection(owner.passwordView.passwordEdit.getText().toString().trim().length());
    }
}
