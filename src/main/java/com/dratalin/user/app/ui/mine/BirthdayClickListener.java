/*
 * Confirms the birthday picked on the three wheels: joins year, month and day, replaces a date not
 * before now with today, shows it and saves it under the text view's tag.
 */
package com.dratalin.user.app.ui.mine;

import android.os.Handler;
import android.view.View;

import java.text.ParseException;
import java.util.Date;

class BirthdayClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  BirthdayClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String date = activity.selectedYear + "-" + activity.selectedMonth + "-" + activity.selectedDay;
    try {
      Date longDate = activity.dateFormat.parse(date);
      Date currDate = new Date();
      if(longDate.compareTo(currDate) >= 0) {
        date = activity.dateFormat.format(currDate);
        // The warning toast appears one second later, after the save call below has already run.
        new Handler().postDelayed(new BirthdayToastTask(this), 1000);
      }
      activity.brithday_text.setText(date);
      String tag = activity.brithday_text.getTag().toString();
      activity.saveUserField(tag, date, activity.birthdayDialog);
    }
    catch(ParseException ex) {
      // An unparsable date leaves the text and the saved value unchanged.
      ex.printStackTrace();
    }
  }
}
