/*
 * When run, attaches a PasswordToggleListener to the view's toggle button, switching the field
 * between hidden and visible password input.
 */
package com.dratalin.user.app.widget;

class PasswordSetupTask implements Runnable {
    final MyPasswordView passwordView;

    PasswordSetupTask(final MyPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void run() {
        passwordView.toggleButton.setOnClickListener(new PasswordToggleListener(this));
    }
}
