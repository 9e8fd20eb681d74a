/*
 * Holds one point record: its names, ids, contact details, coordinates, and start, end, through
 * and load references, each with a plain getter and setter. The only constructor takes point_name,
 * address_id, address_name and point_type, so there is no no-argument constructor and every caller
 * must supply those four values. All other fields start as null or 0.
 * RouteListBean.Routes_list.detail and RouteWaybillBean.recommend_route_info both use this class
 * as their element type.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class RouteBean implements Serializable {
    /**
     * The only public field, so it can be read or changed directly as well as through
     * getLoads_count and setLoads_count. A count that was never set is 0.
     */
    public int loads_count;
    private String point_id;
    private String point_name;
    private String address_id;
    private String address_name;
    private String point_type;
    private String route_id;
    private String route_name;
    private String door_photo_url;
    private String contacts_person;
    private String contacts_phone;
    private String contacts_tel;
    /**
     * Longitude and latitude are Strings, so any numeric use must parse them first; a null or
     * non-numeric value fails at that parse, not when it is stored here.
     */
    private String longitude;
    private String latitude;
    private String detailed_address;
    /**
     * An int rather than a boolean, so any integer is accepted as given. An unset value reads as
     * 0.
     */
    private int is_extend_point;
    private String start_point_id;
    private String start_point_name;
    private String end_point_id;
    private String end_point_name;
    private String through_id;
    private String through_name;
    private String load_id;
    private String load_name;
    private String bscard_b;
    private String bscard_f;

    public String getBscard_f() {
        return bscard_f;
    }

    public void setBscard_f(String bscard_f) {
        this.bscard_f = bscard_f;
    }

    public String getBscard_b() {
        return bscard_b;
    }

    public void setBscard_b(String bscard_b) {
        this.bscard_b = bscard_b;
    }

    /**
     * Returns whatever int was last set, without mapping it to a flag.
     */
    public int getIs_extend_point() {
        return is_extend_point;
    }

    public void setIs_extend_point(int is_extend_point) {
        this.is_extend_point = is_extend_point;
    }

    public int getLoads_count() {
        return loads_count;
    }

    public void setLoads_count(int loads_count) {
        this.loads_count = loads_count;
    }

    public String getThrough_name() {
        return through_name;
    }

    public void setThrough_name(String through_name) {
        this.through_name = through_name;
    }

    public String getLoad_id() {
        return load_id;
    }

    /**
     * load_id and load_name are independent fields, so setting one leaves the other as it was.
     */
    public void setLoad_id(String load_id) {
        this.load_id = load_id;
    }

    public String getLoad_name() {
        return load_name;
    }

    public void setLoad_name(String load_name) {
        this.load_name = load_name;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
    }

    public String getContacts_person() {
        return contacts_person;
    }

    public void setContacts_person(String contacts_person) {
        this.contacts_person = contacts_person;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getContacts_tel() {
        return contacts_tel;
    }

    public void setContacts_tel(String contacts_tel) {
        this.contacts_tel = contacts_tel;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets only these four fields. loads_count stays 0, and every other String, including
     * point_id, stays null until its setter runs. Declaring this constructor removes the implicit
     * one, so new RouteBean() does not compile, and reflective creation through a no-argument
     * constructor fails.
     */
    public RouteBean(String point_name, String address_id, String address_name, String point_type) {
        this.point_name = point_name;
        this.address_id = address_id;
        this.address_name = address_name;
        this.point_type = point_type;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    /**
     * Start, end and through each come as a separate id field and name field. Nothing here keeps a
     * pair in step, so setting the id leaves the name unchanged.
     */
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

    public String getThrough_id() {
        return through_id;
    }

    /**
     * Updates only through_id; through_name keeps its earlier value until setThrough_name is
     * called.
     */
    public void setThrough_id(String through_id) {
        this.through_id = through_id;
    }
}
