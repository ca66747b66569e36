package com.dratalin.user.app.ui.adapter;

import java.util.List;

/**
 * updateData runs this for appends. A non-empty batch calls notifyDataSetChanged, while an empty
 * or null batch calls notifyItemRemoved with the current item count.
 */
class AppendNotifyRunnable implements Runnable {
    final BaseLoadMoreAdapter adapter;
    final List list;
    AppendNotifyRunnable(BaseLoadMoreAdapter adapter, List list){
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
