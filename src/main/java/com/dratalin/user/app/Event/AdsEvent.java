package com.dratalin.user.app.Event;

public class AdsEvent {
    public static final int TODO_SHARE = 0;
    public int todo = TODO_SHARE;
    public AdsEvent(int todo){
        this.todo = todo;
    }
}
