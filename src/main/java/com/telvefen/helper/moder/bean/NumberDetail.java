/*
 * Holds counts and measures for one named goods entry: a quantity, a weight and a volume each
 * paired with a unit-name string, and four status counters. Accessors read and write fields
 * directly with no checks.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class NumberDetail implements Serializable {

    private String goods_name;
    private int quantity;
    /**
     * weight and volume are BigDecimal objects, so they stay null until set, unlike the int
     * fields, which start at 0; calling arithmetic on an unset weight throws NullPointerException.
     */
    private BigDecimal weight;
    private String weight_unitname;
    private BigDecimal volume;
    private String volume_unitname;
    /**
     * The four counters are independent ints; nothing here checks that they add up to quantity or
     * stay non-negative.
     */
    private int unreceived;
    private int undelivered;
    private int unsigned;
    private int complete;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public String getVolume_unitname() {
        return volume_unitname;
    }

    public void setVolume_unitname(String volume_unitname) {
        this.volume_unitname = volume_unitname;
    }

    public int getUnreceived() {
        return unreceived;
    }

    public void setUnreceived(int unreceived) {
        this.unreceived = unreceived;
    }

    public int getUndelivered() {
        return undelivered;
    }

    public void setUndelivered(int undelivered) {
        this.undelivered = undelivered;
    }

    public int getUnsigned() {
        return unsigned;
    }

    public void setUnsigned(int unsigned) {
        this.unsigned = unsigned;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
