/*
 * Ends the bank picker by returning the tapped row's label with RESULT_OK, then closing the list
 * screen.
 */
package com.dratalin.user.app.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped bank's name back to the card form under "bank".
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {

    final BankListActivity activity;

    BankItemClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // position indexes bankList directly, so the list must match the adapter's rows; position
        // 2 returns bankList.get(2).label.
        data.putExtra("bank", activity.bankList.get(position).label);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
