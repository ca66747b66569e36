/*
 * Presenter that loads departments for a city. The city starts from the constructor and is
 * replaced whenever a name is chosen, and every change triggers a reload.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.DepartmentContract;

import java.util.HashMap;
import java.util.Map;

public class DepartmentPresenter extends BasePresenter
        implements DepartmentContract.NameCallback
{
    final DepartmentContract.DepartmentView view;
    /**
     * Mutable filter that is sent as the city parameter on every load.
     */
    private String city;

    public DepartmentPresenter(DepartmentContract.DepartmentView view, String city){
        this.city = city;
        this.view = view;
    }

    @Override
    public void onAppForeground() {
        loadDepartments();
    }

    @Override
    public void onAppBackground() {
        loadDepartments();
    }

    @Override
    public void onNameChosen(String name) {
        // The city is updated before the reload, so the new request uses the chosen name.
        this.city = name;
        loadDepartments();
    }

    private void loadDepartments(){
        Map<String, String> param = new HashMap<>();
        param.put("city", city);
        param.put("status", "1");

        addSubscription(apiService.getDepartmentList(param, new DepartmentCallback(this)));
    }
}
