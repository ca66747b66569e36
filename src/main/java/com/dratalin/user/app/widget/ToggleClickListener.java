/*
 * Each click flips the checkbox's checked flag and shows the matching icon: ico_yes when it
 * becomes checked, ico_no when it becomes unchecked.
 */
package com.dratalin.user.app.widget;

import android.view.View;

import com.dratalin.user.app.R;

class ToggleClickListener implements View.OnClickListener {
	final CheckBoxSetupTask owner;

	ToggleClickListener(final CheckBoxSetupTask owner) {
		this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		// Prints the state before the flip to standard output.
		System.out.println("********************toogle"+owner.checkBox.checked);
		if (owner.checkBox.checked) {
			owner.checkBox.setImageResource(R.drawable.ico_no);
			owner.checkBox.checked = false;
		}else {
			owner.checkBox.setImageResource(R.drawable.ico_yes);
			owner.checkBox.checked = true;
		}
	}
}
