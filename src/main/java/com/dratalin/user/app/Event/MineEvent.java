/*
 * Event carrying a nickname and an avatar Bitmap, plus a flag telling whether account info was
 * requested.
 */
package com.dratalin.user.app.Event;

import android.graphics.Bitmap;

public class MineEvent {
    public String name;//昵称
    public Bitmap icon;//头像
    public boolean accountInfo;//是否请求了账户信息

    public MineEvent(String name,Bitmap icon,boolean accountInfo){
        this.name = name;
        this.icon = icon;
        this.accountInfo = accountInfo;
    }
}
