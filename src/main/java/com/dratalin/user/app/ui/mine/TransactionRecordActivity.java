/*
 * Lists the user's transaction records in a RecyclerView, with an empty view when there is nothing
 * to show. onCreate binds the views, builds the list and adapter, then creates a
 * TransactionListPresenter and starts refreshing. showTransactions and showEmpty update the list
 * and the empty view, and getCurrentPage returns the adapter's next page. The adapter holds the
 * rows shown.
 */
package com.dratalin.user.app.ui.mine;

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
import com.dratalin.user.app.contract.TransactionContract;
import com.dratalin.user.app.account.TransactionListPresenter;
import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.ui.adapter.TradeAdapter;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 交易记录
 */
public class TransactionRecordActivity extends SwipeRefreshBaseActivity implements TransactionContract.TransactionView{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;

    TransactionListPresenter transactionPresenter;
    List<TransactionFlowing> transactions;
    TradeAdapter adapter;
    
    boolean loading = false;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected void initData() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setScrollUpChild(recyclerview);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_trade_record;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("交易记录");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        // The list and adapter are built before the presenter exists and refreshing starts,
        // because showTransactions and getCurrentPage dereference adapter.
        initRecycler();
        transactionPresenter = new TransactionListPresenter(this);
        setPresenter(transactionPresenter);
        setRefreshing(true);
    }

    private void initRecycler(){
        transactions = new ArrayList<>();
        adapter = new TradeAdapter(this, transactions);
        adapter.setOnItemClickListener(new TransactionRecordItemListener(this));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that changes to its content do not change its own size, so
        // it can skip a full layout pass on each update.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new TransactionRecordScrollListener(this));
    }

    @Override
    public void onRefresh() {
        setRefreshing(false);
    }


    @Override
    public void showTransactions(List<TransactionFlowing> list, boolean append) {
        adapter.updateData(list,append);
        // Cleared after every result, whether the list is empty or not.
        loading = false;
        
        if(list!=null && list.size()>0){
            empty_view.setVisibility(View.GONE);
        }else{
            // An empty or null page while appending leaves the rows already shown, so the empty
            // view appears only when a replace brings no rows. For example, appending an empty
            // page after 20 rows keeps those 20 rows visible.
            if(!append){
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
        return adapter.nextPage();
    }
}
