/*
 * Invite-detail screen that lists invited people. onCreate creates the adapter over invitedList,
 * installs a RewardPresenter with type "count" and turns the refresh indicator on. Results come
 * back through the InviteView callbacks. showRelations replaces the list contents, switches the
 * adapter between empty and content states and, when there are entries, posts an InviteFriendEvent
 * and updates the count label. finish hands the list size back to the caller with result code 1.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.InviteFriendEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.InvitedBean;
import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.bean.MoneyRewordsBean;
import com.dratalin.user.app.contract.InviteContract;
import com.dratalin.user.app.account.RewardPresenter;
import com.dratalin.user.app.ui.adapter.InvitedAdapter;
import com.dratalin.user.app.ui.base.SwipeRefreshBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteDetailActivity extends SwipeRefreshBaseActivity implements
        InviteContract.InviteView {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.num_invited_people)
    TextView num_invited_people;
    private InvitedAdapter adapter;
    private List<InvitedBean> invitedList;


    @Override
    protected void initData() {
        // The list is registered with the refresh layout only when the base class has supplied
        // one.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setScrollUpChild(mListView);
        }
    }

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("邀请明细");
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // invitedList is created in initAdapter during onCreate, so finish must not run before
        // that point or size() throws NullPointerException. Result code 1 and the "num" extra are
        // what InviteFriendActivity checks for request 1.
        intent.putExtra("num",invitedList.size());
        setResult(1, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityCollector.onActivityCreated(this);
        // The adapter and list are set up before the presenter is installed, so they exist before
        // any view callback uses them.
        initAdapter();
        Map<String, String> map = new HashMap<>();
        map.put("type", "count");
        setPresenter(new RewardPresenter(this, map, 1));
        setRefreshing(true);
    }

    private void initAdapter() {
        invitedList = new ArrayList<>();
        adapter = new InvitedAdapter(this, invitedList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull only clears the indicator. No new request is made here.
        setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        mListView.setBackgroundColor(Color.WHITE);
        adapter.setState(InvitedAdapter.STATE_EMPTY);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRewards(MoneyRewordsBean rewards) {

    }

    @Override
    public void showRelations(InvitedRelationBean invited) {
        invitedList.clear();
        // invited.data must not be null, because addAll on null throws NullPointerException. The
        // old entries are cleared first, so each response replaces the list rather than adding to
        // it.
        invitedList.addAll(invited.data);
        // With no entries the count label is left alone and no event is posted. With 3 entries the
        // label reads "3人" and the event carries num 3.
        if (invitedList.size() == 0) {
            mListView.setBackgroundColor(Color.WHITE);
            adapter.setState(InvitedAdapter.STATE_EMPTY);
        } else {
            mListView.setBackgroundColor(Color.TRANSPARENT);
            adapter.setState(InvitedAdapter.STATE_CONTENT);
            //reset Text
            EventBus.getDefault().post(new InviteFriendEvent(invitedList.size()));
            num_invited_people.setText(invitedList.size()+"人");
        }
        // The adapter is notified once after either branch, so both the state change and the new
        // data are drawn.
        adapter.notifyDataSetChanged();
    }
}
