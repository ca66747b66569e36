package com.dratalin.user.app.ui.adapter;

import android.view.View;

class MessageItemLongClickListener implements View.OnLongClickListener
{
    final MessageAdapter2 adapter;
    final MessageAdapter2.MessageViewHolder holder;

    MessageItemLongClickListener(MessageAdapter2 adapter, MessageAdapter2.MessageViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        int pos = holder.getAdapterPosition();
        adapter.itemClickListener.onItemLongClick(holder.itemView, pos);
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run when the finger lifts.
        return false;
    }
}
