/*
 * A drawable that paints the wheel's two selection lines. On each draw it reads the width, the
 * border positions and the paint directly from WheelView fields.
 */
package com.dratalin.user.app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {

    final WheelView wheelView;

    WheelDividerDrawable(WheelView view) {
        super();
        this.wheelView = view;
    }

    // Draws the two lines around the selected area
    @Override public void draw(Canvas canvas) {
        // Each line spans the middle two thirds of the width, using integer division. For a width
        // of 600 it runs from x = 100 to x = 500.
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.selectedAreaBorder()[0], wheelView.viewWidth * 5 / 6, wheelView.selectedAreaBorder()[0], wheelView.paint);
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.selectedAreaBorder()[1], wheelView.viewWidth * 5 / 6, wheelView.selectedAreaBorder()[1], wheelView.paint);
    }

    @Override public void setAlpha(int alpha) {
    }

    @Override public void setColorFilter(ColorFilter cf) {
    }

    @Override public int getOpacity() {
        return 0;
    }
}
