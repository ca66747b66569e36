/*
 * Hosts the four-tab main screen: a ViewPager fed by TabPagerAdapter and driven by an icon
 * indicator. Pagers come from PagerFactory and load their data the first time their tab is
 * selected. Sticky EventBus events for pushes, kick-outs, login, logout, unread counts, products
 * and downloads arrive here, and several are passed on as small tasks posted to a static Handler.
 * checkLoginState re-reads the user from SharedPrefs, uploads the push device token once per login
 * and connects the chat client with a stored or newly requested token.
 */
package com.dratalin.user.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.ActionEvent;
import com.dratalin.user.app.Event.DownloadEvent;
import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.IMPushEvent;
import com.dratalin.user.app.Event.KICKOUTEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.Event.MineEvent;
import com.dratalin.user.app.Event.PushEvent;
import com.dratalin.user.app.Event.UnreadMessageEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.account.UpdateCheckPresenter;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.contract.UpdateContract;
import com.dratalin.user.app.ui.adapter.TabPagerAdapter;
import com.dratalin.user.app.ui.base.BaseActivity;
import com.dratalin.user.app.ui.pager.BasePager;
import com.dratalin.user.app.ui.pager.DepartmentPager;
import com.dratalin.user.app.ui.pager.HomePager;
import com.dratalin.user.app.ui.pager.MinePager;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.ui.user.LoginActivity;
import com.dratalin.user.app.widget.UpdateDialogView;
import com.huaxiafinance.lc.bottomindicator.IconTabIndicator;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;

/**
 * 主页面: 首页, 财富, 门店, 我的四个Tab
 */
public class MainActivity2 extends BaseActivity implements UpdateContract.UpdateView {
    /**
     * Static, and replaced on every onCreate. It runs the posted tasks and gets message 0 two
     * seconds after the first back press.
     */
    static Handler handler;
    /**
     * Set by the first back press; a press while it is true finishes the activity.
     */
    static boolean isExit = false;

    /**
     * 登录用户的json, 为空表示未登录
     */
    String user;
    UserBean userInfo;
    int imRetryCount = 0;
    /**
     * 正在请求聊天token或连接聊天服务器
     */
    boolean imConnecting;
    /**
     * 推送的设备号, 已登录时上传, 每次登录一次
     */
    String deviceToken;
    /**
     * Cleared on logout so that the next login uploads the token again.
     */
    boolean deviceTokenSent;
    /**
     * 当前的Tab, 未登录时点"我的"回到这里
     */
    int currentTab;
    UpdateCheckPresenter presenter;
    IconTabIndicator mIndicator;
    Dialog dialog;
    private UpdateDialogView updateDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityCollector.onActivityCreated(this);
        // Created first, because the push callback and the start task below post to it.
        handler = new Handler(new MainMessageCallback());
        user = SharedPrefs.getInstance().getUser();
        userInfo = SharedPrefs.getInstance().getUserBean();
        presenter = new UpdateCheckPresenter(this);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 3 keeps the other three tab pages alive beside the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TabPagerAdapter(this));
        mIndicator = (IconTabIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(viewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 未登录时"我的"打开登录页, 登录后回到"我的"
                if (position == PagerFactory.MINE_TAB && TextUtils.isEmpty(SharedPrefs.getInstance().getUser())) {
                    // The indicator returns to the previous tab before login opens, so currentTab
                    // keeps its old value; LoginActivity is told from=3.
                    mIndicator.setCurrentItem(currentTab);
                    startActivity(new Intent(MainActivity2.this, LoginActivity.class).putExtra("from", 3));
                    return;
                }
                currentTab = position;
                BasePager pager = PagerFactory.getPager(MainActivity2.this, position);
                // isLoaded keeps each pager from reloading every time its tab is selected again.
                if (!pager.isLoaded) {
                    pager.loadData();
                    pager.isLoaded = true;
                }
            }
        });
        // The starting tab comes from the launch intent and defaults to 0.
        int item = getIntent().getIntExtra("item", 0);
        mIndicator.setCurrentItem(item);

        // Sticky registration also delivers sticky events that were posted before this activity
        // registered.
        EventBus.getDefault().registerSticky(this);
        PushAgent.getInstance(this).register(new PushAgent.RegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Posting makes both the field write and the upload run on the handler's thread.
                handler.post(new DeviceTokenTask(MainActivity2.this, deviceToken));
            }
        });
        // Queued after the rest of onCreate, together with the starting tab.
        handler.post(new MainStartTask(this, item));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent, and the tab changes only when
        // item is present.
        setIntent(intent);
        if (intent.hasExtra("item")) {
            mIndicator.setCurrentItem(intent.getIntExtra("item", 0));
        }
    }

    /**
     * 关闭主页面以外的页面
     */
    void clearActivityStack() {
        ActivityCollector.finishAll(this);
    }

    /**
     * 检查登录状态的变化: 重新读取登录用户, 已登录时连接聊天服务器
     */
    void checkLoginState() {
        user = SharedPrefs.getInstance().getUser();
        userInfo = SharedPrefs.getInstance().getUserBean();
        uploadDeviceToken();
        // Skipped when signed out, when a connection is already under way or when a chat client
        // already exists; the device-token upload above runs in every case.
        if (userInfo == null || imConnecting || RongIM.getInstance().getRongIMClient() != null) {
            return;
        }
        // Set before either path, so a second login event during the request does not start
        // another connection.
        imConnecting = true;
        String chatToken = SharedPrefs.getInstance().getChatToken();
        if (TextUtils.isEmpty(chatToken)) {
            // With no saved chat token the presenter is asked for one; otherwise the saved token
            // is used to connect directly.
            presenter.requestChatToken(userInfo);
        } else {
            showChatToken(chatToken);
        }
    }

    void uploadDeviceToken() {
        // The flag is set before the call, so a failed upload is not retried here until logout
        // clears it.
        if (userInfo != null && deviceToken != null && !deviceTokenSent) {
            deviceTokenSent = true;
            presenter.uploadDeviceToken(deviceToken);
        }
    }

    @Override
    public void showUpdate(AppUpdateBean appUpdate) {
        dialog = new Dialog(this, R.style.loadingDialogTheme);
        updateDialogView = new UpdateDialogView(this, appUpdate, dialog);
        dialog.setContentView(updateDialogView);
        if (appUpdate.isForceUpdate == 0) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogBackKeyListener(this));
        }
        // The dialog is built here, but it is shown later through the posted task.
        handler.post(new ShowDialogTask(this));
    }

    @Override
    public void showChatToken(String token) {
        // The result of the connection is handled by ImConnectCallback.
        RongIM.connect(token, new ImConnectCallback(this));
    }

    @Override
    public void onRefresh() {
    }

    public void onEventMainThread(PushEvent event) {
        handler.post(new PushEventTask(this, event));
    }

    public void onEventMainThread(IMPushEvent event) {
        handler.post(new IMPushTask(this, event));
    }

    public void onEventMainThread(KICKOUTEvent event) {
        // Removed as a sticky event before it is handled, so later registrations do not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        handler.post(new KickoutTask(this, event));
    }

    public void onEventMainThread(MainEvent event) {
        // A negative item keeps the current tab; a non-empty to also posts MainEventTask.
        if (event.item >= 0) {
            mIndicator.setCurrentItem(event.item);
        }
        if (!TextUtils.isEmpty(event.to)) {
            handler.post(new MainEventTask(this, event));
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // The user is re-read before the pagers are told about the login.
        checkLoginState();
        PagerFactory.onLogin(event);
    }

    public void onEventMainThread(ExitLoginEvent event) {
        user = "";
        userInfo = null;
        // Clearing these flags lets the next login upload the device token and connect chat again.
        // The saved chat token is not touched here.
        deviceTokenSent = false;
        imConnecting = false;
        PagerFactory.onExitLogin(event);
        // "我的"只给已登录用户看
        if (currentTab == PagerFactory.MINE_TAB) {
            mIndicator.setCurrentItem(PagerFactory.HOME_TAB);
        }
    }

    public void onEventMainThread(MineEvent event) {
        ((MinePager) PagerFactory.getPager(this, PagerFactory.MINE_TAB)).onMineEvent(event);
    }

    public void onEventMainThread(UnreadMessageEvent event) {
        ((HomePager) PagerFactory.getPager(this, PagerFactory.HOME_TAB)).showUnread(event.unread);
    }

    /**
     * 推送或活动页指定的产品
     */
    public void onEventMainThread(ActionEvent event) {
        // Removed so that a later registration does not show the product again.
        EventBus.getDefault().removeStickyEvent(event);
        HomePager homePager = (HomePager) PagerFactory.getPager(this, PagerFactory.HOME_TAB);
        homePager.showProductById(event.pid);
    }

    public void onEventMainThread(DownloadEvent event) {
        // updateDialogView exists only once showUpdate has run.
        if (updateDialogView != null) {
            updateDialogView.setProgress(event.progress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On the department request the resultCode is not checked; a non-empty city is saved under
        // lastCity and passed to the pager. Request 1 with RESULT_OK reloads the "mine" pager.
        if (requestCode == DepartmentPager.DEPARTMENT_TYPE && data != null) {
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                SharedPrefs.getInstance().putString("lastCity", city);
                ((DepartmentPager) PagerFactory.getPager(this, PagerFactory.DEPARTMENT_TAB)).setCity(city);
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            PagerFactory.getPager(this, PagerFactory.MINE_TAB).loadData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows the toast and schedules message 0 two seconds later; a press
            // while the flag is still set finishes the activity.
            if (!isExit) {
                isExit = true;
                ToastUtils.showToast(this, "再按一次退出程序");
                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loop is fixed at four, one pass per tab pager.
        for (int tab = 0; tab < 4; tab++) {
            PagerFactory.getPager(this, tab).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (int tab = 0; tab < 4; tab++) {
            PagerFactory.getPager(this, tab).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerSticky call in onCreate.
        EventBus.getDefault().unregister(this);
        presenter.onAppExit();
        PagerFactory.destroyAll();
    }
}
