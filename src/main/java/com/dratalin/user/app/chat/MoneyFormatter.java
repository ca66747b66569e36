/*
 * Collects static formatting and input helpers: money and date formatting, a smaller font for
 * decimals, regex checks for mobile, email and password, hiding the soft keyboard, summing list
 * row heights and finding the current process name. The only shared state is the three precompiled
 * patterns, and the alias methods just delegate.
 */
package com.dratalin.user.app.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 金额, 日期格式化与输入校验
 */
public class MoneyFormatter {
    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9, e.g. 13812345678 matches and
     * 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * The two lookaheads need at least one digit and one ASCII letter anywhere, and the length
     * bound counts every character, so "abc123" passes and "abcdef" fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z]).{6,36}$");

    /**
     * 1234.5 -> 1,234.50
     */
    public static String format(Number money) {
        // A new DecimalFormat is built on each call, so no formatter state is shared. Output
        // always has two decimals and grouping, e.g. 0.5 gives 0.50.
        return new DecimalFormat("#,##0.00").format(money);
    }

    public static String formatMoney(float money) {
        return format(money);
    }

    /**
     * 金额的小数部分用小一号的字显示
     */
    public static CharSequence formatAmount(String amount) {
        SpannableString text = new SpannableString(amount);
        // Only the first dot counts, and the span runs from it to the end, so "12.50" shows ".50"
        // at 70% size; text without a dot gets no span.
        int dot = amount.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static String formatDate(Long time) {
        // A null time gives an empty string. Locale.CHINA sets only the locale, and the device's
        // default time zone still applies.
        return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(Long time) {
        return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isValidPhone(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * 6-36位, 必须包含数字和字母
     */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 分享结束后收起键盘
     */
    public static void dismissLoading(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * 列表所有行的高度之和
     */
    public static int measureHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        // Each row is built fresh with a null convertView and measured without constraints.
        // Dividers are added one fewer than the rows, e.g. 3 rows of 40 px with 2 px dividers give
        // 124.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        return height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    }

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the entry with this process's pid. If the manager or list is unavailable, or
        // no entry matches, the package name is used.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
