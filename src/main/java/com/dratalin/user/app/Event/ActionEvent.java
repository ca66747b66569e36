/*
 * Event carrying a single public int pid, set once by the constructor.
 */
package com.dratalin.user.app.Event;

public class ActionEvent {
    public int pid;

    public ActionEvent(int pid){
        this.pid = pid;
    }
}
