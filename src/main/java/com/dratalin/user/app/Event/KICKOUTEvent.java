/*
 * Event recording a source code: FROM_IM is 1, From_BACK is 2, and the default is 0.
 */
package com.dratalin.user.app.Event;

public class KICKOUTEvent {
    public static int FROM_IM=1;
    public static int From_BACK=2;
    public int from=0;

    public KICKOUTEvent(int from){
        this.from=from;
    }
}
