/*
 * Binds RedPackageInfo cards on top of the paging base. The status value picks one of two
 * background and text-colour styles for all cards, and only the first and last data rows show
 * their top and bottom divider views. Each card shows the whole-number amount, the source, the
 * usage limit and the end time.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.RedPackageInfo;

import java.util.List;

public class RedPackageListAdapter extends BaseLoadMoreAdapter<RedPackageInfo> {
    /**
     * 0 selects the x-suffixed drawable and colours; any other value selects the n-suffixed ones.
     */
    private int status = 0;

    /**
     * Only cards bound after this call take the new style.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public RedPackageListAdapter(Context context, List<RedPackageInfo> data, int status) {
        super(context, data);
        this.status = status;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder() {
        View itemView = View.inflate(context, R.layout.item_red_package, null);
        return new RedPackageViewHolder(itemView);
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder,int position) {
        RedPackageViewHolder viewHolder = (RedPackageViewHolder)holder;

        RedPackageInfo info = data.get(position);

        // intValue drops the fraction, so 5.99 shows as 5; money must not be null, unlike useMoney
        // below.
        viewHolder.moneyText.setText(""+info.money.intValue());
        viewHolder.fromText.setText("红包来源：" + info.activityTypeStr);
        // A null useMoney shows as 0.
        viewHolder.limitText.setText("使用限额："+(info.useMoney==null ? 0:info.useMoney.intValue())+"元");
        viewHolder.timeText.setText("有效时间："+info.endTimeStr+"止");

        if(status == 0){
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.red_envelopes_x);
            viewHolder.moneyText.setTextColor(context.getResources().getColor(R.color.red_package_x));

            viewHolder.moneyEndText.setTextColor(context.getResources().getColor(R.color.red_package_x));
        }else{
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.red_envelopes_n);
            viewHolder.moneyText.setTextColor(context.getResources().getColor(R.color.red_package_n));

            viewHolder.moneyEndText.setTextColor(context.getResources().getColor(R.color.red_package_n));
        }

        // Both branches set visibility, so a recycled card never keeps a divider from its old
        // position.
        if(position == 0){
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        }else{
            viewHolder.topDivider.setVisibility(View.GONE);
        }

        // Compared with the data size, not getItemCount, so the footer row does not shift which
        // card counts as last.
        if(position == data.size()-1){
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }else{
            viewHolder.bottomDivider.setVisibility(View.GONE);
        }



        // No listener means no click handler; one attached at an earlier binding stays on the
        // recycled view.
        if(itemClickListener != null){
            holder.itemView.setOnClickListener(new RedPackageItemClickListener(this, viewHolder));

        }
    }

    class RedPackageViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView moneyEndText;

        TextView fromText;
        TextView limitText;
        TextView timeText;
        LinearLayout backgroundLayout;
        LinearLayout contentLayout;
        View topDivider;
        View bottomDivider;

        public RedPackageViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView)itemView.findViewById(R.id.tv_package_money);
            moneyEndText = (TextView) itemView.findViewById(R.id.tv_package_money_end);

            fromText = (TextView)itemView.findViewById(R.id.package_from);
            limitText = (TextView)itemView.findViewById(R.id.package_limit);
            timeText = (TextView)itemView.findViewById(R.id.package_time);

            backgroundLayout = (LinearLayout)itemView.findViewById(R.id.ll_background);
            contentLayout = (LinearLayout)itemView.findViewById(R.id.ll_content);
            topDivider = itemView.findViewById(R.id.view_top);
            bottomDivider = itemView.findViewById(R.id.view_bottom);
        }
    }
}
