/*
 * Keeps one private preferences file behind a lazily created singleton. It holds the signed-in
 * user as Gson JSON, the login account, a password digest, the chat token and other settings.
 * saveCredentials writes the three login keys together, and matchesPassword later recomputes the
 * digest using the stored account. The commit methods write synchronously, while putString(String,
 * String) uses apply.
 */
package com.dratalin.user.app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.bean.UserBean;

/**
 * 本地配置: 登录用户(json), 登录账号和密码摘要, 聊天token及其它设置
 */
public class SharedPrefs {
    private static final String NAME = "hxxc_config";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_CHAT_TOKEN = "chatToken";

    /**
     * Created on the first getInstance call; later calls ignore the context they pass.
     */
    private static SharedPrefs instance;
    private final SharedPreferences preferences;

    private SharedPrefs(Context context) {
        // Holds the application context, so the singleton keeps no reference to the caller's
        // activity.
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

    /**
     * 登录密码的摘要(SHA-256, 以账号加盐), 未登录时为空; 明文密码不落盘
     */
    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, "");
    }

    /**
     * 输入的登录密码是否与登录时保存的摘要一致
     */
    public boolean matchesPassword(String password) {
        // An empty stored digest makes every input fail. Otherwise the input is hashed with the
        // currently stored account, so changing that account alone stops the old digest from
        // matching.
        return !TextUtils.isEmpty(getPassword()) && getPassword().equals(digest(getUserId(), password));
    }

    public void saveCredentials(String userJson, String userName, String password) {
        // commit finishes the write before returning. The digest uses the same userName stored
        // here, which matchesPassword relies on.
        preferences.edit().putString(KEY_USER, userJson).putString(KEY_USER_ID, userName)
                .putString(KEY_PASSWORD, digest(userName, password)).commit();
    }

    private static String digest(String userName, String password) {
        // A null or empty password gives an empty digest, which matchesPassword treats as not
        // logged in.
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the hash as a positive number. %064x pads with leading zeros to 64
            // hex digits, so a hash starting with a zero byte keeps its full length.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public UserBean getUserBean() {
        String user = getUser();
        // Each call parses with a new Gson and returns a new object, and malformed JSON throws
        // from Gson.
        return TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, UserBean.class);
    }

    public void setUserBean(UserBean userBean) {
        // Null stores an empty string, which getUser and getUserBean read as signed out.
        commitString(KEY_USER, userBean == null ? "" : new Gson().toJson(userBean));
    }

    public String getChatToken() {
        return preferences.getString(KEY_CHAT_TOKEN, "");
    }

    public void setChatToken(String chatToken) {
        commitString(KEY_CHAT_TOKEN, chatToken);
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
        // apply writes asynchronously, unlike the commit methods below.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 整数按int保存, 用getInt读取
     */
    public void putString(String key, int value) {
        // The value is stored as an int, so reading this key with getString throws
        // ClassCastException.
        commitInt(key, value);
    }

    /**
     * 立即写入
     */
    public void commitString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void commitString(String key, int value) {
        commitInt(key, value);
    }

    public void commitInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void commitBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
