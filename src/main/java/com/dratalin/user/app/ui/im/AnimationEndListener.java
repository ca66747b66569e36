package com.dratalin.user.app.ui.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final AMAPLocationActivity activity;

    AnimationEndListener(AMAPLocationActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only when the animation ends. It reads targetOffset at that moment, not when the
        // animation started.
        activity.mapAnimator.setPosition(activity.targetOffset);
    }
}
