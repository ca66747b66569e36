/*
 * Picks a map position and turns it into a LocationMessage held in currentLocation. onCreate sets
 * up the AMap map and a marker. It then either locates at once or, on Android M and later without
 * fine location permission, first asks through a dialog. locate moves the camera to the device's
 * location and chooses it, and the location button and a finished camera move also lead to choose.
 * Each choose replaces chosenPosition and currentLocation and runs a short bounce animation. The
 * MapView is passed each lifecycle call the activity receives.
 */
package com.dratalin.user.app.ui.im;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.ToolbarActivity;

import io.rong.message.LocationMessage;

import java.util.Locale;

/**
 * 发送位置: 地图中心的大头针标出所选位置, 拖动地图后重新选定, "发送"交给会话的定位回调
 */
public class AMAPLocationActivity extends ToolbarActivity implements AMap.OnCameraChangeListener {
    @BindView(R.id.map)
    MapView mapView;

    AMap aMap;
    /**
     * 地图中心的大头针
     */
    Marker centerMarker;
    /**
     * 大头针跳动结束后所在的位置
     */
    LatLng chosenPosition;
    LocationMessage currentLocation;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amap_location;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("位置信息");
        rightButton.setText("发送");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new LocationConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView needs onCreate before getMap is used on the next line.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The marker starts at whatever getMyLocation returns at creation time.
        centerMarker = aMap.addMarker(new MarkerOptions().position(aMap.getMyLocation()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Choosing cancel only closes the dialog, so no locate runs and no position is chosen.
            new AlertDialog.Builder(this)
                    .setMessage("发送位置需要获取您的定位权限")
                    .setPositiveButton("允许", new LocationPermissionListener(this))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 with its first result granted triggers locate. A denial or an
        // empty result leaves the map as it is.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /**
     * 定位按钮: 回到当前位置
     */
    public void onClick(View view) {
        locate();
    }

    /**
     * 移到当前位置并选定它, 再放大到17级, 之后地图的移动都会重新选定位置
     */
    private void locate() {
        LatLng myLocation = aMap.getMyLocation();
        aMap.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.changeLatLng(myLocation));
        choose(myLocation);
        mapView.post(new MapCameraRunnable(this));
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        choose(position.target);
    }

    private void choose(LatLng target) {
        chosenPosition = target;
        // Locale.US keeps a dot as the decimal mark. Latitude 31.2304 and longitude 121.4737 give
        // "31.230400,121.473700".
        currentLocation = LocationMessage.obtain(target.latitude, target.longitude,
                String.format(Locale.US, "%.6f,%.6f", target.latitude, target.longitude));
        // 大头针在地图中心处跳起再落下
        int centerY = mapView.getHeight() / 2;
        // With a map 800 px high the values run 400, 340, 400 over 500 ms, which is a 60 px rise
        // and fall.
        ValueAnimator animator = ValueAnimator.ofFloat(centerY, centerY - 60, centerY);
        animator.setDuration(500);
        animator.addUpdateListener(new CameraAnimationUpdateListener(this));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
