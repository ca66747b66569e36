/*
 * Shows a Rong IM conversation screen for the user's financial planner. onCreate reads the
 * conversation type and target id from the launch Uri and points the conversation fragment at
 * them. It then either reuses an existing Rong client or connects with the stored chat token, and
 * RongConnectCallback points the fragment at the conversation again once connected. The toolbar
 * title comes from the cached planner, and a refresh stores the latest planner in AccountHelper.
 */
package com.dratalin.user.app.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 咨询理财师
 */

public class ChatActivity extends ToolbarActivity {

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * The title tries the first name, then the username, then the mobile, and uses the mobile even
     * if it is empty. A missing planner leaves the title unchanged; only a missing user gives the
     * generic chat title.
     */
    @Override
    protected void initViews() {
        UserBean userBean = SharedPrefs.getInstance().getUserBean();
        if (userBean != null) {
            FinancialPlanner financialPlanner = userBean.getFinancialPlanner();
            Logger.log("理财师信息" + financialPlanner);
            if (financialPlanner != null) {
                if (!TextUtils.isEmpty(financialPlanner.getFname()))
                    toolbarTitle.setText(financialPlanner.getFname());
                else if (!TextUtils.isEmpty(financialPlanner.getUsername()))
                    toolbarTitle.setText(financialPlanner.getUsername());
                else
                    toolbarTitle.setText(financialPlanner.getMobile());
            }
        } else {
            toolbarTitle.setText("聊天");
        }
    }

    private Fragment conversationFragment;

    /**
     * These are package-visible so RongConnectCallback can read them after an asynchronous
     * connect. parseIntent fills them before handleIntent runs, since both that method and the
     * connect callback pass them to setConversationUri.
     */
    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        Intent intent = getIntent();
        conversationFragment = getSupportFragmentManager().findFragmentById(R.id.conversation);

        AccountHelper.getInstance().init();

        parseIntent(intent);

        handleIntent(intent);

        // The planner refresh is asynchronous. PlannerSelectListener stores the result in the
        // AccountHelper singleton initialised above, but the title set in initViews is not changed
        // by it.
        UserManager.refreshFinancialPlannerWithCallback(this, new PlannerSelectListener(this));

    }

    private void parseIntent(Intent intent) {
        targetId = intent.getData().getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().
                toUpperCase(Locale.ENGLISH));
        setConversationUri(conversationType, targetId);
    }


    /**
     * Builds the same Uri shape from the type and target and hands it to the conversation
     * fragment. It can be called up to three times for one launch: from parseIntent, from
     * handleIntent and after a successful connect.
     */
    final void setConversationUri(Conversation.ConversationType type, String targetId) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .build();

        fragment.setUri(uri);
    }

    private void handleIntent(Intent intent) {
        String token = SharedPrefs.getInstance().getChatToken();

        // Only Uris with the rong scheme are acted on. A screen opened with push=true always
        // connects; otherwise an existing client is reused, and a connect happens only when there
        // is none.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                connectRongIM(token);
            } else {
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    setConversationUri(conversationType, targetId);
                } else {
                    connectRongIM(token);
                }
            }
        }
    }

    private void connectRongIM(String token) {
        // only connect from the main process
        if (getApplicationInfo().packageName.equals(MoneyFormatter.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongConnectCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
