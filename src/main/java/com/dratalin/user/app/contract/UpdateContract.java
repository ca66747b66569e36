/*
 * Contract for UpdateCheckPresenter: the version check and device-token upload sit on the
 * presenter, and the update prompt and chat-token delivery sit on the view.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.AppUpdateBean;

public interface UpdateContract {
    public interface UpdatePresenter{
        public void checkVersion();
        public void uploadDeviceToken(String deviceToken);
    }
    public interface UpdateView extends RefreshListener{
        public void showUpdate(AppUpdateBean appUpdate);
        public void showChatToken(String token);
    }
}
