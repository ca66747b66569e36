/*
 * Base for paged RecyclerView lists that add one footer row while more pages may come. Paging
 * state is pageIndex, where -1 means no more pages and any other value is the last page requested,
 * and showLoadMore decides whether the footer is counted. updateData takes in each page: a replace
 * restarts paging, and an empty batch or one under 10 items stops it. Subclasses create and bind
 * item rows; the footer is created here and never bound.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.DensityUtil;
import com.dratalin.user.app.chat.Logger;

import java.util.List;

public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with subclasses, which read it in bindItem; updateData changes it in place, so the
     * list passed in must support clear and addAll.
     */
    public final List<T> data;
    public int pageIndex = 1;
    public final Context context;
    public boolean showLoadMore;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOAD_MORE = 1;
    protected abstract void bindItem(final RecyclerView.ViewHolder holder, int position);
    protected abstract RecyclerView.ViewHolder createItemViewHolder();

    public BaseLoadMoreAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Does not notify the list itself; updateData notifies after calling it.
     */
    public void stopLoadMore(){
        pageIndex = -1;
        showLoadMore = false;
    }

    /**
     * 重新开始分页加载
     */
    public void restartPaging(){
        pageIndex = 1;
        updateLoadMoreVisibility();
    }
    /**
     * 是否可以加载更多
     */
    public boolean canLoadMore(){
        return pageIndex != -1;
    }

    /**
     * 下一页
     * @return 下一页的页码
     */
    public int nextPage(){
        // After stopLoadMore this turns -1 into 0, which canLoadMore then reports as loadable, so
        // check canLoadMore before calling it.
        pageIndex++;
        return pageIndex;
    }

    /**
     * 列表内容超过一屏时才显示加载更多
     */
    public void updateLoadMoreVisibility(){
        // Estimates content height as one measured item_message row times the item count and
        // compares it with the screen height. For example, a 240 px row with 10 items gives 2400,
        // which exceeds a 1920 px screen, so the footer shows.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        manager.getDefaultDisplay().getMetrics(metrics);
        int windowHeight = metrics.heightPixels;
        int itemHeight = 0;
        View view = View.inflate(context, R.layout.item_message,null);
        try{
            Logger.error(view.toString());
            // UNSPECIFIED lets the row take its natural height with no parent limit.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }catch (Exception e){
            // If measuring throws, 80 dp is used instead; finally still sets showLoadMore in
            // either case.
            itemHeight = DensityUtil.dipToPx(context, 80);
        }finally {
            showLoadMore = (itemHeight * data.size()) > windowHeight;
        }
        Logger.error("" + (itemHeight * data.size())+"****************************"+windowHeight);

    }
    @Override
    public int getItemViewType(int position) {
        // The footer only ever takes the last index: 10 items with the footer give a count of 11,
        // and position 10 is the footer.
        int lastIndex = getItemCount() - 1;
        return showLoadMore && lastIndex == position ? TYPE_LOAD_MORE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = data.size();

        // An empty list reports 0 even when showLoadMore is true, so the footer never shows alone.
        if(count == 0){
            count = 0;
        }else{
            if(showLoadMore){
                count += 1;
            }
        }

        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if(viewType == TYPE_LOAD_MORE){
            view = View.inflate(context, R.layout.view_loadmore, null);
            viewHolder = new LoadMoreViewHolder(view);
        }else {
            viewHolder = createItemViewHolder();
        }
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows get no binding.
            if(getItemViewType(position) == TYPE_ITEM){
                bindItem(holder,position);
            }

    }
    /**
     * A non-append call replaces the contents and restarts paging. An empty or null batch stops
     * paging. Both notify at once, so the list never sees a count it was not told of.
     */
    public void updateData(List<T> data, boolean append) {
        // restartPaging runs before the size check, so a short first page restarts paging and then
        // stops it at once. A replace with 10 items sets page 1 and keeps the footer if the rows
        // fill the screen; a batch of 7 calls stopLoadMore and hides it.
        if(data != null && data.size() > 0){
            if(append){
                this.data.addAll(data);
            }else {
                this.data.clear();
                this.data.addAll(data);
                restartPaging();
            }
            if(data.size()<10){
                stopLoadMore();
            }
        }else{
            stopLoadMore();
        }
        // The append notification runs right away on the calling thread, not posted.
        if(append){
            new AppendNotifyRunnable(this, data).run();
        }else{
            notifyDataSetChanged();
        }

    }
    class LoadMoreViewHolder extends RecyclerView.ViewHolder{

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Subclasses attach row listeners during binding only when this is set, so setting it later
     * affects only rows bound afterwards.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public ItemClickListener getOnItemClickListener(){
        return this.itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(View itemView, int position);
        void onItemLongClick(View itemView,int position);
    }
}
