/*
 * Pairs a money amount, kept as a String, with a list of InvitedBean entries.
 */
package com.dratalin.user.app.bean;

import java.util.List;

public class MoneyRewordsBean {
    public String money;
    public List<InvitedBean> data;
}
