// Stand-in for the CityPicker library's CityBean (outside code that no registry serves): the chosen
// city, which reads as its name.
package com.lljjcoder.city_20170724.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
