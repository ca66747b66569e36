/*
 * Forwards a click on a message row to the adapter's item click listener, passing the holder's
 * adapter position read at click time so it reflects any rows that have moved.
 */
package com.dratalin.user.app.ui.adapter;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener
{
    final MessageAdapter adapter;
    final MessageAdapter.MessageViewHolder holder;

    MessageItemClickListener(MessageAdapter adapter, MessageAdapter.MessageViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        int pos = holder.getAdapterPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, pos);
    }
}
