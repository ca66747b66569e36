package com.dratalin.user.app.ui.adapter;

import android.view.View;

class MessageItemLongClickListener implements View.OnLongClickListener
{
    final MessageAdapter adapter;
    final MessageAdapter.MessageViewHolder holder;

    MessageItemLongClickListener(MessageAdapter adapter, MessageAdapter.MessageViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        int pos = holder.getAdapterPosition();
        adapter.itemClickListener.onItemLongClick(holder.itemView, pos);
        // The long press is consumed, so lifting the finger does not also click the row.
        return true;
    }
}
