/*
 * Pins down small app-wide rules by example: preference storage and the stored user, request
 * parameter building, money and date formatting, input checks and masking. Each test starts from
 * the empty preferences that the base class reset provides.
 */
package com.dratalin.user.app.chat;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.bean.UserBean;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilityRulesTest extends AppTestCase {

    @Test
    public void prefsKeepIntsWrittenThroughPutStringAndTheStoredUser() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        // putString and commitString accept ints, and getInt reads them back under the same key.
        prefs.putString("lastVersion", 7);
        prefs.commitString("ignore", 3);
        assertEquals(7, prefs.getInt("lastVersion", 0));
        assertEquals(3, prefs.getInt("ignore", 0));

        // No user is stored until saveCredentials runs.
        assertNull(prefs.getUserBean());
        // The user JSON, the mobile used as user id and the password are stored together;
        // matchesPassword compares against the stored password.
        prefs.saveCredentials("{\"uid\":42,\"mobile\":\"13900000009\"}", "13900000009", "pw1234");
        assertEquals(Integer.valueOf(42), prefs.getUserBean().getUid());
        assertEquals("13900000009", prefs.getUserId());
        assertTrue(prefs.matchesPassword("pw1234"));
    }

    @Test
    public void requestParamsDropNullsAndCarryTheStoredUser() {
        // A null map yields an empty map, not null.
        Map<String, String> params = RequestHelper.buildRequestParams(null);
        assertTrue(params.isEmpty());

        SharedPrefs.getInstance().saveCredentials("{\"uid\":42,\"token\":\"t1\"}", "m", "p");
        Map<String, String> in = new HashMap<>();
        in.put("city", null);
        in.put("page", "1");
        // Null values are dropped, and the stored user's uid and token are added next to the
        // caller's own entries.
        params = RequestHelper.buildRequestParams(in);
        assertFalse(params.containsKey("city"));
        assertEquals("1", params.get("page"));
        assertEquals("42", params.get("uid"));
        assertEquals("t1", params.get("token"));
        // Building from an already built map returns an equal map, so repeated calls do not change
        // it.
        assertEquals(params, RequestHelper.buildRequestParams(params));
    }

    @Test
    public void moneyDatesAndChecks() {
        assertEquals("1,234.50", MoneyFormatter.format(1234.5f));
        assertEquals("10,000.00", MoneyFormatter.format(10000L));
        // Truncates instead of rounding: 12.349 becomes 12.34, not 12.35.
        assertEquals(new BigDecimal("12.34"), DecimalUtil.truncate(12.349));
        assertEquals(12.5, DecimalUtil.multiply(0.125f, 100), 0);
        // GregorianCalendar months start at zero, so 11 is December; the time of day is not shown.
        assertEquals("2026-12-16", MoneyFormatter.formatDate(new GregorianCalendar(2026, 11, 16, 9, 30).getTimeInMillis()));
        assertEquals("", MoneyFormatter.formatDate(null));

        assertTrue(MoneyFormatter.isMobile("13900000001"));
        // A number starting with 12 is rejected.
        assertFalse(MoneyFormatter.isMobile("12900000001"));
        assertTrue(MoneyFormatter.isValidPassword("abc123"));
        // A password needs both letters and digits, and "a1" fails for its length.
        assertFalse(MoneyFormatter.isValidPassword("abcdef"));
        assertFalse(MoneyFormatter.isValidPassword("a1"));
        assertTrue(MoneyFormatter.isEmail("a.b@c.com"));
        // An email domain without a dot is rejected.
        assertFalse(MoneyFormatter.isEmail("a.b@c"));
    }

    @Test
    public void masks() {
        // The phone keeps its first three and last four digits, the card keeps its last four in
        // groups of four, and the name keeps only its last character.
        assertEquals("139****0001", MaskUtils.maskPhone("13900000001"));
        assertEquals("**** **** **** 5678", MaskUtils.maskBankCard("6222000012345678"));
        assertEquals("*明", MaskUtils.maskName("陈明"));
    }
}
