/*
 * When run, shows the owner's button row and hides its progress area, switching the dialog from
 * progress display back to buttons.
 */
package com.dratalin.user.app.widget;

import android.view.View;

class LoadingVisibilityTask implements Runnable {
	final UpdateDialogView owner;

	LoadingVisibilityTask(UpdateDialogView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.buttonLayout.setVisibility(View.VISIBLE);
		owner.progressLayout.setVisibility(View.GONE);
	}
}
