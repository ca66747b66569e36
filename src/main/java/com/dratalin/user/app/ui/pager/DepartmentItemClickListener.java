/*
 * Opens DepartmentDefaultActivity for the tapped row of the department pager's list, passing the
 * department at that position as an extra.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dratalin.user.app.ui.department.DepartmentDefaultActivity;

import java.io.Serializable;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentPager pager;

    DepartmentItemClickListener(DepartmentPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks do nothing while the list is null or empty; position indexes departments
        // directly.
        if (pager.departments != null && pager.departments.size() > 0) {
            Intent intent = new Intent(pager.context, DepartmentDefaultActivity.class);
            // The cast needs each element of departments to be Serializable. A position past the
            // end of the list makes get throw, so the list must stay in step with the rows shown.
            intent.putExtra("department", (Serializable) pager.departments.get(position));
            pager.context.startActivity(intent);
        }
    }
}
