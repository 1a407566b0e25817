package com.ixrenix.trade.view.widget.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the area picker with its cities.
 */
public class Province {
    private String name;
    private List<City> cityList = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The live list, to which ProvinceXmlHandler adds cities directly.
     */
    public List<City> getCityList() {
        return cityList;
    }
}
