// Stand-in for RongCloud's text message row (TextMessageItemProvider): fills a conversation row with
// a text message; a subclass's ProviderTag with showPortrait puts the sender (the portrait's stand-in)
// before the text.
package io.rong.imkit.widget.provider;

import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextMessageItemProvider {

    public void bindView(TextView view, Message message) {
        ProviderTag tag = getClass().getAnnotation(ProviderTag.class);
        String text = ((TextMessage) message.getContent()).getContent();
        view.setText(tag != null && tag.showPortrait() ? message.getSenderUserId() + ": " + text : text);
    }
}
