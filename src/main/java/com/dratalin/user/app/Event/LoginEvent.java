/*
 * Event selecting which data to handle: USERINFO_TYPE is 0 and FINANCE_TYPE is 1, passed through
 * the constructor.
 */
package com.dratalin.user.app.Event;

public class LoginEvent {
    public static int USERINFO_TYPE = 0;
    public static int FINANCE_TYPE = 1;
    public int type=USERINFO_TYPE;//0 个人信息  1 资产信息

    public LoginEvent(int type){
        this.type = type;
    }
}
