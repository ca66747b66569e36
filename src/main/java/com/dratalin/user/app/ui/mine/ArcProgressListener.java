/*
 * Receives each arc animation step and reposts its progress to the UI thread through
 * ArcProgressUpdateTask; the value argument is not used.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.widget.ArcProgress;

class ArcProgressListener implements ArcProgress.AnimationCallback {
  final AccountSafeTimerTask task;

  ArcProgressListener(AccountSafeTimerTask task) {
    this.task = task;
  }

  @Override
  public void onAnimate(float value, float progress) {
    task.activity.runOnUiThread(new ArcProgressUpdateTask(this, progress));
  }
}
