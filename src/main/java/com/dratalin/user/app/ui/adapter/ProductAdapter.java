/*
 * Lists investment products, showing a single loading or empty row until the caller sets the
 * content state. In the content state there is one row per product with name, interest type,
 * yearly rate, term in months and minimum investment. getCount, getItem and getView all read the
 * state field, and setState only stores it, so the list changes on its next refresh.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.chat.DecimalUtil;

import java.util.List;

public class ProductAdapter extends BaseAdapter
{
    private List<Product> products;
    public static int STATE_EMPTY = 2;
    public static int STATE_CONTENT = 3;
    public static int STATE_LOADING = 4;

    private int state = STATE_LOADING;
    private Context context;

    private View emptyView;
    private View loadingView;

    public ProductAdapter(Context context, List<Product> products)
    {
        this.products = products;
        this.context = context;
        this.emptyView = View.inflate(this.context , R.layout.item_emptyview , null);
        this.loadingView = View.inflate(this.context , R.layout.loading_view , null);
    }

    public void setState(int state)
    {
        this.state = state;
    }

    @Override
    public int getCount()
    {
        // Loading and empty states report one row so the placeholder view has a position to appear
        // at.
        return (state == STATE_EMPTY || state == STATE_LOADING || products == null) ? 1 : products.size();
    }

    @Override
    public Object getItem(int position)
    {
        return state == STATE_EMPTY ? emptyView :
                state == STATE_LOADING ? loadingView :
                 products.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(this.state == STATE_CONTENT)
        {
            ProductHolder holder;

            // Placeholder views have no holder in their tag, so they are not reused for a product
            // row; a new item layout is inflated.
            if (convertView == null || convertView.equals(emptyView) || convertView.equals(loadingView)) {
                holder = new ProductHolder();
                convertView = View.inflate(context , R.layout.item_product , null);
                holder.nameText = (TextView) convertView.findViewById(R.id.product_name_text);
                holder.yearRateText = (TextView) convertView.findViewById(R.id.year_rate_text);
                holder.periodsText = (TextView) convertView.findViewById(R.id.periods_text);
                holder.minAmountText = (TextView) convertView.findViewById(R.id.minamount_text);
                holder.interestTypeText = (TextView) convertView.findViewById(R.id.tv_return_type);
                convertView.setTag(holder);
            }else
            {
                holder = (ProductHolder) convertView.getTag();
            }

            Product product = products.get(position);

            // Null entries skip binding, so the row keeps whatever text its views already hold.
            if (product != null) {

                holder.interestTypeText.setText(product.getInterest().getName());
                holder.nameText.setText(product.getProductname());

                // The stored yearly rate is passed with 100 to DecimalUtil.multiply, and the
                // returned double is shown as is.
                double rawRate = DecimalUtil.multiply(product.getYearrate().floatValue(), 100);

                // Concatenation uses Double.toString, so a whole result such as 8 shows as "8.0",
                // and no rounding is applied here.
                holder.yearRateText.setText("" + rawRate);


                // The term reads as "期限" followed by the month count and "个月", so 12 gives
                // "期限12个月".
                holder.periodsText.setText("期限" + product.getPeriods() + "个月");

                Long minamount = product.getMinamount();
                // Amounts of 10000 or more are shown in units of 万 (ten thousand). For example,
                // 15000 gives div 1.5 and mod 1, so "1.5万元起投", and 20000 gives 2.0 and 2, so
                // "2万元起投". Amounts below 10000 are shown as is, such as "5000元起投".
                if (minamount >= 10000) {
                    float div = minamount / 10000f;
                    long mod = minamount / 10000L;
                    // show a decimal only when the amount is not a whole multiple of 10000
                    if (div - mod > 0) {
                        holder.minAmountText.setText(div + "万元起投");
                    } else {
                        holder.minAmountText.setText(mod + "万元起投");
                    }
                } else {
                    holder.minAmountText.setText((minamount + "元起投"));
                }
            }

        } else if (this.state == STATE_LOADING) {
            convertView = loadingView;
        } else
        {
            convertView = emptyView;
        }

        return convertView;
    }

    static class ProductHolder
    {
        //项目名称
        TextView nameText;
        //收益率
        TextView yearRateText;
        //期限
        TextView periodsText;
        //起投金额
        TextView minAmountText;
        //计息方式
        TextView interestTypeText;
    }
}
