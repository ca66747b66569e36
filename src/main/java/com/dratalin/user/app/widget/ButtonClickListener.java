/*
 * Forwards each view click to the button's onButtonClickListener, and ignores the click when that
 * listener is null.
 */
package com.dratalin.user.app.widget;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	final MyClickButton button;

	ButtonClickListener(final MyClickButton button) {
		this.button = button;
    }

	@Override
	public void onClick(View v) {
		if (button.onButtonClickListener != null) {
			button.onButtonClickListener.onMyClick();
		}
	}
}
