/*
 * Holds one tag's name, selected flag and index, and only the selected flag can change after
 * construction. TagAdapter reads the name and the flag to style the tag.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

/**
 * One tag of a tag drop-down: its text, whether it is the selected one, and its index.
 */
public class MenuTagItem {

    private String name;
    private boolean selected;
    private int index;

    public MenuTagItem(String name, boolean selected, int index) {
        this.name = name;
        this.selected = selected;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }
}
