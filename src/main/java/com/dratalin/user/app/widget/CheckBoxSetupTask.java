/*
 * When run, installs a ToggleClickListener on the checkbox, which flips its checked flag and image
 * on each click.
 */
package com.dratalin.user.app.widget;

class CheckBoxSetupTask implements Runnable {
	final MyCheckBox checkBox;

	CheckBoxSetupTask(final MyCheckBox checkBox) {
		this.checkBox = checkBox;
    }

	@Override
	public void run() {
		checkBox.setOnClickListener(new ToggleClickListener(this));
	}
}
