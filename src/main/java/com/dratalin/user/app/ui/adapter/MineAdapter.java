/*
 * Shows a fixed menu with one row for each entry in two parallel static arrays, icon and label at
 * the same index. getItemCount uses only ICON_IDS, so LABELS must be at least as long and in the
 * same order. The adapter is its own click listener: binding stores the row's position in the
 * view's tag, and onClick passes that tag on to MineItemClickListener.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;

public class MineAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * Public, static and changeable; entry i pairs with LABELS[i], so reordering or adding means
     * changing both arrays together.
     */
    public static int[] ICON_IDS = {
            R.drawable.user_order_ico,
            R.drawable.user_record_ico,
            R.drawable.user_chat_ico,
            R.drawable.user_bankcard_ico,
            R.drawable.user_red_envelope_ico,
            R.drawable.user_request_ico,
            R.drawable.user_security_ico,
            R.drawable.user_message_ico,
            R.drawable.user_more_ico
        };
    public static String[] LABELS = {
            "我的订单",
            "交易记录",
            "财富顾问",
            "我的银行卡",
            "我的红包",
            "好友邀请",
            "账户安全",
            "消息中心",
            "更多",

    };
    private final Context context;

    public MineAdapter(Context context) {
        this.context = context;
    }
    public MineViewHolder createMineViewHolder(ViewGroup parent,int viewType){
        View itemView = View.inflate(context, R.layout.item_mine,null);
        // One listener serves every row. The row's position is read back from the tag set in
        // bindMineViewHolder.
        itemView.setOnClickListener(this);
        return new MineViewHolder(itemView);
    }

    public void bindMineViewHolder(MineViewHolder holder,int position){
        // The position indexes both arrays directly; a LABELS array shorter than ICON_IDS throws
        // here.
        holder.iconImage.setImageResource(ICON_IDS[position]);
        holder.titleText.setText(LABELS[position]);
        // The tag is overwritten on every binding, so a recycled row reports its current position
        // when clicked.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return ICON_IDS.length;
    }


    class  MineViewHolder extends RecyclerView.ViewHolder{
        private final ImageView iconImage;
        private final TextView titleText;

        public MineViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView)itemView.findViewById(R.id.imageview);
            titleText = (TextView)itemView.findViewById(R.id.textview);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMineViewHolder((MineViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMineViewHolder(parent,viewType);
    }



    /**
     * While this is null, clicks are ignored.
     */
    private MineItemClickListener itemClickListener;
    public void setOnItemClickListener(MineItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener!=null){
            // Unboxes the Integer position stored at binding time.
            itemClickListener.onItemClick(v,(Integer)v.getTag());
        }
    }
    public interface MineItemClickListener{
        void onItemClick(View view,int position);
    }
}
