/*
 * Event carrying an unread count; the constructor always overwrites the default of 0.
 */
package com.dratalin.user.app.Event;

public class UnreadMessageEvent {
    public int unread=0;

    public UnreadMessageEvent(int unread){
        this.unread = unread;
    }
}
