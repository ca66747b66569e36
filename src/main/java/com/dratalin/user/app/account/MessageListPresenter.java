/*
 * Presenter for the paged message list. Lifecycle events reload page 1, loadMore requests the page
 * the view reports, and markRead posts a single id. Each request gets a fresh MessageListCallback
 * carrying moreData, so its result is routed as a first page or a later page.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.MessageContract;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter
    implements MessageContract.MessagePresenter
{
    final MessageContract.MessageView view;

    public MessageListPresenter(MessageContract.MessageView view){
        this.view = view;
    }

    @Override
    public void onAppForeground() {
        loadMessages(false);
    }

    @Override
    public void onAppBackground() {
        loadMessages(false);
    }

    public void loadMore(){
        loadMessages(true);
    }

    /**
     * moreData true uses getCurrentPage, otherwise page 1; rows are always 10.
     */
    private void loadMessages(boolean moreData) {
        Map<String, String> params = new HashMap<>();
        if ( moreData ) {
            // The view owns paging: if getCurrentPage returns 3, the request sends page "3".
            params.put("page", "" + view.getCurrentPage());
        } else {
            params.put("page", "1");
        }
        params.put("rows", "10");
        addSubscription(apiService.getMessages(params, new MessageListCallback(this, moreData)));
    }

    @Override
    public void markRead(int messageId) {
        Map<String, String> params = new HashMap<>();
        // One id is sent as the ids value, so 42 becomes "42", through apiService.deleteMessages.
        params.put("ids", "" + messageId);
        addSubscription(apiService.deleteMessages(params, new MarkReadCallback(this)));
    }
}
