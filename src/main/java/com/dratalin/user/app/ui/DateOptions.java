/*
 * Holds fixed picker choices that are built once when the class loads: zero-padded month and day
 * strings, and year strings from 1920 up to the year at load time.
 */
package com.dratalin.user.app.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateOptions {


    // choose month options
    public static final String[] months = new String[]{"01", "02", "03", "04", "05", "06", "07", "08",
            "09", "10", "11", "12"};


    //choose year options
    public static final List<String> years = new ArrayList<String>();


    // choose day options
    public static final List<String> days = new ArrayList<String>();

    static {
        // Years run 1920 to the current year.
        for (int i = 1920; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            years.add(i + "");
        }

        for (int i = 1; i <= 31; i++) {
            // Days below 10 get a leading zero, so 7 becomes "07" and matches the month format.
            if (i < 10) {
                days.add("0" + i);
            } else
                days.add(i + "");
        }
    }
}
