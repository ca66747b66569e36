/*
 * Handles taps in the red packet list by toggling the adapter's selected position and redrawing
 * the rows.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;
import android.widget.AdapterView;

import com.dratalin.user.app.bean.RedPackageInfo;

/**
 * Chooses a usable red packet (status 0) for the order; tapping the chosen one again clears the
 * choice.
 */
class PackageItemClickListener implements AdapterView.OnItemClickListener {

    final PayActivity2 activity;

    PackageItemClickListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RedPackageInfo item = (RedPackageInfo) activity.redPackageAdapter.getItem(position);
        // Packets with any status other than 0 are ignored, and the current selection stays as it
        // was.
        if (item.status != 0) {
            return;
        }
        int selected = activity.redPackageAdapter.getSelectedPosition();
        // Tapping the selected row again sets -1, which means no packet. For example, with 2
        // selected, tapping 2 gives -1 and tapping 4 gives 4.
        activity.redPackageAdapter.setSelectedPosition(selected == position ? -1 : position);
        // Makes the list redraw so the rows reflect the new selection.
        activity.redPackageAdapter.notifyDataSetChanged();
    }
}
