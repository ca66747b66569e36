/*
 * Public double fields tatalCapital, todayProfit and cumulativeProfit summarising account assets.
 */
package com.dratalin.user.app.bean;

// 账户资产
public class UserAccountInfo {
    public double tatalCapital;
    public double todayProfit;
    public double cumulativeProfit;
}
