/*
 * Runs from the list view's message queue after RedPackageUiUpdater refreshes the adapter. It
 * lifts lv_package by its own measured height with a negative top margin, then makes it visible.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;
import android.widget.FrameLayout;

import com.dratalin.user.app.chat.MoneyFormatter;

class ListLayoutRunnable implements Runnable {


    final RedPackageUiUpdater updater;

    ListLayoutRunnable(RedPackageUiUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) updater.sorter.callback.activity.lv_package.getLayoutParams();
        // For example, a measured height of 600 gives a top margin of -600, which puts the list's
        // top one full height above its frame.
        lp.setMargins(0, -MoneyFormatter.measureHeight(updater.sorter.callback.activity.lv_package), 0, 0);
        updater.sorter.callback.activity.lv_package.setLayoutParams(lp);
        updater.sorter.callback.activity.lv_package.invalidate();
        updater.sorter.callback.activity.lv_package.setVisibility(View.VISIBLE);
    }
}
