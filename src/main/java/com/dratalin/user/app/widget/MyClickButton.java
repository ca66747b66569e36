/*
 * Plain button with a loading state. The constructor installs ButtonClickListener as its click
 * listener, so calling setOnClickListener from outside would replace it. startLoading saves the
 * label once, and stopLoading restores it once and clears the saved copy.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 提交按钮: 点击后交给ClickButtonListener, 请求期间显示"请稍候..."并不可点击
 */
public class MyClickButton extends Button {
    ClickButtonListener onButtonClickListener;
    private CharSequence normalText;

    public MyClickButton(Context context) {
        this(context, null);
    }

    public MyClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ButtonClickListener(this));
    }

    public void setOnMyClickListener(ClickButtonListener listener) {
        onButtonClickListener = listener;
    }

    public void startLoading() {
        // The null guard stops a second startLoading from saving the wait text as the label.
        if (normalText == null) {
            normalText = getText();
        }
        setText("请稍候...");
        setEnabled(false);
    }

    public void stopLoading() {
        // Without a prior startLoading the text is left alone, but the button is still enabled.
        if (normalText != null) {
            setText(normalText);
            normalText = null;
        }
        setEnabled(true);
    }

    /**
     * Same as stopLoading.
     */
    public void reset() {
        stopLoading();
    }

    public interface ClickButtonListener {
        void onMyClick();
    }
}
