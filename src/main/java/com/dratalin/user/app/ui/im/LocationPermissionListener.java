/*
 * Dialog button handler that asks for fine-location permission. The result comes back to the
 * activity's permission-result handler, which can match it by request code 101.
 */
package com.dratalin.user.app.ui.im;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

class LocationPermissionListener implements android.content.DialogInterface.OnClickListener {
    final AMAPLocationActivity activity;

    LocationPermissionListener(AMAPLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 101);
    }
}
