/*
 * Keeps the year chosen on its wheel in selectedYear, one of the three parts BirthdayClickListener
 * joins into a date.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.WheelView;

class YearWheelListener extends WheelView.OnWheelViewListener {
  final UserInfoActivity activity;

  YearWheelListener(UserInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSelected(int index, String item) {
    activity.selectedYear = item;
  }
}
