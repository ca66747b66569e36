/*
 * Sends any click on its view to the guide activity's goToMain.
 */
package com.dratalin.user.app.ui;

import android.view.View;

class GuideClickListener implements View.OnClickListener {


    final GuideActivity guide;

    GuideClickListener(GuideActivity guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.goToMain();
    }
}
