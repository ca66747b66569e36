/*
 * Static account operations built on RestApiService. Each request's subscription goes into one
 * shared CompositeSubscription, so cancelRequests can stop all pending calls together. Profile and
 * planner refreshes write the reply into the stored UserBean through SharedPrefs and then post a
 * LoginEvent. Logout clears local session state, the IM connection and AccountHelper, then posts
 * ExitLoginEvent.
 */
package com.dratalin.user.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.UserInfo;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.user.StatusView;
import com.dratalin.user.app.contract.user.UserContract;
import com.dratalin.user.app.listener.FinancialPlannerCallback;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.ui.user.LoginActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import rx.subscriptions.CompositeSubscription;

/**
 * 用户登录, 注册, 用户信息和理财师刷新, 退出登录
 */
public class UserManager {
    /**
     * Not final: an unsubscribed CompositeSubscription immediately unsubscribes anything added
     * later, so cancelRequests must swap in a new one for later requests to run.
     */
    private static CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 登录; 成功时view.showUser, 失败时view.showLoading结束等待
     */
    public static void login(Map<String, String> params, final UserContract view) {
        subscriptions.add(RestApiService.getInstance().userLogin(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                view.showUser(user);
            }

            @Override
            public void onComplete() {
                view.showLoading();
            }
        }));
    }

    /**
     * 注册; 成功时view.showLoading进入注册成功页, 失败时view.showError
     */
    public static void register(final StatusView view, Map<String, String> params) {
        subscriptions.add(RestApiService.getInstance().userRegister(params, new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject entity) {
                view.hideLoading();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                view.showError();
            }
        }));
    }

    public static void submitRegistration(StatusView view, Map<String, String> params) {
        // Same as register, with the arguments in the other order.
        register(view, params);
    }

    public static void saveCredentials(Context context, String mobile, String password, String userJson) {
        // Note the argument order change: SharedPrefs takes userJson first, then mobile and
        // password.
        SharedPrefs.getInstance(context).saveCredentials(userJson, mobile, password);
    }

    /**
     * 刷新用户资料并保存, 发出LoginEvent(USERINFO_TYPE)
     */
    public static void fetchUserInfo(Context context) {
        // No stored user means not logged in, so no request is sent.
        if (SharedPrefs.getInstance(context).getUserBean() == null) {
            return;
        }
        subscriptions.add(RestApiService.getInstance().getUserInfo(new HashMap<String, String>(), new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Reads the stored user again at reply time, since it may have changed or been
                // cleared while the request was in flight; if none is stored, the reply is dropped
                // and no event is posted.
                UserBean user = SharedPrefs.getInstance().getUserBean();
                if (user != null) {
                    user.setUserInfo(userInfo);
                    SharedPrefs.getInstance().setUserBean(user);
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.USERINFO_TYPE));
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public static void refreshFinancialPlanner(Context context) {
        refreshFinancialPlannerWithCallback(context, null);
    }

    /**
     * 刷新我的理财师并保存, 发出LoginEvent(FINANCE_TYPE), 再交给callback
     */
    public static void refreshFinancialPlannerWithCallback(Context context, final FinancialPlannerCallback callback) {
        if (SharedPrefs.getInstance(context).getUserBean() == null) {
            return;
        }
        subscriptions.add(RestApiService.getInstance().getFinancialPlanner(new HashMap<String, String>(), new ResultCallback<FinancialPlanner>() {
            @Override
            public void onSuccess(FinancialPlanner planner) {
                UserBean user = SharedPrefs.getInstance().getUserBean();
                if (user != null) {
                    user.setFinancialPlanner(planner);
                    SharedPrefs.getInstance().setUserBean(user);
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.FINANCE_TYPE));
                }
                // The callback runs even when no user is stored anymore, and receives the planner
                // from the reply either way.
                if (callback != null) {
                    callback.onPlannerSelected(planner);
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public static void cancelRequests() {
        // Stops every request added so far, then starts a fresh container for later ones.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    /**
     * 清除登录用户和密码(保留账号), 断开聊天并忘记其理财师, 发出ExitLoginEvent
     */
    public static void logout(Context context) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        // The current user id goes in the mobile slot, so only the user json and password are
        // blanked.
        prefs.saveCredentials("", prefs.getUserId(), "");
        prefs.setChatToken("");
        RongIM.getInstance().logout();
        // Cleared so AccountHelper.openChat no longer uses the old account's user and planner and
        // falls back to SharedPrefs.
        AccountHelper.getInstance().setUser(null);
        AccountHelper.getInstance().setFinancialPlanner(null);
        // Posted last, after all state is cleared, so subscribers already see the logged-out
        // state.
        EventBus.getDefault().post(new ExitLoginEvent());
    }

    public static void logoutToLogin(Activity activity, int requestCode) {
        logout(activity);
        // The caller receives the login result in onActivityResult under requestCode.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }
}
