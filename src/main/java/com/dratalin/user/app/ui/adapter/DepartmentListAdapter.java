/*
 * Feeds a list with one of three states: loading, empty or content. In the loading and empty
 * states it reports a single row, the matching placeholder view inflated once in the constructor;
 * in the content state it binds one row for each department. The state starts as loading and the
 * caller changes it with setState.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.rest.RetrofitClient;

import java.util.List;

public class DepartmentListAdapter extends BaseAdapter {
    /**
     * The three state codes are distinct and compared by value in every state check.
     */
    public static int STATE_EMPTY = 2;//view 为空视图
    public static int STATE_CONTENT = 3;//view 为内容
    public static int STATE_LOADING = 4;//view 为加载中
    private List<Department> departments;
    private Context context;
    private View emptyView;
    private View loadingView;
    private int state = STATE_LOADING;
    public DepartmentListAdapter(Context context, List<Department> items) {
        this.departments = items;
        this.context = context;
        emptyView = View.inflate(this.context, R.layout.item_emptyview, null);
        loadingView = View.inflate(this.context, R.layout.loading_view, null);
    }
    /**
     * Changing state does not notify the list; rows change only when the list asks for them again.
     */
    public void setState(int state){
        this.state = state;
    }
    @Override
    public int getCount() {
        // A placeholder state always counts as one row, even if departments is empty.
        return state == STATE_EMPTY || state == STATE_LOADING ? 1 : departments.size();
    }

    @Override
    public Object getItem(int position) {
        // In the placeholder states this returns a View, not a Department, so callers must check
        // the state before casting.
        return state == STATE_EMPTY ? emptyView : state == STATE_LOADING ? loadingView : departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        if(state == STATE_CONTENT){
            DepartmentViewHolder viewHolder;
            // After a switch to content, a placeholder view can come back as convertView; it has
            // no holder tag, so it is passed over and a new row is inflated.
            if(convertView == null || convertView.equals(emptyView) || convertView.equals(loadingView)){
                viewHolder = new DepartmentViewHolder();
                view = View.inflate(context, R.layout.adapter_department_list, null);
                viewHolder.pictureImage =(ImageView) view.findViewById(R.id.department_pic_img);
                viewHolder.nameText = (TextView)view.findViewById(R.id.name_text);
                viewHolder.addressText = (TextView)view.findViewById(R.id.address_text);
                viewHolder.distanceText = (TextView)view.findViewById(R.id.distance_text);
                viewHolder.phoneText = (TextView)view.findViewById(R.id.phone_text);
                view.setTag(viewHolder);
            }else {
                view = convertView;
                viewHolder = (DepartmentViewHolder)convertView.getTag();
            }
            Department department = departments.get(position);
            // The picture URL is rootUrl followed by the department's picurl.
            ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + department.getPicurl(), viewHolder.pictureImage);
            viewHolder.nameText.setText(department.getName());
            viewHolder.addressText.setText("地址："+department.getAddress());
            viewHolder.phoneText.setText("电话："+department.getTelephone());
        }else{
            // Every state other than STATE_CONTENT and STATE_LOADING, including STATE_EMPTY, shows
            // emptyView.
            view = state == STATE_LOADING ? loadingView : emptyView;
        }

        return view;
    }

    static class DepartmentViewHolder{
        ImageView pictureImage;
        TextView nameText;
        TextView addressText;
        TextView distanceText;
        TextView phoneText;
    }
}
