/*
 * Region entry for a picker wheel: IPickerViewData asks each item for its label, and this class
 * answers with its region name, alongside an id and a check flag for selection.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class areaItemsBean implements IPickerViewData {

    private String RegionName;
    private int RegionId;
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

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    /**
     * Returns null if no name was set, so the picker row then gets no text.
     */
    @Override
    public String getPickerViewText() {
        return RegionName;
    }
}
