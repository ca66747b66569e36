/*
 * Invite-friend screen. It shows the stored user's invite code, asks the API for the invite count
 * and sends taps to sharing, the rules web page, the detail list or the rewards screen. The
 * invited-count label is updated in two ways: by an InviteFriendEvent posted from
 * InviteDetailActivity, and by that activity's result for request code 1. The screen registers
 * with EventBus in onCreate and unregisters in onDestroy, so events only reach it while it is
 * alive.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.InviteFriendEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareHelper;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.index.AdsActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class InviteFriendActivity extends ToolbarActivity {


    @BindView(R.id.ll_detail_invite)
    LinearLayout ll_detail_invite;
    @BindView(R.id.detail_invite_num)
    TextView detail_invite_num;
    @BindView(R.id.tv_my_invite_code)
    TextView tv_my_invite_code;
    @BindView(R.id.money_rewords)
    TextView money_rewords;
    @BindView(R.id.action_rule)
    LinearLayout action_rule;
    @BindView(R.id.btn_invite_friend)
    TextView btn_invite_friend;

    /**
     * Null when SharedPrefs holds no user. In that case no code is shown and no count request is
     * made.
     */
    private UserBean user;
    /**
     * Used as the default for the "num" extra when the detail screen's result carries none.
     */
    int invitedNum = 0;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("好友邀请");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        // Registration comes after binding, so onEventMainThread always has detail_invite_num
        // available.
        EventBus.getDefault().register(this);
        loadUser();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadUser() {
        user = SharedPrefs.getInstance().getUserBean();
        if (user != null) {
            tv_my_invite_code.setText(user.getInvitedcode());
            loadInviteCount();
        }
    }

    /**
     * 获取邀请好友的数量
     */
    private void loadInviteCount() {
        Map<String, String> map = new HashMap<>();
        // The uid is turned into a string by adding "", because the request map holds only
        // strings.
        map.put("uid", user.getUid() + "");
        map.put("type", "count");
        addSubscription(apiClient.getInvitedRelation(map, new InviteCountCallback(this)));
    }

    @OnClick({R.id.ll_detail_invite, R.id.money_rewords, R.id.action_rule, R.id.btn_invite_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_friend:
                shareInvite();
                break;
            //邀请规则
            case R.id.action_rule:
                // The rules row opens AdsActivity with the rules URL, sharing turned off and a
                // fixed title. It does not open ActionRulesActivity.
                Intent intent = new Intent(this, AdsActivity.class);
                intent.putExtra("url", RetrofitClient.rulesAppUrl);
                intent.putExtra("isShare",false);
                intent.putExtra("title","邀请规则");
                startActivity(intent);
                break;
            //邀请明细
            case R.id.ll_detail_invite:
                // Request code 1 is the value onActivityResult checks before reading the returned
                // count.
                startActivityForResult(new Intent(this, InviteDetailActivity.class), 1);
                break;
            case R.id.money_rewords:
                startActivity(new Intent(this, MoneyRewordsActivity.class));
                break;
        }
    }


    private void shareInvite() {
        ShareHelper mShare = new ShareHelper(InviteFriendActivity.this);
        mShare.share(R.mipmap.icon, "示例金融财富管理平台",
                "【示例金融】 - 好友邀你来拿红包，直抵本金！注册领红包。",
                RetrofitClient.shareIndexUrl)
                .showShareDialog();
    }

    /**
     * The EventBus onEventMainThread naming convention delivers the event on the main thread, so
     * the label can be set directly.
     */
    public void onEventMainThread(InviteFriendEvent event) {
        detail_invite_num.setText("邀请了" + event.num + "人");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the detail screen's result code 1 is accepted. For example, if it finishes with 5
        // entries the label reads "邀请了5人", and with an empty list it reads "邀请了0人". This
        // overwrites any text set earlier by an event.
        if (requestCode == 1 && resultCode == 1) {
            detail_invite_num.setText("邀请了" + data.getIntExtra("num", invitedNum) + "人");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
