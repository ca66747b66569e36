/*
 * Binds OrderInfo rows on top of the paging base. The orderStatus fixed at construction picks
 * which date shows: the signing time when it is 1, the expiry time otherwise. Each row also shows
 * order number, product name, planner name and the amount rounded to two decimals, and gets a
 * click handler when the adapter has a listener.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.MoneyFormatter;

import java.math.RoundingMode;
import java.util.List;

public class OrderListAdapter extends BaseLoadMoreAdapter<OrderInfo> {
    /**
     * Only the value 1 changes behaviour; every other value, including the default 0, shows the
     * expiry time.
     */
    private int orderStatus = 0;

    public OrderListAdapter(Context context, List<OrderInfo> data,int orderStatus) {
        super(context, data);
        this.orderStatus = orderStatus;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder() {
        View itemView = View.inflate(context, R.layout.item_orderlist, null);
        return new OrderViewHolder(itemView);
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder,int position) {
        OrderViewHolder viewHolder = (OrderViewHolder)holder;
        OrderInfo order = data.get(position);
        viewHolder.orderNoText.setText(order.getOrderno());
        if(1==orderStatus)
            viewHolder.timeText.setText(order.getSigntimeStr());
        else
            viewHolder.timeText.setText(order.getExpiretimeStr());
        // getProduct() must not be null, since the name is read from it with no check.
        viewHolder.productNameText.setText(order.getProduct().getProductname());
        UserBean user = order.getUser();
        // The planner name shows only when the order has a user with a financial planner.
        if(user!=null&& user.getFinancialPlanner()!=null){
            viewHolder.plannerNameText.setText(user.getFinancialPlanner().getFname());
        }else{
            // The empty text clears a name left behind by a recycled row.
            viewHolder.plannerNameText.setText("");
        }
        // The BigDecimal is rounded to two places with HALF_DOWN before float conversion: 12.345
        // becomes 12.34 because ties go down, while 12.346 becomes 12.35. The float can then carry
        // a small binary error into the formatter.
        viewHolder.moneyText.setText(MoneyFormatter.formatMoney(order.getMoney().setScale(2, RoundingMode.HALF_DOWN).floatValue()));
        // The listener is attached only while the adapter has one; rows bound earlier keep their
        // old handler.
        if(itemClickListener != null){
            holder.itemView.setOnClickListener(new OrderItemClickListener(this, viewHolder));
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView productNameText;
        TextView orderNoText;
        TextView timeText;
        TextView moneyText;
        TextView plannerNameText;
        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView)itemView.findViewById(R.id.order_no_text);
            timeText = (TextView)itemView.findViewById(R.id.time_text);
            productNameText = (TextView)itemView.findViewById(R.id.product_name_text);
            plannerNameText = (TextView)itemView.findViewById  (R.id.fname_text);
            moneyText = (TextView)itemView.findViewById(R.id.money_text);

        }
    }
}
