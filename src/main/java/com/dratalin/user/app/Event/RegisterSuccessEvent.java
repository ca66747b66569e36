/*
 * Event carrying one int item value, set by its only constructor.
 */
package com.dratalin.user.app.Event;

public class RegisterSuccessEvent {
    public int item;

    public RegisterSuccessEvent(int item){
        this.item = item;
    }
}
