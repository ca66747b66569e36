/*
 * Shared string constants: a preference key, a download service argument key, and app id, key and
 * secret values for the sharing platforms.
 */
package com.dratalin.user.app;

/**
 * 全局常量
 */
public class AppConstants {
    /**
     * 忽略的版本号(versionsId), SharedPrefs中以int保存
     */
    public static final String IGNORE_VERSION_CODE_KEY = "ignore_version_code";
    /**
     * DownloadService的boolean参数: 强制更新时下载进度通过EventBus发出
     */
    public static final String FORCE_UPDATE_KEY = "force_update";

    // 分享平台申请的应用key, 发布时填写
    public static final String QQ_APP_ID = "";
    public static final String QQ_APP_KEY = "";
    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
}
