/*
 * Contract for department selection: DepartmentPresenter implements NameCallback to reload when a
 * name is chosen, and DepartmentView shows the resulting list.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.Department;

import java.util.List;

public interface DepartmentContract {
    public interface NameCallback {
        public void onNameChosen(String name);
    }

    public interface DepartmentView extends RefreshListener{
        /**
         * May receive null from DepartmentCallback's onComplete.
         */
        public void showDepartments(List<Department> departments);
    }
}
