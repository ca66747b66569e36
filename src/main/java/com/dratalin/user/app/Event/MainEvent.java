/*
 * Event carrying an item index; loginType and to stay 0 and "" unless callers assign them later.
 */
package com.dratalin.user.app.Event;

public class MainEvent {
    public static int FROMFINDPASSWORD = 1;
    public int item;
    public int loginType = 0;
    public String to="";
    public MainEvent(int item){
        this.item = item;
    }
}
