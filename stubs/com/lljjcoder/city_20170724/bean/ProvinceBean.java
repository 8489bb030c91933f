// Stand-in for the CityPicker library's ProvinceBean (outside code that no registry serves): the chosen
// province, which reads as its name.
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
