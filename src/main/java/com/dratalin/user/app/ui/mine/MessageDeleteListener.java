/*
 * Tap handler for the view in a message's long-press dialog. It marks the message at the captured
 * position read through the presenter, closes the dialog, then removes that row from the adapter.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

class MessageDeleteListener
        implements View.OnClickListener {
    final MessageItemListener itemListener;
    final int position;

    MessageDeleteListener(MessageItemListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The id is read before removeItem runs, because after removal the same position refers to
        // a different item.
        itemListener.activity.messagePresenter
                .markRead(itemListener.activity.adapter.getItem(position).getId());
        itemListener.activity.deleteDialog.dismiss();
        itemListener.activity.adapter.removeItem(position);
    }
}
