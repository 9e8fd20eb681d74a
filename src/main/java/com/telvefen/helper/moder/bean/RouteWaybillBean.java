/*
 * Combines a paged list of WaybillBean rows with the fields of one delivery record: price and
 * payment, source and destination addresses and contacts, times, status, goods totals,
 * NumberDetail, AddServiceBean, GoodsDetailBean and RouteBean lists, and a WaybillBean summary.
 * Price, weight and volume use BigDecimal, so decimal values are held exactly. Two fields have a
 * second accessor pair: deliver_price is also reached through getDeliver_pric and setDeliver_pric,
 * and request_services through getServices and setServices. A write through either pair is seen by
 * both.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RouteWaybillBean implements Serializable {
    private int pagesize;
    private int pageindex;
    private int recordcoun;
    /**
     * Nothing here links the page rows in data to the single-record fields below, and each is set
     * on its own.
     */
    private List<WaybillBean> data;
    /**
     * Reached through two accessor pairs, so a value set through one pair is returned by the
     * other.
     */
    private BigDecimal deliver_price;
    /**
     * pay_type holds the numeric code and pay_type_name its text. Nothing keeps the two in step,
     * so a caller that sets one must set the other too.
     */
    private int pay_type;
    private String pay_type_name;
    private String memo;
    /**
     * An int here, while PushBean stores its deliver_id as a String, so passing the value between
     * them needs a conversion.
     */
    private int deliver_id;
    private String deliver_seller_id;
    private String deliver_shop_id;
    private String src_address_id;
    private String src_address_name;

    private String src_contacts_person;
    private String dest_address_id;
    private String dest_address_name;

    private String dest_contacts_person;
    /**
     * Times are stored as Strings in whatever form they were set, so ordering them or doing
     * arithmetic on them needs parsing first.
     */
    private String bill_time;
    private String received_time;

    private String delivered_time;
    private String delivered_no;
    /**
     * status is the numeric code and status_name its label. Setting one leaves the other
     * unchanged.
     */
    private int status;
    private String status_name;

    /**
     * goods_qty is an int while goods_count is a String, and neither is derived from the other, so
     * they can disagree.
     */
    private int goods_qty;
    /**
     * BigDecimal keeps the scale it was given, so compare values with compareTo. For example,
     * equals treats 1.0 and 1.00 as different, while compareTo returns 0.
     */
    private BigDecimal goods_weight;
    private String weight_unitname;
    private BigDecimal goods_volume;
    private String goods_count;
    private String main_point_name;
    private String meter_unitname;
    private String category_name;

    /**
     * Unlike the lists in PostBean, every list here starts as null, so check for null before
     * iterating.
     */
    private List<NumberDetail> detail;
    private List<AddServiceBean> request_services;
    private List<GoodsDetailBean> goods_desc;
    private List<RouteBean> recommend_route_info;
    private String main_point_id;
    private String start_point_name;
    private String start_point_id;
    private String src_area_id;
    private String dest_area_id;
    private String src_area_name;
    private String dest_area_name;
    /**
     * Uses WaybillBean, the element type of data, as a single summary object rather than a list.
     */
    private WaybillBean summary_info;
    private String create_user_phone;
    private String warehouse_user_phone;
    private String dest_address_phone;
    /**
     * Kept apart from dest_address_phone, so setting one neither fills nor clears the other.
     */
    private String dest_address_encryphone;

    public String getCreate_user_phone() {
        return create_user_phone;
    }

    public String getDest_address_phone() {
        return dest_address_phone;
    }

    public void setDest_address_phone(String dest_address_phone) {
        this.dest_address_phone = dest_address_phone;
    }

    public String getDest_address_encryphone() {
        return dest_address_encryphone;
    }

    public void setDest_address_encryphone(String dest_address_encryphone) {
        this.dest_address_encryphone = dest_address_encryphone;
    }

    public void setCreate_user_phone(String create_user_phone) {
        this.create_user_phone = create_user_phone;
    }

    public String getWarehouse_user_phone() {
        return warehouse_user_phone;
    }

    public void setWarehouse_user_phone(String warehouse_user_phone) {
        this.warehouse_user_phone = warehouse_user_phone;
    }

    public WaybillBean getSummary_info() {
        return summary_info;
    }

    public void setSummary_info(WaybillBean summary_info) {
        this.summary_info = summary_info;
    }

    public List<AddServiceBean> getRequest_services() {
        return request_services;
    }

    public void setRequest_services(List<AddServiceBean> request_services) {
        this.request_services = request_services;
    }

    public String getSrc_area_id() {
        return src_area_id;
    }

    public void setSrc_area_id(String src_area_id) {
        this.src_area_id = src_area_id;
    }

    public String getSrc_area_name() {
        return src_area_name;
    }

    public void setSrc_area_name(String src_area_name) {
        this.src_area_name = src_area_name;
    }

    public String getStart_point_id() {
        return start_point_id;
    }

    public void setStart_point_id(String start_point_id) {
        this.start_point_id = start_point_id;
    }

    public String getDest_area_id() {
        return dest_area_id;
    }

    public void setDest_area_id(String dest_area_id) {
        this.dest_area_id = dest_area_id;
    }

    public String getDest_area_name() {
        return dest_area_name;
    }

    public void setDest_area_name(String dest_area_name) {
        this.dest_area_name = dest_area_name;
    }

    public String getMain_point_id() {
        return main_point_id;
    }

    public void setMain_point_id(String main_point_id) {
        this.main_point_id = main_point_id;
    }


    /**
     * The first of two getters for deliver_price; getDeliver_pric further down returns the same
     * field.
     */
    public BigDecimal getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(BigDecimal deliver_price) {
        this.deliver_price = deliver_price;
    }


    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    public String getMain_point_name() {
        return main_point_name;
    }

    public void setMain_point_name(String main_point_name) {
        this.main_point_name = main_point_name;
    }

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<GoodsDetailBean> getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(List<GoodsDetailBean> goods_desc) {
        this.goods_desc = goods_desc;
    }

    public List<RouteBean> getRecommend_route_info() {
        return recommend_route_info;
    }

    public void setRecommend_route_info(List<RouteBean> recommend_route_info) {
        this.recommend_route_info = recommend_route_info;
    }


    /**
     * Reads the same deliver_price field, so the value can be read under either property name.
     */
    public BigDecimal getDeliver_pric() {
        return deliver_price;
    }

    /**
     * Also writes deliver_price, so whichever setter runs last wins. For example, setting 5
     * through setDeliver_price and then 7 here makes both getters return 7.
     */
    public void setDeliver_pric(BigDecimal deliver_pric) {
        this.deliver_price = deliver_pric;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(int deliver_id) {
        this.deliver_id = deliver_id;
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

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    /**
     * Returns the stored BigDecimal with no rounding or unit conversion; the unit text is held
     * separately in weight_unitname.
     */
    public BigDecimal getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(BigDecimal goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public BigDecimal getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(BigDecimal goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_count() {
        return goods_count;
    }

    /**
     * Stores the count as text. goods_qty is not updated.
     */
    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<NumberDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<NumberDetail> detail) {
        this.detail = detail;
    }

    /**
     * Reads the same field as getRequest_services, so a list set through either setter comes back
     * from both getters.
     */
    public List<AddServiceBean> getServices() {
        return request_services;
    }

    /**
     * Replaces request_services, so the last call to setServices or setRequest_services decides
     * the list.
     */
    public void setServices(List<AddServiceBean> services) {
        this.request_services = services;
    }

    /**
     * These paging fields match the ones in RouteListBean, including the recordcoun spelling.
     */
    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcoun() {
        return recordcoun;
    }

    public void setRecordcoun(int recordcoun) {
        this.recordcoun = recordcoun;
    }

    /**
     * Returns the page rows. Because the field has no initialiser, the result is null until
     * setData runs.
     */
    public List<WaybillBean> getData() {
        return data;
    }

    public void setData(List<WaybillBean> data) {
        this.data = data;
    }


}
