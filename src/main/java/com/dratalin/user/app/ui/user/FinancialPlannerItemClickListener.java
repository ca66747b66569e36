/*
 * Handles a tap on a planner row. It highlights the row through the adapter and stores that
 * planner's fid, converted to a string, as the activity's selected planner id.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.AdapterView;

class FinancialPlannerItemClickListener implements AdapterView.OnItemClickListener {
  final Register2Activity activity;

  FinancialPlannerItemClickListener(Register2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    activity.adapter.setSelectedPosition(position);
    activity.selectedPlannerId = "" + activity.planners.get(position).getFid();
  }
}
