/*
 * Delivers department list results to DepartmentPresenter's view and ends the refresh indicator on
 * both paths.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.rest.callback.ResultCallback;

import java.util.List;

class DepartmentCallback implements ResultCallback<List<Department>>{
    final DepartmentPresenter presenter;

    DepartmentCallback(DepartmentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Department> departments) {
        presenter.view.showDepartments(departments);
        presenter.view.onRefresh();
    }

    @Override
    public void onComplete() {
        // onComplete passes null to showDepartments, so the view has to accept a null list.
        presenter.view.showDepartments(null);
        presenter.view.onRefresh();
    }
}
