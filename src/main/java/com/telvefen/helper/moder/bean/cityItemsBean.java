/*
 * City entry for the same picker: it labels itself with its region name through getPickerViewText
 * and nests a list of areaItemsBean district entries beneath it.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class cityItemsBean implements IPickerViewData {

    private int RegionId;
    private String RegionName;
    /**
     * Null until setDistricts runs; the setter keeps the caller's list itself, so later changes to
     * that list show up here.
     */
    private List<areaItemsBean> districts;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public List<areaItemsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<areaItemsBean> districts) {
        this.districts = districts;
    }


    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    @Override
    public String getPickerViewText() {
        return RegionName;
    }

}
