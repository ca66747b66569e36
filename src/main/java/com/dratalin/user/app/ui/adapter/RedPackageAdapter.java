/*
 * Lists red packets with amount, source, spending limit and expiry, showing one placeholder row in
 * the loading and empty states and one row per packet in the content state. A style flag picks one
 * of two background drawables and amount colours, applied to every row on each bind. Thin lines
 * mark the top of the first row and the bottom of the last. setStyle and setState only store
 * values, so changes show on the next refresh.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.RedPackageInfo;

import java.util.List;

public class RedPackageAdapter extends BaseAdapter
{
    private List<RedPackageInfo> packages;
    private float density;
    public static int STATE_EMPTY = 2;
    public static int STATE_CONTENT = 3;
    public static int STATE_LOADING = 4;

    /**
     * The initial loading state keeps a single loading row visible until the caller switches it.
     */
    private int state = STATE_LOADING;
    private Context context;
    /**
     * 0 selects the red_envelopes_x background and red_package_x colours; any other value selects
     * the _n pair.
     */
    private int style = 0;

    private View emptyView;
    private View loadingView;

    public RedPackageAdapter(Context context, List<RedPackageInfo> packages, int style)
    {
        super();
        density = context.getResources().getDisplayMetrics().density;
        this.packages = packages;
        this.context = context;
        this.style = style;
        this.emptyView = View.inflate(this.context , R.layout.item_emptyview , null);
        this.loadingView = View.inflate(this.context , R.layout.loading_view , null);
    }

    public void setStyle(int style)
    {
        this.style = style;
    }
    public void setState(int state)
    {
        this.state = state;
    }

    @Override
    public int getCount()
    {
        // Placeholder states count as one row so the loading or empty view has a place to appear.
        return (state == STATE_EMPTY || state == STATE_LOADING) ? 1 : packages.size();
    }

    @Override
    public Object getItem(int position)
    {
        return state == STATE_EMPTY ? emptyView :
                state == STATE_LOADING ? loadingView :
                packages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        if (this.state == STATE_CONTENT)
        {
            RedPackageHolder holder;

            // A recycled placeholder carries no holder, so it is replaced by a freshly inflated
            // red packet layout.
            if (convertView == null || convertView.equals(emptyView) || convertView.equals(loadingView))
            {
                holder = new RedPackageHolder();
                convertView = View.inflate(context, R.layout.item_red_package, null);
                holder.moneyText = (TextView) convertView.findViewById(R.id.tv_package_money);
                holder.moneyEndText = (TextView) convertView.findViewById(R.id.tv_package_money_end);
                holder.fromText = (TextView) convertView.findViewById(R.id.package_from);
                holder.limitText = (TextView) convertView.findViewById(R.id.package_limit);
                holder.timeText = (TextView) convertView.findViewById(R.id.package_time);
                holder.background = (LinearLayout) convertView.findViewById(R.id.ll_background);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
                holder.topLine = convertView.findViewById(R.id.view_top);
                holder.bottomLine = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else
            {
                holder = (RedPackageHolder) convertView.getTag();
            }

            RedPackageInfo packageInfo = packages.get(position);

            // intValue truncates, so 8.8 shows as "8"; the unit text sits in its own view.
            holder.moneyText.setText("" + packageInfo.money.intValue());

            String from = "";
            String activityType = packageInfo.activityType;

            // Known activity types map to a Chinese source label. An unknown or null type leaves
            // the label empty, giving just "红包来源：". Putting the literal on the left of equals
            // keeps a null type from throwing.
            if ("register".equals(activityType)) {
                from = "注册红包";
            } else if ("invite".equals(activityType))
            {
                from = "邀请红包";
            }else if ("buy".equals(activityType))
            {
                from = "购买红包";
            }else if ("prize".equals(activityType))
            {
                from = "抽奖红包";
            }else if("invite_buy".equals(activityType))
            {
                from = "邀请购买红包";
            }

            holder.fromText.setText("红包来源：" + from);
            // A null limit shows as 0, and limits are truncated to whole yuan, so 199.9 gives
            // "使用限额：199元".
            holder.limitText.setText("使用限额：" + (packageInfo.useMoney == null ? 0 : packageInfo.useMoney.intValue()) + "元");
            holder.timeText.setText("有效时间：" + packageInfo.endTimeStr + "止");

            // The background and both text colours are set on every bind, so a recycled row never
            // keeps the previous style.
            if (style == 0)
            {
                holder.background.setBackgroundResource(R.drawable.red_envelopes_x);
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.red_package_x));
                holder.moneyEndText.setTextColor(context.getResources().getColor(R.color.red_package_x));
            } else
            {
                holder.background.setBackgroundResource(R.drawable.red_envelopes_n);
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.red_package_n));
                holder.moneyEndText.setTextColor(context.getResources().getColor(R.color.red_package_n));
            }

            // The top line appears only on the first row and the bottom line only on the last, so
            // a one-item list shows both on the same row. Both are set every time because rows are
            // recycled.
            if (position == 0)
            {
                holder.topLine.setVisibility(View.VISIBLE);
            }else
            {
                holder.topLine.setVisibility(View.GONE);
            }

            if (position == packages.size() - 1)
            {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }else
            {
                holder.bottomLine.setVisibility(View.GONE);
            }

        } else if (this.state == STATE_LOADING) {
            convertView = loadingView;
        } else
        {
            convertView = emptyView;
        }

        return convertView;
    }

    static class RedPackageHolder
    {
        //红包金额
        TextView moneyText;
        //单位TextView
        TextView moneyEndText;
        //红包来源
        TextView fromText;
        //使用限额
        TextView limitText;
        //有效期
        TextView timeText;
        //背景
        LinearLayout background;
        //内容背景
        LinearLayout contentLayout;
        //顶部横线
        View topLine;
        //底部横线
        View bottomLine;
    }
}
