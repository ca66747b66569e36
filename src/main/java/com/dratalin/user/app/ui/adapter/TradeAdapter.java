/*
 * Binds TransactionFlowing entries on top of the paging base, each row showing the creation time,
 * type text and money text, and attaches a click handler when the adapter has a listener.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.TransactionFlowing;

import java.util.List;

public class TradeAdapter extends BaseLoadMoreAdapter<TransactionFlowing> {
    public TradeAdapter(Context context, List<TransactionFlowing> data) {
        super(context, data);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder() {
        View view = View.inflate(context, R.layout.item_trade_list, null);
        return new TradeViewHolder(view);
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder, int position) {
        TransactionFlowing trade = data.get(position);
        // A null entry skips binding entirely, so the row's views keep whatever they showed
        // before.
        if(trade!=null){
            ((TradeViewHolder)holder).timeText.setText(trade.getCreateTimeStr());
            ((TradeViewHolder)holder).productNameText.setText(trade.getTypeStr());
            ((TradeViewHolder)holder).moneyText.setText(trade.getMoneyStr());
            // Checked through the getter; with no listener set, no click handler is attached at
            // this binding.
            if(getOnItemClickListener()!=null){
                holder.itemView.setOnClickListener(new TradeItemClickListener(this, holder));
            }
        }
    }

    class TradeViewHolder  extends RecyclerView.ViewHolder{
        TextView productNameText;
        TextView timeText;
        TextView moneyText;
        TextView payStatusText;

        public TradeViewHolder(View itemView) {
            super(itemView);
            productNameText = (TextView)itemView.findViewById(R.id.product_name_text);
            timeText =(TextView)itemView.findViewById(R.id.time_text);
            moneyText = (TextView)itemView.findViewById(R.id.money_text);
            payStatusText = (TextView) itemView.findViewById(R.id.pay_status_text);


        }
    }
}
