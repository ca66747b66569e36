/*
 * Consumes the Back key on a dialog so that Back cannot dismiss it; for every other key it returns
 * false, and the dialog's default handling runs.
 */
package com.dratalin.user.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final MainActivity2 activity;

    DialogBackKeyListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false; //默认返回 false
        }
    }
}
