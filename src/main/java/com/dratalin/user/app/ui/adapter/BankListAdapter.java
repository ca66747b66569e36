/*
 * Shows bank entries in a classic adapter-backed list, each row with the bank's label, an icon
 * found by bank code, and a check mark on the row whose label equals the selected one. Rows are
 * recycled through a holder kept in each view's tag. The class is generic, but getView casts every
 * element to BankInfo, so the list must hold BankInfo objects.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.BankInfo;
import com.dratalin.user.app.chat.BankIcons;

import java.util.List;

public class BankListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private String selectedLabel;

    public BankListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rows already on screen keep their check state until they are bound again.
     */
    public void setSelectedLabel(String label){
        selectedLabel  = label;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder viewHolder = null;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once for each inflated row.
        if(convertView == null){
            viewHolder = new BankViewHolder();
            convertView = View.inflate(context, R.layout.item_bank_list, null);
            viewHolder.iconText = (TextView)convertView.findViewById(R.id.bank_icon_text);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.bank_name_text);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (BankViewHolder)convertView.getTag();
        }

        // This cast is why T must be BankInfo; any other element type throws ClassCastException
        // here.
        BankInfo bank = (BankInfo)list.get(position);

        String label = bank.label;

        viewHolder.nameText.setText(label);

        // The background is cleared first so a recycled row does not keep the previous bank's icon
        // when this bank has no mapped icon.
        viewHolder.iconText.setBackgroundResource(0);
        if(bank.value != null){
            String icon = bank.value;
            // The icon resource is looked up by bank code. An unknown code or a null value shows
            // no icon.
            if(BankIcons.iconsByCode.get(icon) != null){
                // The map returns an Integer that is unboxed here; the null check above keeps an
                // unknown code from failing on unboxing.
                int icoResId = BankIcons.iconsByCode.get(icon);
                viewHolder.iconText.setBackgroundResource(icoResId);
            }
        }
        // With a null or empty selected label the check image's visibility is not touched and
        // stays as the layout or the last binding left it.
        if(!TextUtils.isEmpty(selectedLabel)){
            if(selectedLabel.equals(label)){
                viewHolder.checkImage.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkImage.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    static class BankViewHolder{
        TextView iconText;
        TextView nameText;
        ImageView checkImage;
    }
}
