/*
 * Screen that lists money rewards and shows their total. On create it binds views, attaches the
 * adapter to a list it owns, and installs a reward presenter with type "money". The presenter
 * reports through the InviteView methods; showRewards refills the list and switches the adapter
 * between its empty and content states.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.account.RewardPresenter;
import com.dratalin.user.app.bean.InvitedBean;
import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.bean.MoneyRewordsBean;
import com.dratalin.user.app.contract.InviteContract;
import com.dratalin.user.app.ui.adapter.InvitedAdapter;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyRewordsActivity extends SwipeRefreshBaseActivity implements InviteContract.InviteView {

    @BindView(R.id.num_rewords)
    TextView num_rewords;
    @BindView(R.id.listview)
    ListView mListView;


    /**
     * The adapter wraps invitedBeans directly, so showRewards changes that list in place and then
     * calls notifyDataSetChanged.
     */
    private InvitedAdapter adapter;

    ArrayList<InvitedBean> invitedBeans = new ArrayList<>();

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_rewords;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("红包奖励");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding must come before initListAdapter, because that method calls setAdapter on
        // mListView.
        ButterKnife.bind(this);
        initListAdapter();
        Map<String,String> params=new HashMap<>();
        params.put("type","money");
        // The presenter receives this view and the parameter map that holds only type=money.
        setPresenter(new RewardPresenter(this,params,2));
        setRefreshing(true);
    }

    @Override
    protected void initData() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setScrollUpChild(mListView);
    }


    private void initListAdapter() {
        adapter = new InvitedAdapter(this, invitedBeans);
        adapter.setType(1);
        mListView.setAdapter(adapter);
    }


    @Override
    public void showEmpty() {
        mListView.setBackgroundColor(Color.WHITE);
        adapter.setState(InvitedAdapter.STATE_EMPTY);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRelations(InvitedRelationBean invited) {

    }

    /**
     * Replaces the whole list with rewards.data instead of appending. An empty result shows the
     * empty state on a white background and leaves the total label unchanged. A non-empty result
     * shows the total; for example, money "12.5" shows "12.5元". The list background then turns
     * transparent.
     */
    @Override
    public void showRewards(MoneyRewordsBean rewards) {
        this.invitedBeans.clear();
        List<InvitedBean> invitedBeanList= rewards.data;
        this.invitedBeans.addAll(invitedBeanList);

        if (MoneyRewordsActivity.this.invitedBeans.size() == 0) {
            mListView.setBackgroundColor(Color.WHITE);
            adapter.setState(InvitedAdapter.STATE_EMPTY);
        } else {
            if(rewards.money!=null){
                num_rewords.setText(rewards.money+"元");
            }
            mListView.setBackgroundColor(Color.TRANSPARENT);
            adapter.setState(InvitedAdapter.STATE_CONTENT);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        setRefreshing(false);
    }
}
