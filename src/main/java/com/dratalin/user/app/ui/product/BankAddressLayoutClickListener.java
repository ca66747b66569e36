package com.dratalin.user.app.ui.product;

/**
 * The same forward to BaofuBingCardActivity.onClick, for the province and city row.
 */
class BankAddressLayoutClickListener extends BankLayoutClickListener {

    BankAddressLayoutClickListener(BaofuBingCardActivity$$ViewBinder.InnerUnbinder unbinder, BaofuBingCardActivity activity) {
        super(unbinder, activity);
    }
}
