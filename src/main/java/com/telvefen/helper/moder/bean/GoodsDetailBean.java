/*
 * Serializable data holder for one goods line: identifiers and names for goods, industry and box
 * type, unit names, integer counts, and BigDecimal totals and box measurements. Each accessor only
 * reads or writes its own field. No method computes a total, checks a dimension, or links the
 * counts to the measurements, so every relation between these values has to be kept by whoever
 * fills the bean.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsDetailBean implements Serializable {
    /**
     * goods_qty, goods_count, totalNum and quantity are four independent ints. Each is 0 when
     * unset, and setting one never changes another.
     */
    private int goods_qty;
    /**
     * meter_unitname and weight_unitname are only label strings. They are never applied to or
     * checked against the BigDecimal measurements.
     */
    private String meter_unitname;
    private int goods_count;
    private String case_type;
    private String weight_unitname;
    private int totalNum;
    /**
     * The BigDecimal fields are null until set, so arithmetic such as getTotalVo().add(x) on a
     * fresh bean throws NullPointerException.
     */
    private BigDecimal totalVo;
    /**
     * totalVo and totalWeight are stored as given, not computed from the box values or the counts.
     * A box_weight of 2 with quantity 5 does not make totalWeight 10 unless a caller sets it.
     */
    private BigDecimal totalWeight;
    private String agent_seller_id;
    private String industry_id;
    private String industry_name;
    private String goods_id;
    private String goods_name;
    private String std_goods_id;
    private String std_name;
    private String box_type;
    private String box_type_name;
    private BigDecimal box_weight;
    /**
     * box_volume is not checked against the three dimensions. A box of 2 by 3 by 4 with box_volume
     * set to 10 is accepted as is.
     */
    private BigDecimal box_volume;
    private BigDecimal box_length;
    private BigDecimal box_width;
    private BigDecimal box_height;
    private int quantity;


    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalVo() {
        return totalVo;
    }

    public void setTotalVo(BigDecimal totalVo) {
        this.totalVo = totalVo;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }

    public String getStd_name() {
        return std_name;
    }

    public void setStd_name(String std_name) {
        this.std_name = std_name;
    }

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getBox_type_name() {
        return box_type_name;
    }

    public void setBox_type_name(String box_type_name) {
        this.box_type_name = box_type_name;
    }

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 count as unequal. Use compareTo to
     * compare these weights and sizes by value.
     */
    public BigDecimal getBox_weight() {
        return box_weight;
    }

    public void setBox_weight(BigDecimal box_weight) {
        this.box_weight = box_weight;
    }

    public BigDecimal getBox_volume() {
        return box_volume;
    }

    public void setBox_volume(BigDecimal box_volume) {
        this.box_volume = box_volume;
    }

    public BigDecimal getBox_length() {
        return box_length;
    }

    public void setBox_length(BigDecimal box_length) {
        this.box_length = box_length;
    }

    public BigDecimal getBox_width() {
        return box_width;
    }

    public void setBox_width(BigDecimal box_width) {
        this.box_width = box_width;
    }

    public BigDecimal getBox_height() {
        return box_height;
    }

    public void setBox_height(BigDecimal box_height) {
        this.box_height = box_height;
    }

    /**
     * Like the other int getters, this returns 0 both when quantity was set to 0 and when it was
     * never set.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
