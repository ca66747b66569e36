/*
 * Item click handler for MessageActivity's list. A long press shows a dialog whose inflated view
 * deletes that row through MessageDeleteListener when tapped. A normal tap opens
 * MessageInfoActivity with the tapped Message as the "message" extra. Both actions are skipped
 * while the activity's messages list is empty.
 */
package com.dratalin.user.app.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.ui.adapter.BaseLoadMoreAdapter;

class MessageItemListener
        implements BaseLoadMoreAdapter.ItemClickListener {
    final MessageActivity activity;

    MessageItemListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, final int position) {
        if (activity.messages.size() > 0) {
            // Each long press builds a new dialog and stores it in activity.deleteDialog, which
            // MessageDeleteListener dismisses; the position is fixed at the moment of the long
            // press.
            activity.deleteDialog = new Dialog(activity, R.style.removeListItemDialogTheme);
            View view = View
                    .inflate(activity, R.layout.item_textview, null);
            view.setOnClickListener(new MessageDeleteListener(this, position));
            activity.deleteDialog.setContentView(view);
            activity.deleteDialog.show();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (activity.messages.size() > 0) {
            Message message = activity.adapter.data.get(position);
            Intent intent = new Intent();
            intent.setClass(activity, MessageInfoActivity.class);
            intent.putExtra("message", message);
            activity.startActivity(intent);
        }
    }
}
