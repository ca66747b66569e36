/*
 * Contract for the message list: the presenter marks messages read by id, and the view shows
 * pages, reports its current page and shows an empty state.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.Message;

import java.util.List;

public interface MessageContract {
    public interface MessagePresenter{
        public void markRead(int messageId);
    }
    public interface MessageView extends RefreshListener{
        public void showMessages(List<Message> messages,boolean moreData);
        /**
         * MessageListPresenter reads this when loading more.
         */
        public int getCurrentPage();
        public void showEmpty();
    }
}
