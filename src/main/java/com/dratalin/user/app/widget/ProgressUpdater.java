/*
 * When run, shows one fixed progress value on the owner's bar and as percent text, so 42 becomes
 * "42%".
 */
package com.dratalin.user.app.widget;

class ProgressUpdater implements Runnable {
	final int progress;
	final UpdateDialogView owner;

	ProgressUpdater(UpdateDialogView owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void run() {
		owner.progressBar.setProgress(progress);
		owner.percentText.setText(progress + "%");
	}

}
