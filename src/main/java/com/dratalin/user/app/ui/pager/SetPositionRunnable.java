/*
 * Holds a position and gives it to buyState.setPosition when run, so that the update can be posted
 * as a Runnable.
 */
package com.dratalin.user.app.ui.pager;

class SetPositionRunnable implements Runnable {
    final HomePager pager;
    final int position;

    SetPositionRunnable(HomePager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void run() {
        pager.buyState.setPosition(position);
    }
}
