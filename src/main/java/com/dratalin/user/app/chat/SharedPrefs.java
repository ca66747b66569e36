package com.dratalin.user.app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.bean.UserBean;

/**
 * 本地配置: 登录用户(json), 登录账号和密码, 聊天token及其它设置
 */
public class SharedPrefs {
    private static final String NAME = "hxxc_config";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_CHAT_TOKEN = "chatToken";

    private static SharedPrefs instance;
    private final SharedPreferences preferences;

    private SharedPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        return getInstance(HXXCApplication.getInstance());
    }

    public static synchronized SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    /**
     * 登录用户的json, 未登录时为空
     */
    public String getUser() {
        return preferences.getString(KEY_USER, "");
    }

    /**
     * 登录账号(手机号)
     */
    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, "");
    }

    public void saveCredentials(String userJson, String userName, String password) {
        preferences.edit().putString(KEY_USER, userJson).putString(KEY_USER_ID, userName)
                .putString(KEY_PASSWORD, password).commit();
    }

    public UserBean getUserBean() {
        String user = getUser();
        return TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, UserBean.class);
    }

    public void setUserBean(UserBean userBean) {
        putString2(KEY_USER, userBean == null ? "" : new Gson().toJson(userBean));
    }

    public String getChatToken() {
        return preferences.getString(KEY_CHAT_TOKEN, "");
    }

    public void setChatToken(String chatToken) {
        putString2(KEY_CHAT_TOKEN, chatToken);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 整数按int保存, 用getInt读取
     */
    public void putString(String key, int value) {
        putInt2(key, value);
    }

    /**
     * 立即写入
     */
    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putString2(String key, int value) {
        putInt2(key, value);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
