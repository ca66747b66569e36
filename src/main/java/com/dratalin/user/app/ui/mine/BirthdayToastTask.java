/*
 * Delayed toast warning that the birth date cannot be after today, posted once
 * BirthdayClickListener replaces the date.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.chat.ToastUtils;

class BirthdayToastTask implements Runnable {
  final BirthdayClickListener parent;

  BirthdayToastTask(BirthdayClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    ToastUtils.show(parent.activity, "出生日期不能大于当天日期");
  }
}
