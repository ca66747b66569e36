/*
 * Serializable logged-in user: ids, contact data, invite code, last login text, a session token
 * and a chat token, with nested UserInfo and FinancialPlanner. Only chatToken, userInfo and
 * financialPlanner have setters. UserManager replaces the latter two on the stored copy and writes
 * it back through SharedPrefs.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

// 登录用户
public class UserBean implements Serializable {
    /**
     * uid and fid are boxed and may be null.
     */
    private Integer uid;
    private Integer fid;
    private String mobile;
    private String email;
    private String invitedcode;
    private String lastLoginTimeStr;
    /**
     * token and chatToken are separate values; only chatToken can be changed here.
     */
    private String token;
    private String chatToken;
    private UserInfo userInfo;
    private FinancialPlanner financialPlanner;

    public Integer getUid() {
        return uid;
    }

    public Integer getFid() {
        return fid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getInvitedcode() {
        return invitedcode;
    }

    public String getLastLoginTimeStr() {
        return lastLoginTimeStr;
    }

    public String getToken() {
        return token;
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public FinancialPlanner getFinancialPlanner() {
        return financialPlanner;
    }

    public void setFinancialPlanner(FinancialPlanner financialPlanner) {
        this.financialPlanner = financialPlanner;
    }
}
