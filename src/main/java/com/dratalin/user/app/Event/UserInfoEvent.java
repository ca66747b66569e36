/*
 * Event carrying name and identitycard strings; the no-argument constructor leaves both null.
 */
package com.dratalin.user.app.Event;

public class UserInfoEvent {
    public String name;
    public String identitycard;

    public UserInfoEvent(){

    }

    public UserInfoEvent(String name,String identitycard){
        this.name = name;
        this.identitycard = identitycard;
    }

}
