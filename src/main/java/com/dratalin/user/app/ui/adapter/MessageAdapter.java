/*
 * Binds Message items to item_message rows on top of the paging base. Each row shows the formatted
 * creation time, blank when there is none, and the title. When a listener is set, click and
 * long-click handlers are attached at binding time. removeItem drops a single row and animates
 * just that removal.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.chat.MoneyFormatter;

import java.util.List;

/**
 * Message rows use item_message, the same layout BaseLoadMoreAdapter measures to decide whether to show
 * the footer.
 */
public class MessageAdapter extends BaseLoadMoreAdapter<Message> {
    public MessageAdapter(Context context, List<Message> data) {
        super(context, data);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder() {
        View itemView = View.inflate(context, R.layout.item_message, null);
        return new MessageViewHolder(itemView);
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder)holder;
        Message message = data.get(position);
        // Setting an empty string keeps a recycled row from showing the previous message's time.
        if(message.getCreateTime()!=null){
            viewHolder.timeText.setText(MoneyFormatter.formatDate(message.getCreateTime()));
        }else{
            viewHolder.timeText.setText("");
        }
        viewHolder.contentText.setText(message.getTitle());

        // A new listener pair is made on each binding and replaces whatever the recycled view held
        // before.
        if(itemClickListener != null){
            viewHolder.itemView.setOnClickListener(new MessageItemClickListener(this, viewHolder));
            viewHolder.itemView.setOnLongClickListener(new MessageItemLongClickListener(this,viewHolder));
        }
    }
    /**
     * Removes from the shared data list first, then calls notifyItemRemoved(position). The position must be a
     * valid index into data.
     */
    public void removeItem(int position){
        // The list changes before the notify, so the count the RecyclerView reads afterwards
        // already leaves out the removed row.
        data.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Reads data directly with no footer adjustment, so the position must be a data index.
     */
    public Message getItem(int position){
        return data.get(position);
    }


    class MessageViewHolder extends RecyclerView.ViewHolder{
        private final TextView contentText;
        private final TextView timeText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView)itemView.findViewById(R.id.tv_content);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
        }
    }
}
