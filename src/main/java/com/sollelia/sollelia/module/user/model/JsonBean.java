/*
 * Picker data for addresses. Each instance is one province holding its cities, and each city holds
 * its area names. Together they form the three picker columns, and the picker labels each province
 * through getPickerViewText.
 */
package com.sollelia.sollelia.module.user.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/** A province of asset province.json with its cities and their areas, for the address picker. */
public class JsonBean implements IPickerViewData {
    private String name;
    private ArrayList<CityBean> cityList;

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * CityBean does not implement the picker interface, so its name is read through getName when
     * the city column is built.
     */
    public static class CityBean {
        private String name;
        /**
         * Area names are kept as plain strings, so the last column needs no extra bean.
         */
        private ArrayList<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getArea() {
            return area;
        }

        public void setArea(ArrayList<String> area) {
            this.area = area;
        }
    }
}
