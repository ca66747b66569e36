/*
 * Immutable pair of Android resource ids: one for a bank's name string, one for its icon.
 */
package com.dratalin.user.app.bean;

// 银行名称和图标的资源id
public class Bank {
    private final int name;
    private final int icon;

    public Bank(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
