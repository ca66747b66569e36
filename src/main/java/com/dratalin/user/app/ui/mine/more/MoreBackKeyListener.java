/*
 * Swallows the back key for a dialog so that back cannot dismiss it, while all other keys pass
 * through.
 */
package com.dratalin.user.app.ui.mine.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MoreBackKeyListener implements DialogInterface.OnKeyListener {

    final MoreActivity activity;

    MoreBackKeyListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumed for both key down and key up.
            return true;
        }
        return false;
    }
}
