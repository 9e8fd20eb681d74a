/*
 * Plain serializable holder for one attribute value: its own id, the id of the attribute it
 * belongs to, its display text and an image URL. Each accessor reads or writes one field with no
 * checks.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class Value implements Serializable {
    private int ValueId;
    /**
     * Links to the owning attribute by id only; no attribute object is held.
     */
    private int AttributeId;
    private String ValueStr;
    private String ImageUrl;

    public int getValueId() {
        return ValueId;
    }

    public void setValueId(int valueId) {
        ValueId = valueId;
    }

    public int getAttributeId() {
        return AttributeId;
    }

    public void setAttributeId(int attributeId) {
        AttributeId = attributeId;
    }

    public String getValueStr() {
        return ValueStr;
    }

    public void setValueStr(String valueStr) {
        ValueStr = valueStr;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
