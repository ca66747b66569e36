/*
 * The confirm button hands the activity's current location to the callback held by AccountHelper,
 * clears that callback and closes the screen. Without a location it reports a failure instead.
 */
package com.dratalin.user.app.ui.im;

import android.view.View;

import com.dratalin.user.app.chat.AccountHelper;

class LocationConfirmListener implements View.OnClickListener {
    final AMAPLocationActivity activity;

    LocationConfirmListener(AMAPLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentLocation != null) {
            AccountHelper.getInstance().getLocationCallback().onSuccess(activity.currentLocation);
            AccountHelper.getInstance().setLocationCallback(null);
            activity.finish();
        } else {
            // On failure the callback stays registered and the screen stays open, so a later tap
            // can still deliver a location.
            AccountHelper.getInstance().getLocationCallback().onFailure("定位失败");
        }

    }
}
