/*
 * Feeds a list widget one image row per picture path, prefixing each path with the REST root URL
 * and handing the result to the shared image loader. Rows are recycled through a holder kept in
 * the view tag, so each view is inflated once and afterwards only rebound.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.rest.RetrofitClient;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class DepartmentPicsAdapter
    extends BaseAdapter
{

    /**
     * Relative picture paths; the list is held, not copied, so getCount and getView read whatever
     * it contains at the time of the call.
     */
    private List<String> pics;
    private Context context;

    private ImageLoadingListener listener = ImageLoadHelper.FadeInLoadingListener.getInstance();

    public DepartmentPicsAdapter(Context context, List<String> pics)
    {
        super();
        this.pics = pics;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.pics.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.pics.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DepartmentPicsHolder holder;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // its ImageView cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new DepartmentPicsHolder();
            convertView = View.inflate(context, R.layout.item_department_pics_list, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (DepartmentPicsHolder) convertView.getTag();
        }
        String picUrl = pics.get(position);
        ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + picUrl, holder.image);
        return convertView;
    }

    static class DepartmentPicsHolder
    {
        ImageView image;
    }
}
