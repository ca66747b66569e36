package com.dratalin.user.app.ui.pager;

import android.view.View;

import com.dratalin.user.app.R;

class ResetFinancierRunnable implements Runnable {
    final HomePager pager;
    ResetFinancierRunnable(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Clearing financierId sends the chat button back to login; STATE_IDLE resets the buy state.
        pager.financierId = null;
        pager.avatarView.setImageResource(R.drawable.default_financier_pic);
        pager.unreadBadge.setVisibility(View.INVISIBLE);
        pager.buyState.setState(HomeBuyState.STATE_IDLE);
    }
}
