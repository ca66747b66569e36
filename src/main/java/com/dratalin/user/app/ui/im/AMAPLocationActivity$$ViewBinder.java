/*
 * Binds AMAPLocationActivity's map view field and puts a debounced click listener on the location
 * button. unbind clears both and may run only once.
 */
package com.dratalin.user.app.ui.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.dratalin.user.app.R;

public class AMAPLocationActivity$$ViewBinder<T extends AMAPLocationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AMAPLocationActivity> implements Unbinder {
        protected T target;

        private View locationBtnView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
            // The location button has no activity field, so its view is kept only in
            // locationBtnView, which unbind needs in order to remove the listener.
            view = finder.findRequiredView(source, R.id.location_btn, "method 'onClick'");
            locationBtnView = view;
            view.setOnClickListener(new DebouncedClickListener(this, target));
        }

        @Override
        public void unbind() {
            // After the first unbind target is null, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mapView = null;

            locationBtnView.setOnClickListener(null);
            locationBtnView = null;

            this.target = null;
        }
    }
}
