/*
 * Handles red package list results for RedPackagePager. The data goes to the adapter with the
 * loadMore flag, loading is cleared, and the empty view and spinner are updated.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;

import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class RedPackageCallback implements ResultCallback<List<RedPackageInfo>> {
    final RedPackagePager pager;
    final boolean loadMore;
    RedPackageCallback(RedPackagePager pager, boolean loadMore) {
        this.pager = pager;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(List<RedPackageInfo> redPackageInfos) {
        pager.adapter.updateData(redPackageInfos, loadMore);
        pager.loading = false;
        // A null or empty result during load-more leaves the empty view as it is, so earlier items
        // stay visible. Only a first-page request shows the empty view.
        if (redPackageInfos != null && redPackageInfos.size() > 0) {
            pager.emptyView.setVisibility(View.GONE);
        } else {
            if (!loadMore) {
                pager.emptyView.setVisibility(View.VISIBLE);
            }
        }

        if (!loadMore) {
            pager.setRefreshing(false);
        }
    }

    @Override
    public void onComplete() {
        if (!loadMore) {
            pager.setRefreshing(false);
            // For a first-page request this stops the spinner and shows the empty view, whatever
            // onSuccess set before it.
            pager.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
