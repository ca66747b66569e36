/*
 * Binds DepartmentDefaultActivity's views through ButterKnife and undoes that binding. bind
 * creates one unbinder, whose constructor fills the activity's six view fields and puts click
 * listeners on the address and phone rows. Both listeners forward to the activity's onClick.
 * unbind reverses every step and may run only once.
 */
package com.dratalin.user.app.ui.department;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class DepartmentDefaultActivity$$ViewBinder<T extends DepartmentDefaultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DepartmentDefaultActivityUnbinder<>(target, finder, source);
    }

    protected static class DepartmentDefaultActivityUnbinder<T extends DepartmentDefaultActivity> implements Unbinder {
        protected T target;

        private View addressLayoutView;

        private View phoneLayoutView;

        /**
         * Each lookup is required, so a layout that lacks any of these ids fails inside this
         * constructor instead of leaving a field null.
         */
        protected DepartmentDefaultActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
            target.address_text = finder.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
            target.phone_text = finder.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
            target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
            // address_layout and phone_layout are each kept twice, in the activity field and in a
            // private field. unbind clears the activity fields first and still needs the views
            // afterwards to drop their listeners.
            view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
            target.address_layout = view;
            addressLayoutView = view;
            view.setOnClickListener(new DepartmentAddressClickListener(this, target));
            view = finder.findRequiredView(source, R.id.phone_layout, "field 'phone_layout' and method 'onClick'");
            target.phone_layout = view;
            phoneLayoutView = view;
            view.setOnClickListener(new DepartmentPhoneClickListener(this, target));
        }

        @Override
        public void unbind() {
            // After the first unbind target is null, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.name_text = null;
            target.address_text = null;
            target.phone_text = null;
            target.gridview = null;
            target.address_layout = null;
            target.phone_layout = null;

            addressLayoutView.setOnClickListener(null);
            addressLayoutView = null;
            phoneLayoutView.setOnClickListener(null);
            phoneLayoutView = null;

            this.target = null;
        }
    }
}
