package com.dratalin.user.app.ui.department;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentDefaultActivity activity;

    DepartmentItemClickListener(DepartmentDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole list plus the tapped index goes to PhotoActivity, which opens its pager at
        // that index.
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("position", position);
        // The cast needs imageUrls to be an actual ArrayList, and any other List type fails here
        // at runtime.
        intent.putStringArrayListExtra("list", (ArrayList<String>) activity.imageUrls);
        intent.putExtra("url", activity.imageUrls.get(position));
        activity.startActivity(intent);
    }
}
