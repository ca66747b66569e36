package com.dratalin.user.app.ui.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final AMAPLocationActivity activity;

    AnimationEndListener(AMAPLocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs only when the animation ends. It reads chosenPosition at that moment, not when the
        // animation started.
        activity.centerMarker.setPosition(activity.chosenPosition);
    }
}
