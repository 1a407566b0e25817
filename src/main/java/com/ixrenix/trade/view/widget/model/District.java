package com.ixrenix.trade.view.widget.model;

/**
 * A district of the area picker and its postal code.
 */
public class District {
    private String name;
    private String zipcode;

    public District(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        // Null when the XML gave no zipcode.
        return zipcode;
    }
}
