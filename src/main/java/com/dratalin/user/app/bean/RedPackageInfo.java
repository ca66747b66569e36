/*
 * Mutable red-packet record with public fields: BigDecimal amounts, int status, type code and
 * label, and end time as text and Long.
 */
package com.dratalin.user.app.bean;

import java.math.BigDecimal;

// 红包
public class RedPackageInfo {
    public Integer id;
    public BigDecimal money;
    public BigDecimal useMoney;
    public int status;
    public String activityType;
    public String activityTypeStr;
    public String endTimeStr;
    public Long createTime;
    public Long endTime;
}
