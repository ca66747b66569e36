package com.dratalin.user.app.ui.adapter;

import java.util.List;

/**
 * updateData runs this for appends. A non-empty batch calls f(), while an empty or null batch
 * calls e with the current item count.
 */
class DelayedNotifyRunnable implements Runnable {
    final BaseLoadMoreAdapter adapter;
    final List list;
    DelayedNotifyRunnable(BaseLoadMoreAdapter adapter, List list){
        this.adapter = adapter;
        this.list = list;
    }
    @Override
    public void run() {
        if(list != null && list.size() != 0){
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }
}
