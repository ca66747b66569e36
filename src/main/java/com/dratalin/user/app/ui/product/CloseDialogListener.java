/*
 * Click handler that dismisses the pay activity's payDialog. It reads the field at click time, so
 * it closes whichever dialog is current.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final PayActivity2 activity;

    CloseDialogListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payDialog.dismiss();
    }
}
