// Stand-in for RongCloud's message content base (MessageContent): a type name and its wire text.
package io.rong.imlib.model;

public abstract class MessageContent {

    /** "text" or "location" */
    public abstract String getType();

    public abstract String encode();
}
