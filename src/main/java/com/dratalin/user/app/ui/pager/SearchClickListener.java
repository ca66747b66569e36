/*
 * A tap on the department search entry launches SearchActivity for a result through the hosting
 * MainActivity2, so the reply arrives in that activity's onActivityResult and not in the pager.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.department.search.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final DepartmentPager pager;
    SearchClickListener(DepartmentPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        // DEPARTMENT_TYPE marks the search result; pager.context must be a MainActivity2.
        Intent intent = new Intent(pager.context, SearchActivity.class);
        ((MainActivity2) pager.context).startActivityForResult(intent, DepartmentPager.DEPARTMENT_TYPE);
    }
}
