package com.dratalin.user.app.ui.product;

import android.content.DialogInterface;

/**
 * A closed pay dialog stops its code countdown; the next step builds a new dialog.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

    final PayActivity2 activity;

    DialogDismissListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.sendCodeView.cancelCountdown();
    }
}
