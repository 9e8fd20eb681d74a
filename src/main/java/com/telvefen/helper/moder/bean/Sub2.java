/*
 * Leaf of the three-level cause tree: a name shown by the picker and its value, with no further
 * children.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Third level of the cause tree (Sub.sub).
 */
public class Sub2 implements Serializable, IPickerViewData {

    private String name;
    private String value;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
