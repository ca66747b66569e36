/*
 * Opens the screen that a MainEvent's to field names, matching the simple names
 * "InviteFriendActivity" and "RedPackageActivity". These are the same strings that PushEventTask
 * puts in LoginActivity's to extra.
 */
package com.dratalin.user.app.ui;

import android.content.Intent;

import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.ui.mine.RedPackageActivity;
import com.dratalin.user.app.ui.mine.invite.InviteFriendActivity;

class MainEventTask implements Runnable {

    final MainActivity2 activity;
    final MainEvent event;

    MainEventTask(MainActivity2 activity, MainEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        if ("InviteFriendActivity".equals(event.to)) {
            intent.setClass(activity, InviteFriendActivity.class);
        } else if ("RedPackageActivity".equals(event.to)) {
            intent.setClass(activity, RedPackageActivity.class);
        }
        activity.startActivity(intent);
    }
}
