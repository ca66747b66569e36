/*
 * Opens the first registration screen, Register1Activity, from LoginActivity when clicked;
 * LoginActivity is not finished here.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.view.View;

class RegisterLinkClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    RegisterLinkClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Register1Activity.class);
        activity.startActivity(intent);
    }
}
