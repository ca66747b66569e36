/*
 * Serializable user profile: name, contact, id card, personal data, real-name status and the bound
 * bank card with its bank, province, city and branch. Setters exist only for realname, email,
 * icon, identitycard, rnastatus, bindcardstatus and the bank fields; the rest is read-only.
 * UserManager.fetchUserInfo replaces the whole object in the stored UserBean.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

// 用户资料
public class UserInfo implements Serializable {
    private String realname;
    private String mobile;
    private String email;
    private String icon;
    private String identitycard;
    private String nationality;
    private String occupation;
    private String address;
    /**
     * gender and marriagestatus are plain ints, so a missing value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int gender;
    private int marriagestatus;
    /**
     * Boxed Long, null when absent.
     */
    private Long birthday;
    /**
     * rnastatus is a plain int defaulting to 0, while bindcardstatus below is a boxed Integer that
     * can be null; check it before unboxing.
     */
    private int rnastatus;
    private Integer bindcardstatus;
    /**
     * bank, bankcard, bankprovince, bankcity and branch describe one card; set them together so
     * they stay consistent.
     */
    private String bank;
    private String bankcard;
    private String bankprovince;
    private String bankcity;
    private String branch;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdentitycard() {
        return identitycard;
    }

    public void setIdentitycard(String identitycard) {
        this.identitycard = identitycard;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getAddress() {
        return address;
    }

    public int getGender() {
        return gender;
    }

    public int getMarriagestatus() {
        return marriagestatus;
    }

    public Long getBirthday() {
        return birthday;
    }

    public int getRnastatus() {
        return rnastatus;
    }

    public void setRnastatus(int rnastatus) {
        this.rnastatus = rnastatus;
    }

    public Integer getBindcardstatus() {
        return bindcardstatus;
    }

    public void setBindcardstatus(Integer bindcardstatus) {
        this.bindcardstatus = bindcardstatus;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public void setBankprovince(String bankprovince) {
        this.bankprovince = bankprovince;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

}
