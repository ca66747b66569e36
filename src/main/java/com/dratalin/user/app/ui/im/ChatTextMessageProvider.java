/*
 * Registers the stock Rong text-message item view with portraits shown, no progress indicator, and
 * summaries prefixed by the sender name.
 */
package com.dratalin.user.app.ui.im;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showPortrait = true, showProgress = false, showSummaryWithName = true)
public class ChatTextMessageProvider extends TextMessageItemProvider {

}
