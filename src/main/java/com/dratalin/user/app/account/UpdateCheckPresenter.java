/*
 * Presenter for version checks, device-token upload and chat-token requests. checkVersion reads
 * the installed versionCode and posts it, and UpdateCallback then calls showUpdateIfNeeded, which
 * holds the prompt back until pushTime has passed. uploadDeviceToken and requestChatToken each
 * send one request whose callback logs or stores the result, and ChatTokenCallback also reaches
 * the view.
 */
package com.dratalin.user.app.account;

import android.content.pm.PackageManager;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.contract.UpdateContract;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UpdateCheckPresenter extends BasePresenter
        implements UpdateContract.UpdatePresenter
{
    final UpdateContract.UpdateView view;

    public UpdateCheckPresenter(UpdateContract.UpdateView view){
        this.view = view;
    }

    @Override
    public void onAppForeground() {
        checkVersion();
    }

    /**
     * Nothing is checked when the app goes to the background.
     */
    @Override
    public void onAppBackground() {

    }

    @Override
    public void checkVersion(){
        try {
            // The version comes from this package's own PackageInfo; if the lookup throws, the
            // stack trace is printed and no request is sent.
            int versionCode = HXXCApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(HXXCApplication.getInstance().getPackageName(), 0)
                    .versionCode;
            Map<String,String> versionParams = new HashMap<>();
            versionParams.put("versionCode", "" + versionCode);
            // The aaa parameter is always sent as user.
            versionParams.put("aaa", "user");
            addSubscription(apiService.getAppUpdate(versionParams, new UpdateCallback(this)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadDeviceToken(final String deviceToken) {
        Logger.e("deviceToken=="+deviceToken);
        // A null or empty token returns before any request is made.
        if(deviceToken == null || "".equals(deviceToken)) return;

        Map<String, String> devicetokenparam = new HashMap<>();
        devicetokenparam.put("devicetoken", deviceToken);
        addSubscription(apiService.updateUserDevice(devicetokenparam, new DeviceTokenCallback(this)));
    }

    protected void showUpdateIfNeeded(AppUpdateBean appUpdate) {
        Date pushtimeDate = new Date();
        // Date.setTime treats pushTime as milliseconds since the epoch.
        pushtimeDate.setTime(appUpdate.pushTime);
        Date curDate = new Date();
        int result = curDate.compareTo(pushtimeDate);
        // The update shows when now equals or follows pushTime; a pushTime one hour in the future
        // shows nothing.
        if (result >= 0) {
            view.showUpdate(appUpdate);
        }
    }

    public void requestChatToken(UserBean user) {
        Map<String,String> params = new HashMap<>();
        // userId is the uid converted to text, and userType is fixed at 1.
        params.put("userId", ""+user.getUid());
        params.put("userType", "1");
        Logger.e("2**************************开始请求token==");
        addSubscription(apiService.getChatToken(
                params,
                new ChatTokenCallback(this)
        ));
    }
}
