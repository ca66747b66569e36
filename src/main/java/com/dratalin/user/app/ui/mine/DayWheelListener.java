/*
 * Records the day chosen on its wheel in selectedDay, which BirthdayClickListener later joins into
 * the birth date.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.WheelView;

class DayWheelListener extends WheelView.OnWheelViewListener {
  final UserInfoActivity activity;

  DayWheelListener(UserInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSelected(int index, String item) {
    activity.selectedDay = item;
  }
}
