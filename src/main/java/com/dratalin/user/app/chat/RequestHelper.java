/*
 * Copies request parameters without null values, then adds the signed-in user's uid and token read
 * from SharedPrefs. A uid the caller already passed is kept, but a stored token replaces any token
 * the caller passed.
 */
package com.dratalin.user.app.chat;

import com.dratalin.user.app.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数: 去掉空值, 登录后加上用户的uid和登录token
 */
public class RequestHelper {

    public static Map<String, String> buildRequestParams(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        UserBean user = SharedPrefs.getInstance().getUserBean();
        if (user != null) {
            if (user.getUid() != null && !result.containsKey("uid")) {
                // Appending "" turns the uid into text whatever its type.
                result.put("uid", user.getUid() + "");
            }
            if (user.getToken() != null) {
                result.put("token", user.getToken());
            }
        }
        return result;
    }
}
