/*
 * Builds a row view that inflates its own layout and fills the left and right labels and the
 * divider's visibility from XML attributes. Callers can later swap the status icon and replace the
 * right-hand text. All three constructors go through initView, so the child views are looked up
 * once and cached for setStatusIcon and setRightContent.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalin.user.app.R;

public class AccountSafeItemView extends FrameLayout {
    private ImageView iconView;
    private TextView rightTextView;

    public AccountSafeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AccountSafeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AccountSafeItemView(Context context) {
        super(context);
        // No attribute set is passed here, so the styled attributes resolve to their defaults:
        // both labels get no text and the divider stays shown.
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout to the view and returns the frame itself,
        // so the lookups below search the inflated children.
        View view = View.inflate(context, R.layout.mine_account_safe_activity_item, this);
        iconView = (ImageView) view.findViewById(R.id.image_left);
        TextView contentLeftView = (TextView) view.findViewById(R.id.content_left);
        rightTextView = (TextView) view.findViewById(R.id.content_right);
        View lineView = view.findViewById(R.id.line);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountSafeItemView);
        String contentLeft = typedArray.getString(R.styleable.AccountSafeItemView_content_left);
        String contentRight = typedArray.getString(R.styleable.AccountSafeItemView_content_right);
        // Defaults to true, so the divider is hidden only when show_line is explicitly false.
        boolean line = typedArray.getBoolean(R.styleable.AccountSafeItemView_show_line, true);
        if (!line) {
            lineView.setVisibility(GONE);
        }
        contentLeftView.setText(contentLeft);
        rightTextView.setText(contentRight);
        // Recycled after the last read; the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * Picks one of four drawable pairs by type 0 to 3 and the _y or _n variant by isChecked; for
     * example, type 1 with true shows ico_mobile_y. Any other type leaves the current icon
     * unchanged.
     */
    public void setStatusIcon(int type, boolean isChecked) {
        switch (type) {
            case 0:
                if(isChecked){
                    iconView.setImageResource(R.drawable.ico_name_y);
                }
                else{
                    iconView.setImageResource(R.drawable.ico_name_n);
                }
                break;
            case 1:
                if(isChecked){
                    iconView.setImageResource(R.drawable.ico_mobile_y);
                }
                else{
                    iconView.setImageResource(R.drawable.ico_mobile_n);
                }
                break;
            case 2:
                if(isChecked){
                    iconView.setImageResource(R.drawable.ico_email_y);
                }
                else{
                    iconView.setImageResource(R.drawable.ico_email_n);
                }
                break;
            case 3:
                if(isChecked){
                    iconView.setImageResource(R.drawable.ico_mpwd_y);
                }
                else{
                    iconView.setImageResource(R.drawable.ico_mpwd_n);
                }
                break;
        }
    }

    public void setRightContent(String content) {
        rightTextView.setText(content);
    }
}
