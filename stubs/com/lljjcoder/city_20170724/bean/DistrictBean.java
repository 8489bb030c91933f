// Stand-in for the CityPicker library's DistrictBean (outside code that no registry serves): the chosen
// district, which reads as its name.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
