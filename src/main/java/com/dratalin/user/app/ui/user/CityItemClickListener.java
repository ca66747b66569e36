/*
 * Handles a tap in CityListActivity's city list by returning the chosen city name to the caller
 * and closing the screen.
 */
package com.dratalin.user.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final CityListActivity activity;

    CityItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选择城市
        if (!"-1".equals(activity.cities.get(position).id)) {
            // Reached only for real cities: the "-1" placeholder row that CityListCallback inserts
            // for an empty result is ignored, so tapping it leaves the screen open.
            Intent intent = new Intent();
            intent.putExtra("city", activity.cities.get(position).name);
            // The caller reads the name from the "city" extra along with RESULT_OK.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }
}
