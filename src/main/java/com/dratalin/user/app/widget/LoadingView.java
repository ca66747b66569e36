/*
 * A spinner view that inflates one of two loading layouts and then rotates the image with id load
 * without end. The constructor used picks the layout through mode. The two-argument constructor,
 * the one used when inflating from XML, sets mode to 1 and gets the small layout; the other two
 * keep the full one. Spinning starts at construction and is never stopped in this class.
 */
package com.dratalin.user.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratalin.user.app.R;

public class LoadingView extends FrameLayout {


    /** 模式*/
    int mode = 0;

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before this body, so setting mode here, before initView, is what
        // selects the small layout.
        mode = 1;
        initView(context);
    }


    /**
     *  初始化视图
     */
    @SuppressLint("NewApi")
    private void initView(Context context){
        if(mode == 0){
            inflate(context, R.layout.loading, this);
        }else if(mode == 1){
            inflate(context, R.layout.loading_small, this);
        }
        // Both layouts must contain a view with id load, since the animator below targets it
        // whatever the mode.
        ImageView load = (ImageView) findViewById(R.id.load);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LoadingInterpolator(this));
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000l);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        // Spins the load image one full turn per second at constant speed, repeating without end
        // and restarting from 0 each cycle.
        ObjectAnimator ani = ObjectAnimator.ofFloat(load, "rotation",0f,360f);
        ani.setDuration(1000);
        ani.setInterpolator(new LinearInterpolator());
        ani.setRepeatCount(ValueAnimator.INFINITE);
        ani.setRepeatMode(ValueAnimator.RESTART);
        ani.start();

    }
}
