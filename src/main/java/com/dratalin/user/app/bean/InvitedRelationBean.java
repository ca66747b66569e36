/*
 * Pairs a count, kept as a String, with a list of InvitedBean entries.
 */
package com.dratalin.user.app.bean;

import java.util.List;

/***
 * 邀请好友列表返回内容
 */
public class InvitedRelationBean {

    public String count;
    public List<InvitedBean> data;
}
