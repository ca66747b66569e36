/*
 * Event carrying one boolean, toPay, copied from the constructor's isPay argument.
 */
package com.dratalin.user.app.Event;

public class PayActivityEvent {
    public boolean toPay = false;

    public PayActivityEvent(boolean isPay){
        toPay = isPay;
    }
}
