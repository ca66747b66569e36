/*
 * Event carrying a page string and a data string; for page a and data b, toString gives
 * PushEvent{page='a', data='b'}.
 */
package com.dratalin.user.app.Event;

public class PushEvent {
    public String page;
    public String data;

    public PushEvent(String page,String data){
        this.page = page;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PushEvent{" +
                "page='" + page + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
