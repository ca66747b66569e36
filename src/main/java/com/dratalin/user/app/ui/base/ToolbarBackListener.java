package com.dratalin.user.app.ui.base;

import android.view.View;

/**
 * The toolbar back button acts exactly like the system back key.
 */
class ToolbarBackListener implements View.OnClickListener {
    final ToolbarActivity activity;

    ToolbarBackListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
