/*
 * Takes the planner list result for Register2Activity, copies it into the activity's planners
 * list, and shows either the list view or the empty image depending on whether any planners came
 * back.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;

import com.dratalin.user.app.bean.FinancialPlanner;

import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class FinancialPlannerCallback implements
    ResultCallback<List<FinancialPlanner>> {
  final Register2Activity activity;

  FinancialPlannerCallback(Register2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<FinancialPlanner> planners) {
    // Clearing and refilling in place keeps the same list object that the adapter refreshes from
    // and that the item click listener indexes into.
    activity.planners.clear();
    activity.planners.addAll(planners);
    if (activity.planners.size() > 0) {
      activity.listview.setVisibility(View.VISIBLE);
      activity.empty_image.setVisibility(View.GONE);
      activity.adapter.notifyDataSetChanged();
    } else {
      activity.listview.setVisibility(View.GONE);
      activity.empty_image.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onComplete() {
    activity.listview.setVisibility(View.GONE);
    activity.empty_image.setVisibility(View.VISIBLE);
  }
}
