/*
 * Base for the home tabs and paged lists. The constructor builds the root view through the
 * subclass and wires an optional pull-to-refresh to a listener holding this pager. Subclasses fill
 * in loadData. Network work is registered through addSubscription and torn down in onDestroy.
 * Login and logout events reload only pages already marked as loaded.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.widget.MultiSwipeRefreshLayout;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 主页各Tab及列表分页的基类: 构造时创建根布局, 可选的下拉刷新(swipe_refresh_layout)
 */
public abstract class BasePager {
    public final RestApiService apiService = RestApiService.getInstance();
    public Context context;
    public Activity activity;
    /**
     * 数据是否已加载过, 首次显示时加载
     */
    public boolean isLoaded;
    MultiSwipeRefreshLayout refreshLayout;
    private final View rootView;
    private CompositeSubscription subscriptions;

    public BasePager(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // createView runs inside this constructor, before any subclass constructor body or field
        // initializer, so subclasses must set up what it needs within createView itself, as
        // HomePager does.
        rootView = createView();
        // Layouts without swipe_refresh_layout leave refreshLayout null, which turns setRefreshing
        // into a no-op and skips bindScrollChild.
        refreshLayout = (MultiSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary);
            refreshLayout.setOnRefreshListener(new PagerRefreshListener(this));
            bindScrollChild();
        }
    }

    public abstract View createView();

    public abstract void loadData();

    public View getRootView() {
        return rootView;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 下拉刷新的内容控件, 有刷新布局时调用
     */
    protected void bindScrollChild() {
    }

    /**
     * 下拉刷新
     */
    protected void onPullRefresh() {
        loadData();
    }

    /**
     * 加载结束
     */
    public void onRefresh() {
        setRefreshing(false);
    }

    public void hideLoading() {
        setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            if (refreshing) {
                // Starting waits 300 ms and stopping waits 1000 ms, each through a runnable posted
                // on the refresh layout, so a stop issued together with a start lands after it.
                refreshLayout.postDelayed(new StartRefreshRunnable(this), 300);
            } else {
                refreshLayout.postDelayed(new StopRefreshRunnable(this), 1000);
            }
        }
    }

    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            // Created on first use; after onDestroy, CompositeSubscription unsubscribes anything
            // added to it at once.
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * 登录后已加载过的页面重新加载
     */
    public void onLoginEvent(LoginEvent event) {
        if (isLoaded) {
            loadData();
        }
    }

    public void onExitLoginEvent(ExitLoginEvent event) {
        if (isLoaded) {
            loadData();
        }
    }

    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
