package com.ixrenix.trade.view.widget.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the area picker with its districts.
 */
public class City {
    private String name;
    private List<District> districtList = new ArrayList<>();

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The live list, to which ProvinceXmlHandler adds districts directly.
     */
    public List<District> getDistrictList() {
        return districtList;
    }
}
