/*
 * Recommended product with its sold progress as a double.
 */
package com.dratalin.user.app.bean;

// 今日推荐产品
public class TodayProductBean {
    public Product product;
    /**
     * 已售进度, 0-100
     */
    public double progress;
}
