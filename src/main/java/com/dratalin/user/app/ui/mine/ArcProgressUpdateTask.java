/*
 * UI-thread step that writes one animation progress value into the activity's arc gauge.
 */
package com.dratalin.user.app.ui.mine;

class ArcProgressUpdateTask implements Runnable {
  final ArcProgressListener parent;

  final float progress;

  ArcProgressUpdateTask(ArcProgressListener parent, float progress) {
    this.parent = parent;
    this.progress = progress;
  }

  @Override
  public void run() {
    // The cast truncates, so 72.9 becomes 72.
    parent.task.activity.arcprogress.setProgress((int)progress);
  }
}
