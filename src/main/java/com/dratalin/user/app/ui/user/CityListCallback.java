/*
 * Fills CityListActivity's shared cities list from the city request and refreshes its adapter.
 */
package com.dratalin.user.app.ui.user;

import com.dratalin.user.app.bean.City;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class CityListCallback implements ResultCallback<List<City>> {

    private final CityListActivity activity;

    CityListCallback(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<City> datas) {
        // A null or empty result becomes one placeholder row with id "-1", which
        // CityItemClickListener ignores when tapped.
        if (datas == null || datas.size() == 0) {
            activity.cities.clear();
            activity.cities.add(new City("暂无数据", "-1"));
        } else {
            activity.cities.clear();
            activity.cities.addAll(datas);
        }
        // Needed after the list is cleared and refilled so the list view redraws from the changed
        // cities list.
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with a single placeholder row whose id is "-1".
     */
    @Override
    public void onComplete() {
        activity.cities.clear();
        activity.cities.add(new City("暂无数据", "-1"));
        activity.adapter.notifyDataSetChanged();
    }
}
