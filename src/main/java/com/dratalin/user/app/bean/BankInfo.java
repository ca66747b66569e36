/*
 * Plain holder for one bank entry's id, value, label, description and type.
 */
package com.dratalin.user.app.bean;

// 银行卡开户银行信息
public class BankInfo {
    public int id;
    public String value;
    public String label;
    public String description;
    public String type;
}
