/*
 * Forwards a click on a trade row to the adapter's item listener with the position read when the
 * click happens.
 */
package com.dratalin.user.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TradeItemClickListener implements View.OnClickListener {
    final TradeAdapter adapter;
    final RecyclerView.ViewHolder holder;

    TradeItemClickListener(TradeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Ignores the -1 that getAdapterPosition gives for an unbound row, and any index past the
        // end of the data list.
        if (pos >= 0 && pos <= adapter.data.size() - 1) {
            adapter.getOnItemClickListener().onItemClick(holder.itemView, pos);// itemView
        }
    }
}
