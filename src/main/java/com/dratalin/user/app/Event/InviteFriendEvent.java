/*
 * Event carrying one int count, num, which the constructor assigns.
 */
package com.dratalin.user.app.Event;

public class InviteFriendEvent {
    public int num;

    public InviteFriendEvent(int num){
        this.num = num;
    }
}
