package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.WheelView;

class DayWheelListener extends WheelView.OnItemSelectedListener {
  final UserInfoActivity activity;

  DayWheelListener(UserInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int index, String item) {
    // Day part of the birthday, read later by BirthdayClickListener.
    activity.tempValue = item;
  }
}
