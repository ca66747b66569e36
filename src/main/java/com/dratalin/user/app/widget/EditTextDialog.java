/*
 * Shows a dialog with a title, a text field and a confirm button, laid out full width at the
 * bottom of the screen. Each setter stores its value and applies it only when the views exist.
 * onCreate inflates the layout and then replays the stored values, so setters work both before and
 * after the dialog is created.
 */
package com.dratalin.user.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;

/**
 * 从底部弹出
 */
public class EditTextDialog extends Dialog {
    private View contentView;
    /**
     * Public so callers, for example the confirm listener, can read the entered text.
     */
    public EditText editText;
    private String title;
    private TextView titleView;
    private MyClickButton sureButton;
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;


    public EditTextDialog (Context context, boolean cancelable,
        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EditTextDialog (Context context, int theme) {
        super(context, theme);
    }

    /**
     * Uses the AddressDialog style when no theme is given.
     */
    public EditTextDialog (Context context) {
        super(context, R.style.AddressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog2);

        titleView = (TextView) findViewById(R.id.title);
        editText = (EditText) findViewById(R.id.et_content);
        sureButton = (MyClickButton) findViewById(R.id.sure);

        // Replays values set before creation. Before this point the view fields were null, so the
        // setters only stored their values.
        setDialogTitle(title);
        setCustomContent(contentView);
        setSureListener(sureListener);
        setCancelListener(cancelListener);


        // Changed after setContentView so the attributes apply to the created window. The width is
        // MATCH_PARENT, the height is WRAP_CONTENT, and gravity is BOTTOM.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);


    }

    /**
     * Only stores the listener; nothing here attaches it to a view.
     */
    public void setCancelListener(View.OnClickListener listener){
        this.cancelListener = listener;
    }

    /**
     * Attaches the listener at once if the button exists; otherwise onCreate attaches it later.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        if (sureButton != null)
            sureButton.setOnClickListener(this.sureListener);
    }

    /**
     * Prefills the text field from a RelativeLayout's third child (index 2), which must be a
     * TextView, or the cast fails. Any other view is only stored, and a call before onCreate takes
     * effect when onCreate replays it.
     */
    public void setCustomContent(View view) {
        contentView = view;
        if (editText != null && contentView instanceof  RelativeLayout) {
            TextView textView = (TextView) ((RelativeLayout) contentView).getChildAt(2);
            editText.setText(textView.getText());
        }

    }

    /**
     * Stores the title and shows it immediately when the title view already exists.
     */
    public void setDialogTitle(String title){
        this.title = title;
        if (titleView != null)
            titleView.setText(title);
    }
}
