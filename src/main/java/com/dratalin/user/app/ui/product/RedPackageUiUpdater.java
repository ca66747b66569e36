/*
 * Runs after RedPackageSorter refills the lists. It refreshes the adapter, posts
 * ListLayoutRunnable to the list view's queue so that it measures the updated list, and shows the
 * usable count, e.g. 3个可用.
 */
package com.dratalin.user.app.ui.product;

class RedPackageUiUpdater implements Runnable {

    final RedPackageSorter sorter;

    RedPackageUiUpdater(RedPackageSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public void run() {
        sorter.callback.activity.redPackageAdapter.notifyDataSetChanged();
        sorter.callback.activity.lv_package.post(new ListLayoutRunnable(this));

        sorter.callback.activity.tv_package_num.setText(sorter.callback.activity.usableRedPackages.size() + "个可用");
    }
}
