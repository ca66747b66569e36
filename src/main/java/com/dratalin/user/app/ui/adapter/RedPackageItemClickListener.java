/*
 * Sends a click on a red packet row to the adapter's listener with the position read at the moment
 * of the click.
 */
package com.dratalin.user.app.ui.adapter;

import android.view.View;

class RedPackageItemClickListener implements View.OnClickListener
{
    final RedPackageListAdapter adapter;
    final RedPackageListAdapter.RedPackageViewHolder holder;

    RedPackageItemClickListener(RedPackageListAdapter adapter, RedPackageListAdapter.RedPackageViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        int pos = holder.getAdapterPosition();
        // Skips the -1 that getAdapterPosition gives while the row has no bound position, and any
        // index past the end of the data list.
        if (pos >= 0 && pos <= adapter.data.size() - 1)
            adapter.getOnItemClickListener().onItemClick(holder.itemView, pos);
    }
}
