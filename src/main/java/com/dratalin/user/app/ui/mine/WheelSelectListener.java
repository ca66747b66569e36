/*
 * Confirms a wheel picker choice: shows the chosen item in the text view and saves its index under
 * the view's tag, passing the picker on to saveUserField.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.widget.WheelPickerDialog;

import java.util.List;

class WheelSelectListener implements View.OnClickListener {
  final UserInfoActivity activity;

  final TextView textView;

  final List items;

  final WheelPickerDialog wheel;

  WheelSelectListener(UserInfoActivity activity, TextView textView, List items, WheelPickerDialog wheel) {
    this.activity = activity;
    this.textView = textView;
    this.items = items;
    this.wheel = wheel;
  }

  @Override
  public void onClick(View view) {
    String tag = textView.getTag().toString();
    // selectedIndex is offset by one: selectedIndex 1 shows items.get(0) and saves "0".
    textView.setText((CharSequence)items.get(wheel.selectedIndex - 1));
    activity.saveUserField(tag, (wheel.selectedIndex - 1) + "", wheel);
  }
}
