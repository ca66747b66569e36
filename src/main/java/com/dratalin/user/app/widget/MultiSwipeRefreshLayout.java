/*
 * A SwipeRefreshLayout whose pull-to-refresh check can follow a chosen descendant instead of the
 * default target. Once a view is set through setScrollUpChild, the gesture is allowed only when
 * that view is already scrolled to its top.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View scrollUpChild;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the view can still scroll upward; true holds back the refresh
        // gesture.
        return this.scrollUpChild != null ? ViewCompat.canScrollVertically(this.scrollUpChild, -1) : super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        this.scrollUpChild = view;
    }

}
