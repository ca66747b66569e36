/*
 * Consumes the back key for the loading dialog that RegisterSucessActivity shows during login, so
 * back cannot dismiss it while login runs; other keys are left unhandled.
 */
package com.dratalin.user.app.ui.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RegisterSuccessKeyListener implements DialogInterface.OnKeyListener {

    private final RegisterSucessActivity activity;

    RegisterSuccessKeyListener(RegisterSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
