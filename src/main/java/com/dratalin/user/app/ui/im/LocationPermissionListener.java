package com.dratalin.user.app.ui.im;

import android.annotation.TargetApi;
import android.content.DialogInterface;

class LocationPermissionListener implements android.content.DialogInterface.OnClickListener {
    final AMAPLocationActivity activity;

    LocationPermissionListener(AMAPLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(DialogInterface dialog, int which) {
        // requestPermissions exists only from API 23. The result comes back to the activity with
        // request code 101.
        activity.requestPermissions(new String[] {
                "android.permission.ACCESS_FINE_LOCATION"
        }, 101);
    }
}
