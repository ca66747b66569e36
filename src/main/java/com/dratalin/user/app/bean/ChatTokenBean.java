/*
 * Read-only holder for one chat token string, with no setter.
 */
package com.dratalin.user.app.bean;

// 聊天token
public class ChatTokenBean {
    private String chatToken;

    public String getChatToken() {
        return chatToken;
    }
}
