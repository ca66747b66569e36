/*
 * An ImageButton that acts as a checkbox: the public checked flag starts false, and each
 * constructor shows the ico_no image. Each constructor then posts a CheckBoxSetupTask to run later
 * on the view's message queue, not during construction.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dratalin.user.app.R;

public class MyCheckBox extends ImageButton {

    public boolean checked = false;

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCheckBox(Context context) {
        super(context);
        init();
    }

    private void init(){
        setImageResource(R.drawable.ico_no);
        post(new CheckBoxSetupTask(this));
    }
}
