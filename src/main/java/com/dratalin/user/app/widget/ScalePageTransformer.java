/*
 * Transforms pages in a ViewPager. Pages to the left and the current page show unchanged, pages
 * further than one width away are hidden, and the incoming page from the right fades and grows in
 * place.
 */
package com.dratalin.user.app.widget;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements  ViewPager.PageTransformer{

    private static float minScale = 0.55f;

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {

        final int width = view.getWidth();

        // Beyond one page on either side, the page is fully transparent.
        if(position < -1) {
            view.setAlpha(0);
        } else if(position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if(position <= 1) {
            view.setAlpha(1 - position);
            // Cancels the normal slide, so the page stays under the current one. At position 0.5
            // the alpha is 0.5 and the scale is 0.55 + 0.45 * 0.5 = 0.775.
            view.setTranslationX(width * -position);
            float scale = minScale + (1-minScale) * (1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            view.setAlpha(0);
        }

    }

}
