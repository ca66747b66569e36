/*
 * BigDecimal helpers that go through decimal text so binary rounding does not leak into money
 * values.
 */
package com.dratalin.user.app.chat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算, 用BigDecimal避免浮点误差
 */
public class DecimalUtil {

    /**
     * 保留两位小数, 多余的位数直接舍去
     */
    public static BigDecimal truncate(double value) {
        // Double.toString keeps 0.29 as 0.29, while new BigDecimal(0.29) would cut down to 0.28.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.DOWN);
    }

    public static double multiply(float value, int times) {
        return new BigDecimal(Float.toString(value)).multiply(new BigDecimal(times)).doubleValue();
    }
}
