/*
 * Shows the orders of one status in a RecyclerView with pull-to-refresh and paging. loadData turns
 * on the spinner and posts RefreshRunnable after 500 ms. loadOrders builds the request and passes
 * the result to OrderListCallback together with the loadMore flag. Scrolling asks for later pages
 * through OrderLoadMoreScrollListener, and tapping a row opens that order's detail.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.ui.adapter.OrderListAdapter;
import com.dratalin.user.app.ui.mine.OrderInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPager extends BasePager {
    private RecyclerView recyclerView;
    FrameLayout emptyView;
    List<OrderInfo> orders;
    OrderListAdapter adapter;
    //订单状态，作为请求参数 orderstatus
    private int orderStatus = 0;
    /**
     * Package-private so that the listeners and callbacks in this package can read and set it.
     */
    boolean loading = false;

    public OrderListPager(Context context, int status) {
        super(context);
        // orderStatus is assigned before initRecycler because the adapter is built with it;
        // swapping these two lines would give the adapter 0.
        this.orderStatus = status;
        initRecycler();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The adapter receives this same list, and openOrderDetail indexes it by position.
        orders = new ArrayList<>();
        adapter = new OrderListAdapter(context, orders, orderStatus);
        emptyView = (FrameLayout) getRootView().findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OrderLoadMoreScrollListener(this));
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.view_reflush_recyclerview, null);
    }

    /**
     * 打开订单详情
     */
    void openOrderDetail(int pos) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        // pos indexes orders directly. Sending the order as an extra requires OrderInfo to be
        // Serializable or Parcelable.
        intent.putExtra("orderInfo", orders.get(pos));
        intent.putExtra("type", orderStatus);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void bindScrollChild() {
        // refreshLayout can be null when this runs, so the scroll child is bound only once the
        // layout exists.
        if (refreshLayout != null) {
            refreshLayout.setScrollUpChild(recyclerView);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onPullRefresh() {
        loadOrders(false);
    }

    @Override
    public void loadData() {
        // isLoaded is set right away, before the posted load runs 500 ms later.
        setRefreshing(true);
        isLoaded = true;
        recyclerView.postDelayed(new RefreshRunnable(this), 500);
    }

    final void loadOrders(boolean loadMore) {
        Map<String, String> map = new HashMap<>();
        // Example: status 2 on a first load sends orderstatus=2, page=1, rows=10; a load-more call
        // asks the adapter for the page number instead.
        map.put("orderstatus", orderStatus + "");
        if (loadMore) {
            map.put("page", nextPage() + "");
        } else {
            map.put("page", 1 + "");
        }
        map.put("rows", "10");
        // The request is registered through addSubscription, and the callback carries loadMore so
        // the response is handled as either a first page or a later page.
        this.addSubscription(apiService.getOrderList(map, new OrderListCallback(this, loadMore)));
    }

    private int nextPage() {
        return adapter.nextPage();
    }
}
