package com.dratalin.user.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MultiSwipeRefreshLayout;

public abstract class SwipeRefreshBaseActivity extends ToolbarActivity {
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    public MultiSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initSwipeRefresh, which reads mSwipeRefreshLayout.
        ButterKnife.bind(this);

        initSwipeRefresh();
    }

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * Without a swipe_refresh_layout view this does nothing, and initData is never called, so such
     * a subclass must load its own data.
     */
    void initSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.colorPrimaryDark,
                    R.color.colorPrimary);

            initData();

            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshListener(this)
            );
        }
    }

    /**
     * 设置Refreshing状态
     */
    public void setRefreshing(boolean refreshing) {
        // Calls are ignored when there is no layout. Example: true at 0 ms posts a start at 300
        // ms, false at 100 ms posts a stop at 1100 ms.
        if (mSwipeRefreshLayout != null) {
            if (!refreshing) {
                // Hide the indicator
                mSwipeRefreshLayout.postDelayed(new StopRefreshRunnable(this), 1000);
            } else {
                // Show the indicator.
                mSwipeRefreshLayout.postDelayed(new StartRefreshRunnable(this), 300);
            }
        }
    }


}
