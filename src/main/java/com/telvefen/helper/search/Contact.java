/*
 * Holds one searchable point record as plain fields with getters and setters, and passes its name
 * and full name to the CN interface through chinese() and chineseFull(). Which fields hold values
 * depends on the constructor used: the single-argument one fills only point_name, while the longer
 * ones fill the display fields.
 */
package com.telvefen.helper.search;

import com.telvefen.helper.cn.CN;

public class Contact implements CN {
	public int loads_count;
    private String citycode;
	private String center;
	private String level;
	public String address_id;
	private String route_id;
	private String through_id;
	private String point_name;
	/**
	 * Sets only point_name, so name and fullname stay null and both chinese() and chineseFull()
	 * return null for a contact built this way.
	 */
	public Contact(String point_name){
		this.point_name =point_name;
	}
	public int getLoads_count() {
		return loads_count;
	}

	public void setLoads_count(int loads_count) {
		this.loads_count = loads_count;
	}

	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getAddress_id() {
		return address_id;
	}
	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}
	public String getRoute_id() {
		return route_id;
	}
	public void setRoute_id(String route_id) {
		this.route_id = route_id;
	}
	public String getThrough_id() {
		return through_id;
	}
	public void setThrough_id(String through_id) {
		this.through_id = through_id;
	}
	public String getPoint_name() {
		return point_name;
	}
	public void setPoint_name(String point_name) {
		this.point_name = point_name;
	}
	/**
	 * Leaves point_type and point_name null; the seven-argument form below does the same work and
	 * also sets point_type.
	 */
	public Contact(String name,
	 String initial,String adcode,
	 String point_id,String fullname,int imgUrl){
		this.name = name;
		this.initial = initial;
		this.adcode = adcode;
		this.point_id = point_id;
		this.fullname = fullname;
		this.imgUrl = imgUrl;
	}
	 public Contact(String name,
	 String initial,String adcode,
	 String point_id,String fullname,int imgUrl,String point_type){
		this.name = name;
		this.initial = initial;
		this.adcode = adcode;
		this.point_id = point_id;
		this.fullname = fullname;
		this.imgUrl = imgUrl;
		this.point_type = point_type;
	}
	 public String point_type;
	public String getPoint_type() {
		return point_type;
	}
	public void setPoint_type(String point_type) {
		this.point_type = point_type;
	}
	  
	/**
	 * Public with a getter but no setter, so after construction it changes only through direct
	 * field access; chinese() returns this value.
	 */
	public String name;
	public String getName() {
		return name;
	}
	/**
	 * 显示数据拼音的首字母
	 */
	private String initial;
	public String getInitial() {
		return initial;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	private String adcode;
	public String getAdcode() {
		return adcode;
	}
	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}
	private String point_id;
	public String getPoint_id() {
		return point_id;
	}
	public void setPoint_id(String point_id) {
		this.point_id = point_id;
	}
	private String fullname;
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	
	/**
	 * An int despite the name, and like name it has no setter, so only the constructors or direct
	 * access assign it.
	 */
	public int imgUrl;
	public int getImgUrl() {
		return imgUrl;
	}

	/**
	 * CN reads the short name from here, so a null name passes straight through to CN.
	 */
	@Override
	public String chinese() {
		return this.name;
	}
	
	/**
	 * Returns fullname rather than name, which gives CN a second, longer text for the same
	 * contact.
	 */
	@Override
	public String chineseFull(){
		return this.fullname;
	}
	public int extend_point_count;
	public int getExtend_point_count() {
		return extend_point_count;
	}
	public void setExtend_point_count(int extend_point_count) {
		this.extend_point_count = extend_point_count;
	}
	
}
