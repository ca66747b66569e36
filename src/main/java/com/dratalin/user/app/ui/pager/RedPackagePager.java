/*
 * Lists red packages of one status in a vertical RecyclerView, ten rows per page. Lists reload on
 * pull or through a delayed task posted by loadData. requestData builds the query and subscribes a
 * RedPackageCallback that gets the loadMore flag. A refresh asks for page 1, and a load more asks
 * for adapter.nextPage().
 */
package com.dratalin.user.app.ui.pager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.ui.adapter.RedPackageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackagePager extends BasePager {

    private RecyclerView recyclerView;
    FrameLayout emptyView;
    RedPackageListAdapter adapter;

    List<RedPackageInfo> list;
    /**
     * Status value sent with every request and given to the adapter; it stays -1 until the
     * constructor sets it.
     */
    int status = -1;

    public RedPackagePager(Context context, int status) {
        super(context);
        this.status = status;
        adapter.setStatus(status);
    }

    @Override
    public View createView() {
        list = new ArrayList<>();
        adapter = new RedPackageListAdapter(context, list, status);

        View view = View.inflate(context, R.layout.view_reflush_recyclerview, null);
        emptyView = (FrameLayout) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // 基于线性布局列表
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // RV中的child大小改变不会改变您RV的大小
        recyclerView.setHasFixedSize(true);
        // item点击事件
        adapter.setOnItemClickListener(new RedPackageItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // 滚动监听
        recyclerView.addOnScrollListener(new RedPackageLoadMoreScrollListener(this));
        return view;
    }

    @Override
    protected void bindScrollChild() {
        if (refreshLayout != null)
        refreshLayout.setScrollUpChild(recyclerView);
    }

    boolean loading = false;
    @Override
    protected void onPullRefresh() {
        requestData(false);
    }

    @Override
    public void loadData() {
        setRefreshing(true);
        // isLoaded is set before the delayed task runs. The 500 ms delay is posted to the
        // RecyclerView, so createView must already have run.
        isLoaded = true;
        //延迟更新
        recyclerView.postDelayed(
                new ReloadRunnable(this), 500L);
    }

    final void requestData(boolean loadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("signature_key", "YOUR_SIGNATURE_KEY");
        // Example: status 2 on a refresh sends status=2, page=1, rows=10; on a load more, page
        // comes from the adapter.
        map.put("status", status + "");
        if (loadMore) {
            map.put("page", nextPage() + "");
        } else {
            map.put("page", "1");
        }
        map.put("rows", "10");
        // The request goes through addSubscription, and its result goes to a RedPackageCallback
        // with the same loadMore flag.
        addSubscription(apiService.getRedPackages(
                map, new RedPackageCallback(this, loadMore)));
    }

    private int nextPage() {
        return adapter.nextPage();
    }
}
