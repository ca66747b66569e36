/*
 * Lists invited users and switches between a loading row, an empty row and real content according
 * to a state the caller sets. In the loading or empty state the list reports one item and getView
 * returns the matching pre-inflated view. In the content state each row shows a masked name, a
 * time and a value whose meaning depends on the type field. setState only stores the value, so the
 * list changes on its next refresh.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.InvitedBean;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.MoneyFormatter;

import java.math.RoundingMode;
import java.util.List;

public class InvitedAdapter extends BaseAdapter
{
    private List<InvitedBean> invitedList;
    public static int STATE_EMPTY = 2;
    public static int STATE_CONTENT = 3;
    public static int STATE_LOADING = 4;

    /**
     * Starts in the loading state, so before any data arrives the list shows the single loading
     * row.
     */
    private int state = STATE_LOADING;
    private Context context;

    private View emptyView;
    private View loadingView;
    /**
     * 0 shows whether the invitee has bought and when they joined; any other value shows the
     * reward money and the reward time.
     */
    private int type = 0;

    public InvitedAdapter(Context context, List<InvitedBean> invitedList)
    {
        super();
        this.context = context;
        this.invitedList = invitedList;

        this.emptyView = View.inflate(context, R.layout.item_emptyview, null);
        this.loadingView = View.inflate(context , R.layout.loading_view , null);
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public int getCount()
    {
        // Placeholder states report one row so the list has a position at which to show the
        // loading or empty view.
        return (state == STATE_EMPTY || state == STATE_LOADING) ? 1 : invitedList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return state == STATE_EMPTY ? emptyView :
            state == STATE_LOADING ? loadingView :
                invitedList.get(position);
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
            InvitedHolder holder;
            // A placeholder view carries no holder tag, so it is never reused as a content row; a
            // fresh item layout is inflated instead.
            if (convertView == null || convertView.equals(emptyView) ||convertView.equals(loadingView) )
            {
                holder = new InvitedHolder();
                convertView = View.inflate(context, R.layout.item_invite, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_1);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_2);
                holder.valueText = (TextView) convertView.findViewById(R.id.tv_3);
                convertView.setTag(holder);
            } else
            {
                holder = (InvitedHolder) convertView.getTag();
            }

            InvitedBean invitedBean = invitedList.get(position);

            if (!TextUtils.isEmpty(invitedBean.realName))
            {
                // The first character of the real name is replaced by an asterisk, so "ABC" shows
                // as "*BC".
                holder.nameText.setText("*" + invitedBean.realName.substring(1));
            } else
            {
                holder.nameText.setText(MaskUtils.maskUserName(invitedBean.userName));
            }

            if (this.type == 0)
            {
                // isBuy 0 shows "否" (no); any other value shows "是" (yes).
                if (invitedBean.isBuy == 0)
                {
                    holder.valueText.setText("否");
                } else
                {
                    holder.valueText.setText("是");
                }

                if (invitedBean.createTime != null)
                {
                    holder.timeText.setText(MoneyFormatter.formatDate(invitedBean.createTime));
                } else
                {
                    holder.timeText.setText("");
                }
            } else
            {
                if (invitedBean.money != null)
                {
                    // HALF_DOWN rounds to two places, with an exact tie going down, so 12.345
                    // becomes 12.34; the float text then shows 12.50 as "12.5元" and 12.00 as
                    // "12.0元".
                    holder.valueText.setText(invitedBean.money.setScale(2, RoundingMode.HALF_DOWN).floatValue() + "元");
                }
                if (invitedBean.rewardTime != null)
                {
                    holder.timeText.setText(MoneyFormatter.formatDate(invitedBean.rewardTime));
                }
            }

        } else if (this.state == STATE_LOADING)
        {
            convertView = loadingView;
        }else
        {
            convertView = emptyView;
        }

        return convertView;
    }

    static class InvitedHolder
    {
        //是否投资或奖励金额
        TextView valueText;
        //姓名
        TextView nameText;
        //时间
        TextView timeText;
    }
}
