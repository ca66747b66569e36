/*
 * Lazily created singleton that plugs into the RongIM chat SDK. init registers it as the location
 * provider and adds a text message template. When the SDK asks for a location, onStartLocation
 * keeps the SDK's callback and opens the location page; the callback stays readable through
 * getLocationCallback. openChat starts a private chat with the user's planner, looking first at
 * fields set by callers, then at the stored user.
 */
package com.dratalin.user.app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.ui.im.AMAPLocationActivity;
import com.dratalin.user.app.ui.im.ChatTextMessageProvider;

import io.rong.imkit.RongIM;

/**
 * 与理财师聊天(融云): 会话入口, 位置消息的定位
 */
public class AccountHelper implements RongIM.LocationProvider {
    private static AccountHelper instance;
    private UserBean user;
    private FinancialPlanner financialPlanner;
    private RongIM.LocationProvider.LocationCallback locationCallback;

    /**
     * synchronized so two first calls cannot each create an instance.
     */
    public static synchronized AccountHelper getInstance() {
        if (instance == null) {
            instance = new AccountHelper();
        }
        return instance;
    }

    /**
     * 会话页使用的位置选择和文本消息样式
     */
    public void init() {
        RongIM.setLocationProvider(this);
        RongIM.registerMessageTemplate(new ChatTextMessageProvider());
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setFinancialPlanner(FinancialPlanner financialPlanner) {
        this.financialPlanner = financialPlanner;
    }

    public RongIM.LocationProvider.LocationCallback getLocationCallback() {
        return locationCallback;
    }

    public void setLocationCallback(RongIM.LocationProvider.LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback callback) {
        locationCallback = callback;
        Intent intent = new Intent(context, AMAPLocationActivity.class);
        // Needed because context may not be an Activity, and starting an activity outside one
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开与我的理财师的会话
     */
    public void openChat(Activity activity) {
        FinancialPlanner planner = financialPlanner;
        if (planner == null) {
            // Without a set planner, the user field is used, or the stored UserBean if that is
            // null too.
            UserBean userBean = user != null ? user : SharedPrefs.getInstance(activity).getUserBean();
            planner = userBean == null ? null : userBean.getFinancialPlanner();
        }
        // A planner without fid cannot be chatted with, so the user sees a toast instead.
        if (planner == null || planner.getFid() == null) {
            ToastUtils.showToast(activity, "暂无理财师");
            return;
        }
        // An empty fname falls back to mobile as the chat title; the fid is turned into a string
        // id, e.g. 12 becomes "12".
        String title = TextUtils.isEmpty(planner.getFname()) ? planner.getMobile() : planner.getFname();
        RongIM.getInstance().startPrivateChat(activity, "" + planner.getFid(), title);
    }

    public void startChat(Activity activity) {
        openChat(activity);
    }

    public void sendMessage(Activity activity) {
        openChat(activity);
    }

    public void openAccount(Activity activity) {
        openChat(activity);
    }
}
