/*
 * Serializable, read-only transaction record that keeps values in two forms. money, payMoney and
 * redMoney are BigDecimal, while moneyStr, payMoneyStr and typeStr are ready text. No field is
 * derived from another here, so each form is exactly what was stored.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;
import java.math.BigDecimal;

// 交易流水
public class TransactionFlowing implements Serializable {
    /**
     * Status and type values are strings, so compare them with equals, not ==.
     */
    private String payStatus;
    private String jiaoyiType;
    private String moneyStr;
    private String typeStr;
    private String payMoneyStr;
    private String type;
    private String createTimeStr;
    private String flowing;
    private String productName;
    private String transactionType;
    private String transactionCard;
    /**
     * BigDecimal amounts keep exact decimal values for any sums or comparisons.
     */
    private BigDecimal money;
    private BigDecimal payMoney;
    private BigDecimal redMoney;

    public String getPayStatus() {
        return payStatus;
    }

    public String getJiaoyiType() {
        return jiaoyiType;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getPayMoneyStr() {
        return payMoneyStr;
    }

    public String getType() {
        return type;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getFlowing() {
        return flowing;
    }

    public String getProductName() {
        return productName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionCard() {
        return transactionCard;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public BigDecimal getRedMoney() {
        return redMoney;
    }
}
