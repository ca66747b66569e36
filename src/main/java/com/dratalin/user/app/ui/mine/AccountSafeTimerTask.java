/*
 * TimerTask that starts the activity's arc gauge animating toward securityScore, handing each
 * animation step to an ArcProgressListener.
 */
package com.dratalin.user.app.ui.mine;

import java.util.TimerTask;

class AccountSafeTimerTask extends TimerTask {
  final AccountSafeActivity activity;

  AccountSafeTimerTask(AccountSafeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.arcprogress.animateTo(activity.securityScore, new ArcProgressListener(this));
  }
}
