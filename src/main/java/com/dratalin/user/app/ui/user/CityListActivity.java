/*
 * Shows a selectable list of cities. onCreate binds the list view and fills it with one loading
 * placeholder through an ArrayAdapter backed by the public cities list. It then attaches a click
 * listener that receives this activity and asks the REST service for the city list, with a
 * callback that also receives this activity.
 */
package com.dratalin.user.app.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.City;
import com.dratalin.user.app.chat.GestureHelper;
import com.dratalin.user.app.rest.RestApiService;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends Activity{

    public List<City> cities = new ArrayList<City>();
    ArrayAdapter<City> adapter;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting the no-title feature has to happen before setContentView, otherwise the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_list);
        ButterKnife.bind(this);
        // Placeholder row with id "-1", so the list has an entry while the request is pending.
        cities.add(new City("数据加载中...", "-1"));
        adapter = new ArrayAdapter<>(this, R.layout.textview, cities);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new CityItemClickListener(this));
        loadCities();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GestureHelper.onUnlockResult(this, requestCode, resultCode);
    }

    private void loadCities() {
        RestApiService.getInstance().getCityList(null, new CityListCallback(this));
    }
}
