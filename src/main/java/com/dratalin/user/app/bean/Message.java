/*
 * Serializable, read-only message: int id, title, content, and a boxed Long createTime that can be
 * null, so check before unboxing.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

// 消息
public class Message implements Serializable {
    private int id;
    private String title;
    private String content;
    private Long createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
