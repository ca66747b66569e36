/*
 * Runs on the UI thread after an avatar upload, queueing the decoded bitmap onto the avatar view
 * and broadcasting it in a MineEvent over EventBus.
 */
package com.dratalin.user.app.ui.mine;

import android.graphics.Bitmap;

import com.dratalin.user.app.Event.MineEvent;

import de.greenrobot.event.EventBus;

class AvatarBitmapTask implements Runnable {
  final AvatarUploadCallback owner;

  final Bitmap bitmap;

  AvatarBitmapTask(AvatarUploadCallback owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    owner.activity.user_icon.post(new AvatarImageTask(this));
    // Any MineEvent subscriber receives this same bitmap.
    EventBus.getDefault().post(new MineEvent("", bitmap, false));
  }
}
