/*
 * Plain holder for one menu choice: a type, a display name, a checked flag and an optional list of
 * nested choices of the same type. MenuAdapter reads the name and the checked flag. The
 * no-argument constructor leaves every field at its default, so name and nested list stay null
 * until set.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import java.util.ArrayList;

/**
 * One choice of a drop-down filter menu, read from the menu JSON assets
 * ({"itemType", "itemName", "checked", "subMenuItems": [...]}).
 */
public class MenuItem {

    private String itemType;
    private String itemName;
    private boolean checked;
    /**
     * Null when there are no nested choices; the three-argument constructor leaves it null as
     * well.
     */
    private ArrayList<MenuItem> subMenuItems;

    public MenuItem() {
    }

    public MenuItem(String itemType, String itemName, boolean checked) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.checked = checked;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<MenuItem> getSubMenuItems() {
        return subMenuItems;
    }

    public void setSubMenuItems(ArrayList<MenuItem> subMenuItems) {
        this.subMenuItems = subMenuItems;
    }
}
