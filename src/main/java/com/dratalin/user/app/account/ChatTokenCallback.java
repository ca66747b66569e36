/*
 * Callback for the chat-token request made by UpdateCheckPresenter: it saves the token to
 * SharedPrefs, then copies it into the stored user and reports it to the view.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.ChatTokenBean;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;

class ChatTokenCallback implements ResultCallback<ChatTokenBean>{
    final UpdateCheckPresenter presenter;

    ChatTokenCallback(UpdateCheckPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ChatTokenBean chatTokenBean) {
        String chatToken = chatTokenBean.getChatToken();
        Logger.e("2**************************请求token成功");
        // The token is saved even when no user is stored.
        SharedPrefs.getInstance().setChatToken(chatToken);
        //更新配置文件 chattoken
        UserBean user = SharedPrefs.getInstance().getUserBean();
        // When no UserBean is stored, the stored user is not updated and the view never receives
        // the token.
        if(user != null){
            user.setChatToken(chatToken);
            SharedPrefs.getInstance().setUserBean(user);
            presenter.view.showChatToken(chatToken);
        }
    }

    @Override
    public void onComplete() {

    }
}
