/*
 * Shows the main activity's dialog when run; dialog must be non-null by then.
 */
package com.dratalin.user.app.ui;

class ShowDialogTask implements Runnable {

    final MainActivity2 activity;

    ShowDialogTask(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.show();
    }
}
