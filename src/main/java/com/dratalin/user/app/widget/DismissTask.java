/*
 * When run, dismisses the owner's dialog, so the dismissal can be queued as a Runnable.
 */
package com.dratalin.user.app.widget;

class DismissTask implements Runnable {
	final UpdateDialogView owner;

	DismissTask(UpdateDialogView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.dismiss();
	}
}
