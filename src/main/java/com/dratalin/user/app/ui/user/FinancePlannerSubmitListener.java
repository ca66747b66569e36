/*
 * Handles the confirm button on the planner search results: it checks that a planner is selected,
 * then submits the registration with the mobile, code and password the activity read from its
 * intent.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.UserManager;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.HashMap;
import java.util.Map;

class FinancePlannerSubmitListener implements MyClickButton.ClickButtonListener {

    private final RegisterFinanceListActivity activity;

    FinancePlannerSubmitListener(RegisterFinanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {
        //确认选择理财师
        if (activity.planners != null && activity.planners.size() > 0) {
            // selectedPosition stays -1 until PlannerItemClickListener sets a row, so an empty
            // list and a missing selection end in the same toast.
            if (activity.adapter.selectedPosition != -1) {
                // Appending "" turns the planner id into the string the request map needs.
                String fid = activity.planners.get(activity.adapter.selectedPosition).getFid() + "";
                // The button stays in its loading state until stopLoading, which the activity
                // calls from showError and hideLoading.
                activity.find_btn.startLoading();
                Map<String, String> map = new HashMap<>();
                map.put("mobile", activity.mobile);
                map.put("code", activity.code);
                map.put("password", activity.password);
                map.put("fid", fid);
                UserManager.submitRegistration(activity, map);
            } else {
                ToastUtils.showMessage(activity, "请选择财富顾问");
            }
        } else {
            ToastUtils.showMessage(activity, "请选择财富顾问");
        }
    }
}
