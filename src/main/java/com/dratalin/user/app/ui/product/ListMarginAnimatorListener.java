/*
 * Animates lv_package's top margin on PayActivity2 by copying each animated value of a
 * ValueAnimator into the list's layout params.
 */
package com.dratalin.user.app.ui.product;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

class ListMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final PayActivity2 activity;

    ListMarginAnimatorListener(PayActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // The animator must produce Float values or this cast throws. intValue truncates, so
        // -599.7 becomes -599.
        Float val = (Float) animator.getAnimatedValue();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.lv_package.getLayoutParams();
        lp.setMargins(0, val.intValue(), 0, 0);
        activity.lv_package.setLayoutParams(lp);
        activity.lv_package.invalidate();
    }
}
