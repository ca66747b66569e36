/*
 * Holds one invited user's record. createTime and rewardTime are boxed Longs and can be null,
 * while id and isBuy default to 0.
 */
package com.dratalin.user.app.bean;

import java.math.BigDecimal;

public class InvitedBean {
    public Long createTime;
    public int id;
    public String invitedcode;
    public int isBuy;
    public BigDecimal money;
    public String realName;
    public Long rewardTime;
    public String uid;
    public String userName;
}
