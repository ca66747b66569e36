/*
 * Serializable department record with private fields, getters and setters. Every String setter
 * trims its input and keeps null as null, while the Integer id is stored as given.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

public class Department implements Serializable {
	private static final long serialVersionUID = 7987077902820489738L;
	/**
	 * The id is boxed, so it stays null until setDid is called.
	 */
	private Integer did;

    private String name;

    private String address;

    private String picurl;

    private String city;

    private String telephone;

    private String pics;

    public Integer getDid() {
        return did;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Example: "  Head Office " is stored as "Head Office", and an all-space value becomes an
        // empty string.
        this.name = name == null ? null : name.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl == null ? null : picurl.trim();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone == null ? null : telephone.trim();
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics == null ? null : pics.trim();
    }

}
