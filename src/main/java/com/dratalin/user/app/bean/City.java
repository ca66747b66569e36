/*
 * City with public id and name; toString returns name, so list adapters display it directly.
 */
package com.dratalin.user.app.bean;

// 城市
public class City {
    public String id;
    public String name;

    public City() {
    }

    public City(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
