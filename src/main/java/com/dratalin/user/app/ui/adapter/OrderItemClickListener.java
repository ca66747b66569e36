/*
 * Passes a click on an order row to the adapter's listener, reading the row position at the moment
 * of the click.
 */
package com.dratalin.user.app.ui.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderListAdapter.OrderViewHolder holder;

    OrderItemClickListener(OrderListAdapter adapter, OrderListAdapter.OrderViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        int pos = holder.getAdapterPosition();
        // getAdapterPosition returns -1 for a row with no bound position, and this check also
        // drops any index past the end of the data list.
        if (pos >= 0 && pos <= adapter.data.size() - 1)
            adapter.getOnItemClickListener().onItemClick(holder.itemView, pos);
    }
}
