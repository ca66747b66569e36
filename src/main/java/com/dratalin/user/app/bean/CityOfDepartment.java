package com.dratalin.user.app.bean;

/**
 * Same fields as FinancerProvince.FinancerCity, but neither Serializable nor nested.
 */
public class CityOfDepartment {
    public int id;
    public String code;
    public String name;
    public String nameen;
    public String shortnameen;
    public int order;
    public int parentid;
}
