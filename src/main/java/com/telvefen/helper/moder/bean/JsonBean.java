/*
 * One province of the region picker, holding an id, a name and its districts list;
 * getPickerViewText returns RegionName.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the region picker (province.json asset), holding its cities.
 */
public class JsonBean implements IPickerViewData {

    /**
     * Unlike most beans in this package it does not implement Serializable, so it cannot be passed
     * as a Serializable extra.
     */
    private int RegionId;
    private String RegionName;
    private List<cityItemsBean> districts;

    @Override
    public String getPickerViewText() {
        return RegionName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public List<cityItemsBean> getDistricts() {
        return districts;
    }
}
