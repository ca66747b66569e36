/*
 * Shows a two-level province and city picker inside an AddressDialog, filled from a JSON list of
 * provinces that is parsed once in the constructor. bindDialog must run first: it sets the dialog
 * layout, finds both wheels, wires their listeners and shows the first province with its cities.
 * After that, selectAddress can preselect a pair by name. The two index fields are the state that
 * links the wheels, selectAddress and the confirm click, which turns the indices back into names
 * for dialog.listener.
 */
package com.dratalin.user.app.widget.wheel;

import android.app.Activity;
import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.AreaProvince;
import com.dratalin.user.app.widget.AddressDialog;
import com.dratalin.user.app.widget.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市两级滚轮(数据在res/raw/area.json), 作为AddressDialog的内容; 确定时交给dialog.listener
 */
public class AddressWheelPicker implements View.OnClickListener {

    /**
     * Parsed province list; each province carries its city list, and the order here is the order
     * on the province wheel.
     */
    private final List<AreaProvince> provinces;
    private AddressDialog dialog;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    /**
     * Positions in provinces and in the current province's city list; onClick reads them, so they
     * must always match what the wheels show.
     */
    private int provinceIndex;
    private int cityIndex;

    public AddressWheelPicker(Activity activity) {
        // Gson fills the list through a TypeToken because a plain List.class would lose the
        // AreaProvince element type; the stream is decoded as UTF-8.
        provinces = new Gson().fromJson(new InputStreamReader(activity.getResources().openRawResource(R.raw.area),
                Charset.forName("UTF-8")), new TypeToken<List<AreaProvince>>() {
        }.getType());
    }

    public void bindDialog(AddressDialog dialog) {
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_address);
        provinceWheel = (WheelView) dialog.findViewById(R.id.wheel_province);
        cityWheel = (WheelView) dialog.findViewById(R.id.wheel_city);
        List<String> names = new ArrayList<>();
        for (AreaProvince province : provinces) {
            names.add(province.areaName);
        }
        // Both wheels use offset 1, and each listener subtracts one from the wheel's index to get
        // a list position.
        provinceWheel.setOffset(1);
        provinceWheel.setItems(names);
        provinceWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // 换了省份才重新列出城市
                if (selectedIndex - 1 != provinceIndex) {
                    provinceIndex = selectedIndex - 1;
                    showCities(0);
                }
            }
        });
        cityWheel.setOffset(1);
        cityWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Scrolling only the city wheel updates cityIndex without touching the province.
                cityIndex = selectedIndex - 1;
            }
        });
        // provinceIndex starts at 0, so if this selection reports index 1, then 1 - 1 equals 0 and
        // nothing is re-listed; the explicit showCities(0) below fills the city wheel either way.
        provinceWheel.setSeletion(0);
        showCities(0);
        dialog.findViewById(R.id.sure).setOnClickListener(this);
        dialog.findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void showCities(int selection) {
        List<String> names = new ArrayList<>();
        for (AreaProvince.AreaCity city : provinces.get(provinceIndex).list) {
            names.add(city.areaName);
        }
        // Set before the wheel moves, so a confirm click with no scrolling still uses this city.
        cityIndex = selection;
        cityWheel.setItems(names);
        cityWheel.setSeletion(selection);
    }

    /**
     * If names repeat, the last matching city wins; an unknown city falls back to the first one,
     * and an unknown province changes nothing.
     */
    public void selectAddress(String province, String city) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).areaName.equals(province)) {
                provinceIndex = i;
                provinceWheel.setSeletion(i);
                int selection = 0;
                List<AreaProvince.AreaCity> cities = provinces.get(i).list;
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).areaName.equals(city)) {
                        selection = j;
                    }
                }
                showCities(selection);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports the names, and only when a listener is set; both buttons
        // close the dialog.
        if (v.getId() == R.id.sure && dialog.listener != null) {
            AreaProvince province = provinces.get(provinceIndex);
            dialog.listener.onAddressSelected(province.areaName, province.list.get(cityIndex).areaName);
        }
        dialog.dismiss();
    }
}
