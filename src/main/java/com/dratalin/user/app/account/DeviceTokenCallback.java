/*
 * Callback for the device-token upload; both methods only write a log line, and nothing reaches
 * the view.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.rest.callback.ResultCallback;

class DeviceTokenCallback implements ResultCallback<String>{
    final UpdateCheckPresenter presenter;

    DeviceTokenCallback(UpdateCheckPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        Logger.e("devicetoken--设备号上传成功");
    }

    @Override
    public void onComplete() {
        Logger.e("devicetoken--设备号上传失败");
    }
}
