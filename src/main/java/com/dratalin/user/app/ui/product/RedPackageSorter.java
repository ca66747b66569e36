package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.bean.RedPackageInfo;

import java.util.Collections;
import java.util.List;

class RedPackageSorter implements Runnable {

    final RedPackageCallback callback;
    final List list;

    RedPackageSorter(RedPackageCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {

        // The lists are cleared even when list is null, so a null result empties the display.
        callback.activity.redPackages.clear();
        callback.activity.usableRedPackages.clear();
        callback.activity.unusableRedPackages.clear();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RedPackageInfo info = (RedPackageInfo) list.get(i);
                // A packet is usable when the order money reaches useMoney, and equal counts.
                // Money 500 against useMoney 500 gives status 0; 499 gives status 1. No limit is 0.
                if (info.useMoney == null || callback.activity.orderInfo.getMoney().floatValue() >= info.useMoney.floatValue()) {
                    info.status = 0;
                    callback.activity.usableRedPackages.add(info);
                } else {
                    info.status = 1;
                    callback.activity.unusableRedPackages.add(info);
                }
            }

            // Usable packets are ordered soonest-ending first and unusable ones newest first.
            // redPackages then lists all usable packets before all unusable ones.
            Collections.sort(callback.activity.usableRedPackages, new EndTimeComparator(this));

            Collections.sort(callback.activity.unusableRedPackages, new CreateTimeComparator(this));

            callback.activity.redPackages.addAll(callback.activity.usableRedPackages);
            callback.activity.redPackages.addAll(callback.activity.unusableRedPackages);
        }

        // Already on the UI thread, so the view updates run at once.
        callback.activity.runOnUiThread(new RedPackageUiUpdater(this));
    }

}
