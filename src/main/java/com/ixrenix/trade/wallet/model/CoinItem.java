package com.ixrenix.trade.wallet.model;

/**
 * Mutable coin entry with an id, name, code, icon path and a selection flag, each with a getter
 * and setter; CoinListStore finds entries by id. Description and address have getters but no
 * setters, so they stay null.
 */
public class CoinItem {
    private int id;
    private String name;
    private String code;
    private boolean selected = false;
    private String iconPath;
    private String description;
    private String address;

    public String getDescription(){return description;}
    public String getAddress(){return address;}
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getName() {
        return this.name;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getCode() {
        return this.code;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public int getId() {
        return this.id;
    }
}
