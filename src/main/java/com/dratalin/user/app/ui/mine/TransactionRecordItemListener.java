/*
 * Item click handler for TransactionRecordActivity's list: a tap opens TransactionInfoActivity
 * with the tapped TransactionFlowing as the "info" extra. Long presses do nothing.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.ui.adapter.BaseLoadMoreAdapter;

class TransactionRecordItemListener implements BaseLoadMoreAdapter.ItemClickListener {
    final TransactionRecordActivity activity;

    TransactionRecordItemListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, final int position) {

    }

    @Override
    public void onItemClick(View v, int position) {
        if (activity.transactions != null && activity.transactions.size() > 0) {
            // The bounds check keeps get from throwing when the tapped position lies past the
            // list; for example, with 10 records a tap at position 10 is ignored.
            if (activity.transactions.size() > position) {
                TransactionFlowing transactionFlowing = activity.transactions.get(position);
                Intent intent = new Intent(activity, TransactionInfoActivity.class);
                intent.putExtra("info", transactionFlowing);
                activity.startActivity(intent);
            }
        }
    }
}
