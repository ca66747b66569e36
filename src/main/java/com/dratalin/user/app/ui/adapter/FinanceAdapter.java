/*
 * Shows a list of financial planners with avatar, name, client count, planner number and total
 * investment, and marks one row as selected with a check image. The host calls setSelectedPosition
 * to move the mark, which stores the index and asks the list to redraw, and getView compares each
 * row's position against it. Two divider views switch on the last row so the final row gets a
 * different line.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.widget.CircleImageView;

import java.util.List;

public class FinanceAdapter extends BaseAdapter
{
    /**
     * Index of the checked row; -1 matches no position, so no check is shown until a row is
     * chosen.
     */
    public int selectedPosition = -1;

    private final List<FinancialPlanner> planners;
    private final Context context;

    public FinanceAdapter(Context context, List<FinancialPlanner> planners)
    {
        super();
        this.planners = planners;
        this.context = context;
    }

    /**
     * Storing the index alone would leave visible rows stale; notifyDataSetChanged makes the
     * widget call getView again so the check moves.
     */
    public void setSelectedPosition(int pos)
    {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return planners.size();
    }

    @Override
    public Object getItem(int position)
    {
        return planners.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FinanceHolder holder;
        if (convertView == null)
        {
            holder = new FinanceHolder();
            convertView = View.inflate(context, R.layout.adapter_finance_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.circleImageView);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.serviceCountText = (TextView) convertView.findViewById(R.id.service_count_text);
            holder.financeNoText = (TextView) convertView.findViewById(R.id.finance_no_text);
            holder.amountText = (TextView) convertView.findViewById(R.id.amout_text);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.is_check_img);

            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            convertView.setTag(holder);
        } else
        {
            holder = (FinanceHolder) convertView.getTag();
        }


        // The last row shows line2 and hides line1, and every other row does the reverse; both
        // branches set both views because a recycled row may carry the other state.
        if (position == planners.size() - 1)
        {
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        } else
        {
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.GONE);
        }

        FinancialPlanner planner = this.planners.get(position);

        Logger.e(planner.toString());
        ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + planner.getIcon(), holder.avatar, ImageLoadHelper.placeholderOptions);
        holder.nameText.setText(planner.getFname());
        holder.serviceCountText.setText(planner.getTservicecount() + "位");
        holder.financeNoText.setText(planner.getFinancialno());

        // Zero shows "0万元" directly; other totals are divided by 10000 and cast to int, which
        // truncates, so 125000 gives 12.5 and then "12万元", and 9999 gives "0万元".
        if (planner.getTinvestmentamout().floatValue() == 0)
        {
            holder.amountText.setText("0万元");
        } else
        {
            holder.amountText.setText(((int) (planner.getTinvestmentamout().floatValue() / 10000)) + "万元");
        }

        // Visibility is set in both branches so that a recycled row that was once checked loses
        // its mark.
        if (position == selectedPosition)
        {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else
        {
            holder.checkImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class FinanceHolder
    {
        //财富经理头像
        CircleImageView avatar;
        //财富经理姓名
        TextView nameText;
        //服务客户人数
        TextView serviceCountText;
        //财富经理编号
        TextView financeNoText;
        //客户投资总额
        TextView amountText;
        //选中
        ImageView checkImage;

        View line1;
        View line2;
    }
}
