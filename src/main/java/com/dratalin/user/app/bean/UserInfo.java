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
    private int gender;
    private int marriagestatus;
    private Long birthday;
    private int rnastatus;
    private Integer bindcardstatus;
    private String bank;
    private String bankcard;
    private String bankprovince;
    private String bankcity;
    private String branch;

    public String getRealname() {
        return realname;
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

    public Integer getBindcardstatus() {
        return bindcardstatus;
    }

    public String getBank() {
        return bank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public String getBankcity() {
        return bankcity;
    }

    public String getBranch() {
        return branch;
    }

}
