/*
 * Waits until the MarqueeView has been laid out, so addNoticeText receives its real width rather
 * than zero.
 */
package com.dratalin.user.app.widget;

import android.view.ViewTreeObserver;

class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final String text;
    final MarqueeView view;

    MarqueeLayoutListener(final MarqueeView view, final String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the text is added only once despite later layout passes.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.addNoticeText(text, view.getWidth());
    }

}
