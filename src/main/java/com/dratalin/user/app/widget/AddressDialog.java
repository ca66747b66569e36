/*
 * A full-width dialog anchored to the bottom of the screen that hosts an AddressWheelPicker for
 * choosing a province and a city. The caller stores an optional default pair with
 * setDefaultAddress and a listener with setOnAddressSelectListener. onCreate then binds the picker
 * to the dialog, sizes the window and preselects the default. The listener is kept in a public
 * field, and nothing in this class calls it.
 */
package com.dratalin.user.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.wheel.AddressWheelPicker;

public class AddressDialog extends Dialog {

    public OnAddressSelectListener listener;
    private AddressWheelPicker addressWheel;
    private Context context;
    private String province;
    private String city;

    public AddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AddressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Applies the AddressDialog style and builds the picker from the context. The context must be
     * an Activity, since it is cast to one.
     */
    public AddressDialog(Context context) {
        super(context, R.style.AddressDialog);
        this.context = context;
        addressWheel = new AddressWheelPicker((Activity) this.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressWheel.bindDialog(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The default is applied only when both values are non-empty, so setDefaultAddress must
        // run before onCreate, which runs when the dialog is first shown.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            addressWheel.selectAddress(province, city);
        }
    }

    public void setDefaultAddress(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(String province, String city);
    }

}
