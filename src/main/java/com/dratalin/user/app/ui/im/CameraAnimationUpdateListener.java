/*
 * Moves the center marker vertically as an animation runs, keeping it horizontally centered in the
 * map view.
 */
package com.dratalin.user.app.ui.im;

import android.animation.ValueAnimator;

class CameraAnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final AMAPLocationActivity activity;

    CameraAnimationUpdateListener(AMAPLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        // Each frame's animated float is rounded to the nearest pixel for the y coordinate, so a
        // value of 240.6 places the marker at y 241.
        activity.centerMarker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(value.floatValue()));
    }
}
