/*
 * Records the tapped row as the selected planner in the finance list adapter.
 * FinancePlannerSubmitListener later reads that position to get the planner id.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.AdapterView;

class PlannerItemClickListener implements AdapterView.OnItemClickListener {

    private final RegisterFinanceListActivity activity;

    PlannerItemClickListener(RegisterFinanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectedPosition(position);
    }
}
