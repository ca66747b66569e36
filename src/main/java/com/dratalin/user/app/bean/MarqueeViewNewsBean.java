/*
 * Serializable, read-only notice with a title, a creation time already formatted as text, and
 * wapcontent body text.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

// 平台公告
public class MarqueeViewNewsBean implements Serializable {
    private String title;
    private String createTimeString;
    private String wapcontent;

    public String getTitle() {
        return title;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getWapcontent() {
        return wapcontent;
    }
}
