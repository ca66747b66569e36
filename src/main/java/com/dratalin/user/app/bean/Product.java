/*
 * Serializable, read-only product description. Yearly rate and fees are BigDecimal, next to the
 * term and minimum amount and text fields for security style, exit type, interest start and
 * redemption days. It also nests an Interest and a FinancialPlanner. Every nested type must be
 * Serializable for a Product to be serialized, as OrderInfo does through its product field.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;
import java.math.BigDecimal;

// 理财产品
public class Product implements Serializable {
    /**
     * Boxed numbers pid, periods and minamount are null when absent, so unbox only after a check.
     */
    private Integer pid;
    private String productname;
    private BigDecimal yearrate;
    private Integer periods;
    private Long minamount;
    private String securitystyle;
    private String exittypedes;
    private BigDecimal joinfee;
    private BigDecimal managerfee;
    private BigDecimal exitfee;
    private String interestStartTime;
    private String redeemedDays;
    private Interest interest;
    private FinancialPlanner financialPlanner;

    /**
     * 收益分配方式
     */
    public static class Interest implements Serializable {
        /**
         * Holds only a name string.
         */
        private String name;

        public String getName() {
            return name;
        }
    }

    public Integer getPid() {
        return pid;
    }

    public String getProductname() {
        return productname;
    }

    public BigDecimal getYearrate() {
        return yearrate;
    }

    public Integer getPeriods() {
        return periods;
    }

    public Long getMinamount() {
        return minamount;
    }

    public String getSecuritystyle() {
        return securitystyle;
    }

    public String getExittypedes() {
        return exittypedes;
    }

    public BigDecimal getJoinfee() {
        return joinfee;
    }

    public BigDecimal getManagerfee() {
        return managerfee;
    }

    public BigDecimal getExitfee() {
        return exitfee;
    }

    public String getInterestStartTime() {
        return interestStartTime;
    }

    public String getRedeemedDays() {
        return redeemedDays;
    }

    public Interest getInterest() {
        return interest;
    }

    public FinancialPlanner getFinancialPlanner() {
        return financialPlanner;
    }
}
