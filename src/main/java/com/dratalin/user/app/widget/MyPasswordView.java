/*
 * A compound view that inflates a password field and an image button into this LinearLayout. It
 * exposes both as public fields, together with a visibility flag that starts false. Every
 * constructor runs the same setup, which sets the button icon and then posts a PasswordSetupTask.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dratalin.user.app.R;

public class MyPasswordView extends LinearLayout {

    public EditText passwordEdit;
    public ImageButton toggleButton;
    public boolean passwordVisible = false;

    public MyPasswordView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyPasswordView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_password, this);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        toggleButton = (ImageButton) findViewById(R.id.imagebutton);
        toggleButton.setImageResource(R.drawable.ico_open);

        // Posting instead of calling directly makes the task run only after construction has
        // returned.
        post(new PasswordSetupTask(this));
    }

}
