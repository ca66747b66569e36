/*
 * Shows a bottom-docked, full-width dialog with a title, a wheel picker and a confirm button.
 * Setters store their values and apply them only once the views exist. onCreate inflates the
 * layout and replays the stored title, items, selection and listener. While the wheel turns,
 * WheelSelectionListener writes each choice into selectedIndex, which the confirm listener's owner
 * can then read.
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
import android.widget.Button;
import android.widget.TextView;

import com.dratalin.user.app.R;

import java.util.List;

public class WheelPickerDialog extends Dialog {

    private String title = "";
    /**
     * Public so the caller can read the chosen index. It holds the value given to
     * setItemsAndSelection until the wheel reports a new selection.
     */
    public int selectedIndex = 0;
    private List<String> items;

    private View.OnClickListener sureListener;
    private TextView titleView;
    private Button sureButton;
    private WheelView wheelView;


    public WheelPickerDialog (Context context, boolean cancelable,
        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WheelPickerDialog (Context context, int theme) {
        super(context, theme);
    }

    /**
     * Uses the AddressDialog style when no theme is given.
     */
    public WheelPickerDialog (Context context) {
        super(context, R.style.AddressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_userinfo);

        titleView = (TextView) findViewById(R.id.title);
        wheelView = (WheelView) findViewById(R.id.wheel_view_wv);
        sureButton = (Button) findViewById(R.id.sure);



        setDialogTitle(title);
        // Replays values stored before creation. Until this point wheelView was null, so
        // setItemsAndSelection only kept them.
        setItemsAndSelection(items, selectedIndex);
        setSureListener(sureListener);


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
     * Attaches the listener at once if the button exists; otherwise onCreate attaches it later.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        if (sureButton != null)
            sureButton.setOnClickListener(this.sureListener);
    }

    /**
     * Stores the items and selection and, once the wheel exists, configures it in this order:
     * offset, items, selection, then a fresh listener. Each call replaces the previous listener.
     */
    public void setItemsAndSelection(List<String> items, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.items = items;

        if (wheelView != null) {
            wheelView.setOffset(1);
            wheelView.setItems(this.items);
            wheelView.setSeletion(this.selectedIndex);
            wheelView.setOnWheelViewListener(new WheelSelectionListener(this));
        }
    }

    /**
     * Stores the title and shows it immediately when the title view already exists.
     */
    public void setDialogTitle(String title){
        this.title = title;
        if (titleView != null)
            titleView.setText(this.title);
    }



}
