/*
 * Masks phone numbers, bank cards and names for display. maskMobile, mask and maskUserName all
 * delegate to maskPhone, and every method returns null or empty input unchanged.
 */
package com.dratalin.user.app.chat;

import android.text.TextUtils;

/**
 * 手机号, 银行卡号, 姓名脱敏显示
 */
public class MaskUtils {

    /**
     * 13812345678 -> 138****5678
     */
    public static String maskPhone(String phone) {
        // Below 7 characters the 3 kept at the front and the 4 kept at the back would overlap, so
        // such input is returned as is; exactly 7 gives "123****4567".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskMobile(String mobile) {
        return maskPhone(mobile);
    }

    public static String mask(String mobile) {
        return maskPhone(mobile);
    }

    public static String maskUserName(String userName) {
        return maskPhone(userName);
    }

    /**
     * 只显示后四位: **** **** **** 1234
     */
    public static String maskBankCard(String card) {
        // Four characters or fewer are returned unchanged; anything longer always shows the same
        // four masked groups, whatever its real length.
        if (TextUtils.isEmpty(card) || card.length() <= 4) {
            return card;
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    /**
     * 张三丰 -> *三丰
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // Only the first character is replaced, so a one-character name becomes just "*".
        return "*" + name.substring(1);
    }
}
