// Stand-in for RongCloud's message model (Message) as the IM server of the backend stand-in stores it.
package io.rong.imlib.model;

import org.json.JSONObject;

import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

public class Message {

    private final String senderUserId;
    private final String targetId;
    private final long sentTime;
    private final MessageContent content;

    public Message(String senderUserId, String targetId, long sentTime, MessageContent content) {
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.sentTime = sentTime;
        this.content = content;
    }

    public static Message fromJson(JSONObject json) {
        String text = json.optString("content");
        MessageContent content = "location".equals(json.optString("type"))
                ? LocationMessage.decode(text) : TextMessage.obtain(text);
        return new Message(json.optString("senderUserId"), json.optString("targetId"), json.optLong("sentTime"), content);
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
