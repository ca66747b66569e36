/*
 * Adapter from the FinancialPlannerCallback interface to FinancialActivity: each planner reported
 * through onPlannerSelected goes straight to the activity's showPlanner method.
 */
package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.listener.FinancialPlannerCallback;

class FinancialPlannerListener implements FinancialPlannerCallback {
    final FinancialActivity activity;

    FinancialPlannerListener(FinancialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlannerSelected(FinancialPlanner planner) {
        activity.showPlanner(planner);
    }
}
