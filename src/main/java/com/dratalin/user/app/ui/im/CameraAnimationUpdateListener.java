package com.dratalin.user.app.ui.im;

import android.animation.ValueAnimator;

class CameraAnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final AMAPLocationActivity activity;

    CameraAnimationUpdateListener(AMAPLocationActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // Animated value must be a Float. It is rounded to whole pixels and paired with the map's
        // horizontal centre, e.g. width 1080 gives 540.
        Float float1 = (Float) valueanimator.getAnimatedValue();
        activity.mapAnimator.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(float1.floatValue()));
    }
}
