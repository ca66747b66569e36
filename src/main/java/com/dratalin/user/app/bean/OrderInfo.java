/*
 * Serializable, read-only order record. Amounts are BigDecimal, and sign and expiry times arrive
 * as preformatted strings. The order nests a Product and a UserBean, both Serializable, because
 * Java serialization of the order writes them too.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;
import java.math.BigDecimal;

// 订单
public class OrderInfo implements Serializable {
    /**
     * Boxed, so it is null when absent rather than 0.
     */
    private Integer oid;
    private String orderno;
    /**
     * Plain int: an absent value reads as 0.
     */
    private int orderstatus;
    private BigDecimal money;
    private BigDecimal redmoney;
    private BigDecimal tatalProfit;
    private Product product;
    private UserBean user;
    private String signtimeStr;
    private String expiretimeStr;

    public Integer getOid() {
        return oid;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public BigDecimal getRedmoney() {
        return redmoney;
    }

    public BigDecimal getTatalProfit() {
        return tatalProfit;
    }

    public Product getProduct() {
        return product;
    }

    public UserBean getUser() {
        return user;
    }

    public String getSigntimeStr() {
        return signtimeStr;
    }

    public String getExpiretimeStr() {
        return expiretimeStr;
    }
}
