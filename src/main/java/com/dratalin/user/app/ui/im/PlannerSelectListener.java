/*
 * Receives the planner refresh started in ChatActivity.onCreate and stores the selected planner in
 * the AccountHelper singleton, where other code can read it.
 */
package com.dratalin.user.app.ui.im;

import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.listener.FinancialPlannerCallback;

class PlannerSelectListener implements FinancialPlannerCallback {
    final ChatActivity activity;

    PlannerSelectListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlannerSelected(FinancialPlanner financialplanner) {
        AccountHelper.getInstance().setFinancialPlanner(financialplanner);
    }
}
