/*
 * Middle node of the three-level cause tree: the picker shows name, value holds its paired value,
 * and sub holds the Sub2 leaves below it.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Second level of the cause tree (ConsulTypeBean.sub).
 */
public class Sub implements Serializable, IPickerViewData {

    private String name;
    private String value;
    private List<Sub2> sub;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<Sub2> getSub() {
        return sub;
    }
}
