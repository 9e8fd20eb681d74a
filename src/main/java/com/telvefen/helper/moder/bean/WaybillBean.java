/*
 * Holds one waybill as plain data: route and endpoint ids and names, shipper and address details,
 * event times, a status code with its name, per-stage item counts and one nested Detail describing
 * the goods. Every accessor reads or writes a single field with no checks, conversion or derived
 * values, so fields change only through their setters and nothing keeps related fields in step.
 * The outer class and its inner Detail are both Serializable and neither declares a
 * serialVersionUID, so the JVM derives one from the class shape; adding, removing or retyping a
 * member makes instances serialized before the change unreadable.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class WaybillBean implements Serializable {
    /**
     * Unlike the numeric ids below, this id is kept as text, so leading zeros or non-digit
     * characters survive exactly as set.
     */
    private String main_through_id;// 货物运单编号
    /**
     * The int ids and counts read 0 when never set, the same as an explicit value of 0.
     */
    private int deliver_id;// 运单编号
    private int route_id;// 运输路线编号
    private int through_id;//自有线路编号
    private String start_point_id;//起点编号
    private String start_point_name;//起点名称
    private String end_point_id;//终点编号
    private String end_point_name;//终点名称
    private String deliver_seller_id;//发货者编号
    private String deliver_shop_id;//商家编号
    private String src_address_id;//收货地址编号
    private String src_address_name;//收货地址名称
    private String src_contacts_person;//收货联系人
    private String dest_address_id;//终点收货地址编号
    private String dest_address_name;//终点收货地址名称
    private String dest_contacts_person;//终点收货联系人
    /**
     * The three times are stored as whatever strings were set; this class never parses, validates
     * or orders them.
     */
    private String bill_time;//运单时间
    private String received_time;//接货时间
    private String delivered_time;//送货时间
    private String delivered_no;//送货单编号
    /**
     * status and status_name are independent fields: setting one never updates the other, so a
     * caller that changes the code must also set the matching name.
     */
    private int status;//code 运单状态
    private String status_name;//运单状态名称
    private String goods_info;//货物信息
    /**
     * The price is text rather than a number, so any arithmetic or comparison needs parsing first;
     * no rounding or currency handling happens here.
     */
    private String deliver_price;// 运输价格
    /**
     * These four totals are separate from the counters inside Detail; no code here sums them or
     * checks them against Detail.quantity.
     */
    private int unreceived_cnt;//待接货数量
    private int undelivered_cnt;//待送货数量
    private int unsigned_cnt;//待接货签字数量
    private int complete_cnt;//已到货签收
    /**
     * Null until setDetail is called; it is a single Detail, not a list, so one waybill carries
     * one goods entry.
     */
    private Detail detail;

    public String getMain_through_id() {
        return main_through_id;
    }

    public void setMain_through_id(String main_through_id) {
        this.main_through_id = main_through_id;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public int getUnreceived_cnt() {
        return unreceived_cnt;
    }

    /**
     * Accepts any int, including negatives; none of the count setters applies a range check.
     */
    public void setUnreceived_cnt(int unreceived_cnt) {
        this.unreceived_cnt = unreceived_cnt;
    }

    public int getUndelivered_cnt() {
        return undelivered_cnt;
    }

    public void setUndelivered_cnt(int undelivered_cnt) {
        this.undelivered_cnt = undelivered_cnt;
    }

    public int getUnsigned_cnt() {
        return unsigned_cnt;
    }

    public void setUnsigned_cnt(int unsigned_cnt) {
        this.unsigned_cnt = unsigned_cnt;
    }

    public int getComplete_cnt() {
        return complete_cnt;
    }

    public void setComplete_cnt(int complete_cnt) {
        this.complete_cnt = complete_cnt;
    }

    public String getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(String deliver_price) {
        this.deliver_price = deliver_price;
    }

    public int getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(int deliver_id) {
        this.deliver_id = deliver_id;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public int getThrough_id() {
        return through_id;
    }

    public void setThrough_id(int through_id) {
        this.through_id = through_id;
    }

    public String getStart_point_id() {
        return start_point_id;
    }

    public void setStart_point_id(String start_point_id) {
        this.start_point_id = start_point_id;
    }

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    public String getEnd_point_id() {
        return end_point_id;
    }

    public void setEnd_point_id(String end_point_id) {
        this.end_point_id = end_point_id;
    }

    public String getEnd_point_name() {
        return end_point_name;
    }

    public void setEnd_point_name(String end_point_name) {
        this.end_point_name = end_point_name;
    }

    public String getDeliver_seller_id() {
        return deliver_seller_id;
    }

    public void setDeliver_seller_id(String deliver_seller_id) {
        this.deliver_seller_id = deliver_seller_id;
    }

    public String getDeliver_shop_id() {
        return deliver_shop_id;
    }

    public void setDeliver_shop_id(String deliver_shop_id) {
        this.deliver_shop_id = deliver_shop_id;
    }

    public String getSrc_address_id() {
        return src_address_id;
    }

    public void setSrc_address_id(String src_address_id) {
        this.src_address_id = src_address_id;
    }

    public String getSrc_address_name() {
        return src_address_name;
    }

    public void setSrc_address_name(String src_address_name) {
        this.src_address_name = src_address_name;
    }

    public String getSrc_contacts_person() {
        return src_contacts_person;
    }

    public void setSrc_contacts_person(String src_contacts_person) {
        this.src_contacts_person = src_contacts_person;
    }

    public String getDest_address_id() {
        return dest_address_id;
    }

    public void setDest_address_id(String dest_address_id) {
        this.dest_address_id = dest_address_id;
    }

    public String getDest_address_name() {
        return dest_address_name;
    }

    public void setDest_address_name(String dest_address_name) {
        this.dest_address_name = dest_address_name;
    }

    public String getDest_contacts_person() {
        return dest_contacts_person;
    }

    public void setDest_contacts_person(String dest_contacts_person) {
        this.dest_contacts_person = dest_contacts_person;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public String getReceived_time() {
        return received_time;
    }

    public void setReceived_time(String received_time) {
        this.received_time = received_time;
    }

    public String getDelivered_time() {
        return delivered_time;
    }

    public void setDelivered_time(String delivered_time) {
        this.delivered_time = delivered_time;
    }

    public String getDelivered_no() {
        return delivered_no;
    }

    public void setDelivered_no(String delivered_no) {
        this.delivered_no = delivered_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    /**
     * May return null; the returned object is the stored instance itself, so changes made through
     * it alter this waybill.
     */
    public Detail getDetail() {
        return detail;
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }


    /**
     * Non-static inner class: each Detail holds a hidden reference to the WaybillBean that created
     * it, so it must be built as waybill.new Detail(), and serializing a Detail also serializes
     * its enclosing waybill.
     */
    public class Detail implements Serializable {
        private String goods_name;
        private int quantity;
        /**
         * Weight and volume are BigDecimal with their unit names in separate strings, and no unit
         * conversion happens, so two Details with different unit names cannot be compared by the
         * numbers alone; BigDecimal.equals also counts scale, so 1.0 and 1.00 are unequal while
         * compareTo returns 0.
         */
        private BigDecimal weight;
        private String weight_unitname;
        private BigDecimal volume;
        private String volume_unitname;
        /**
         * Per-item stage counters; nothing makes unreceived + undelivered + unsigned + complete
         * add up to quantity, so quantity 10 with all four at 0 is accepted.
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
}
