/*
 * Behaves as a plain LinearInterpolator: getInterpolation passes the input through, so 0.25 in
 * gives 0.25 out.
 */
package com.dratalin.user.app.widget;

import android.view.animation.LinearInterpolator;

class LoadingInterpolator extends LinearInterpolator {
    final LoadingView view;

    LoadingInterpolator(final LoadingView view) {
        this.view = view;
    }

    @Override
    public float getInterpolation(float input) {
        return super.getInterpolation(input);
    }

}
