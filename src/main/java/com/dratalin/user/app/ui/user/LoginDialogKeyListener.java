/*
 * Key listener for a LoginActivity dialog that consumes the back key, so back presses do not
 * dismiss the dialog; other keys are left unhandled.
 */
package com.dratalin.user.app.ui.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginDialogKeyListener implements DialogInterface.OnKeyListener {

    private final LoginActivity activity;

    LoginDialogKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
