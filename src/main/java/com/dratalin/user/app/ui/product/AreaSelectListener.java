package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.widget.AddressDialog;

/**
 * Shows the chosen place in the "province city" form that showAreaPicker splits again, one name
 * when both are the same.
 */
class AreaSelectListener implements AddressDialog.OnAddressSelectListener {

    final BaofuBingCardActivity activity;

    AreaSelectListener(BaofuBingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String province, String city) {
        activity.province = province;
        activity.city = city;
        activity.bank_address_text.setText(province.equals(city) ? province : province + " " + city);
    }
}
