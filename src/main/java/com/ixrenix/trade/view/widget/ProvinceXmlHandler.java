/*
 * Builds a province, city and district tree while a SAX parser walks the XML. Each province opens
 * a new entry in dataList, each city joins the latest province, and each district joins the latest
 * city. Elements must therefore come nested in that order; a city before any province would throw
 * NullPointerException.
 */
package com.ixrenix.trade.view.widget;

import com.ixrenix.trade.view.widget.model.City;
import com.ixrenix.trade.view.widget.model.District;
import com.ixrenix.trade.view.widget.model.Province;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads assets/province_data.xml:
 * &lt;province name=".."&gt;&lt;city name=".."&gt;&lt;district name=".." zipcode=".."/&gt;...
 */
public class ProvinceXmlHandler extends DefaultHandler {
    private List<Province> dataList = new ArrayList<>();
    private Province province;
    private City city;

    /**
     * Returns the live list, which is complete only once parsing has finished.
     */
    public List<Province> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Compares qName, so element names must appear without a namespace prefix.
        if (qName.equals("province")) {
            province = new Province(attributes.getValue("name"));
            dataList.add(province);
        } else if (qName.equals("city")) {
            city = new City(attributes.getValue("name"));
            province.getCityList().add(city);
        } else if (qName.equals("district")) {
            // A missing attribute leaves that field null.
            city.getDistrictList().add(new District(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
