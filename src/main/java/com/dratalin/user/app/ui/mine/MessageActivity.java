/*
 * Shows the user's messages in a paged list with an empty-state view. onCreate binds the views and
 * builds the adapter over the messages list, attaching item-click and scroll listeners. It then
 * creates MessageListPresenter, hands it to the base class and turns refreshing on. Results arrive
 * through showMessages and showEmpty, and getCurrentPage reports the adapter's next page to the
 * view contract.
 */
package com.dratalin.user.app.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.contract.MessageContract;
import com.dratalin.user.app.account.MessageListPresenter;
import com.dratalin.user.app.ui.adapter.MessageAdapter;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends SwipeRefreshBaseActivity implements MessageContract.MessageView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    MessageAdapter adapter;

    Dialog deleteDialog;

    List<Message> messages;

    MessageListPresenter messagePresenter;
    /**
     * Reset to false by every showMessages call.
     */
    boolean loading = false;

    @BindView(R.id.empty_view)
    FrameLayout empty_view;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setScrollUpChild(recyclerview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("消息中心");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityCollector.onActivityCreated(this);
        // The adapter must exist before the presenter is set and refreshing starts, since
        // showMessages and getCurrentPage both use it.
        setupRecyclerView();
        messagePresenter = new MessageListPresenter(this);
        setPresenter(messagePresenter);
        setRefreshing(true);
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        // The adapter is given this list object, but showMessages passes new pages to
        // adapter.updateData, not to this field.
        messages = new ArrayList<>();
        adapter = new MessageAdapter(this, messages);
        adapter.setOnItemClickListener(new MessageItemListener(this));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new MessageScrollListener(this));

    }


    @Override
    public void onRefresh() {
        // Only stops the refresh indicator, and no reload is started in this method.
        setRefreshing(false);
    }

    /**
     * loading is cleared on every result. The empty view hides when items arrive. For an empty
     * result it shows only when the result replaces the list; after an empty appended page it keeps
     * its previous state.
     */
    @Override
    public void showMessages(List<Message> list, boolean append) {
        adapter.updateData(list, append);
        loading = false;
        if(list != null && list.size() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            if(!append) {
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showEmpty() {
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCurrentPage() {
        // Delegates to adapter.nextPage(), so the page number comes from the adapter rather than
        // from a field here.
        return adapter.nextPage();
    }
}
