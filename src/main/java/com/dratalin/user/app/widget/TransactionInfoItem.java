/*
 * A two-column row that inflates a layout with a left and a right text view. It fills them from
 * the left_text and right_text attributes of the TransactionInfo styleable, and setLeftText and
 * setRightText can replace either text afterwards.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;

public class TransactionInfoItem extends FrameLayout {

    private TextView leftView, rightView;

    /**
     * Every constructor calls init(), which creates the child views that setLeftText and
     * setRightText use.
     */
    public TransactionInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TransactionInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public TransactionInfoItem(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_transactioninfo, this);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
        // The one-argument constructor passes null attrs, so neither attribute is set and both
        // texts start empty. The TypedArray is recycled as soon as both strings have been read.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TransactionInfo);
        // An attribute left unset gives null, which shows as empty text.
        String left = tArray.getString(R.styleable.TransactionInfo_left_text);
        String right = tArray.getString(R.styleable.TransactionInfo_right_text);
        tArray.recycle();

        leftView.setText(left);
        rightView.setText(right);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }
}
