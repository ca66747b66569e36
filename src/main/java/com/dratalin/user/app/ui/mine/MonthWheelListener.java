/*
 * Stores the month chosen on its wheel in selectedMonth; BirthdayClickListener reads it when
 * building the birth date.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.WheelView;

class MonthWheelListener extends WheelView.OnWheelViewListener {
  final UserInfoActivity activity;

  MonthWheelListener(UserInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSelected(int index, String item) {
    activity.selectedMonth = item;
  }
}
