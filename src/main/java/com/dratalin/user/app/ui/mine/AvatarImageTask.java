/*
 * Sets the avatar view's image to the bitmap carried by its owning AvatarBitmapTask.
 */
package com.dratalin.user.app.ui.mine;

class AvatarImageTask implements Runnable {
  final AvatarBitmapTask owner;

  AvatarImageTask(AvatarBitmapTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.activity.user_icon.setImageBitmap(owner.bitmap);
  }
}
