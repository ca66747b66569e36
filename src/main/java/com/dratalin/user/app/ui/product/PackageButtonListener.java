package com.dratalin.user.app.ui.product;

import android.view.View;

import com.dratalin.user.app.chat.MoneyFormatter;

/**
 * Opens and closes the red packet list: the list slides down from above the screen and back up.
 */
class PackageButtonListener implements View.OnClickListener {

    final PayActivity2 activity;
    private boolean open;

    PackageButtonListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int height = MoneyFormatter.measureHeight(activity.lv_package);
        activity.spinPackageButton();
        if (open) {
            activity.animatePackageList(0, -height);
        } else {
            activity.animatePackageList(-height, 0);
        }
        open = !open;
    }
}
