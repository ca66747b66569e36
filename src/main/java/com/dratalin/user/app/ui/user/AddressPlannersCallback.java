/*
 * Receives the planner list from the area search that RegisterFinanceListActivity.loadPlanners
 * starts when no finance number was given, and passes it to the activity's showPlanners.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class AddressPlannersCallback implements ResultCallback<List<FinancialPlanner>> {

    private final RegisterFinanceListActivity activity;

    AddressPlannersCallback(RegisterFinanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<FinancialPlanner> datas) {
        activity.showPlanners(datas);
    }

    @Override
    public void onComplete() {
        // Shows the empty view and hides the list and the progress bar, however many planners were
        // loaded.
        activity.listview.setVisibility(View.GONE);
        activity.empty_image.setVisibility(View.VISIBLE);
        activity.progressbar.setVisibility(View.GONE);
    }
}
