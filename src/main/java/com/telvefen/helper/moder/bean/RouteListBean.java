/*
 * Models one paged response: pagesize, pageindex and recordcoun sit beside a Moder object. Moder
 * names one seller and holds a list of Routes_list; each Routes_list carries a route id, a route
 * name and a list of RouteBean details. Data is reached top-down, from this bean to Moder, then to
 * each route, then to its points. Moder and Routes_list are non-static inner classes, so each
 * instance needs an enclosing RouteListBean, and serialising one also writes that enclosing
 * object.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

public class RouteListBean implements Serializable {

    private int pagesize;
    private int pageindex;
    /**
     * The field is spelled recordcoun, and its getter and setter use the same spelling.
     */
    private int recordcoun;
    private Moder data;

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

    public Moder getData() {
        return data;
    }

    public void setData(Moder data) {
        this.data = data;
    }

    public class Moder implements Serializable {

        private String logistics_seller_id;
        private String logistics_seller_name;
        /**
         * Starts as null, and so does detail in Routes_list, so callers must check for null before
         * iterating.
         */
        private List<Routes_list> routes_list;

        public List<Routes_list> getRoutes_list() {
            return routes_list;
        }

        public void setRoutes_list(List<Routes_list> routes_list) {
            this.routes_list = routes_list;
        }

        public String getLogistics_seller_id() {
            return logistics_seller_id;
        }

        public void setLogistics_seller_id(String logistics_seller_id) {
            this.logistics_seller_id = logistics_seller_id;
        }

        public String getLogistics_seller_name() {
            return logistics_seller_name;
        }

        public void setLogistics_seller_name(String logistics_seller_name) {
            this.logistics_seller_name = logistics_seller_name;
        }

    }

    public class Routes_list implements Serializable {

        private String route_id;
        private String route_name;
        private List<RouteBean> detail;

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

        public List<RouteBean> getDetail() {
            return detail;
        }

        public void setDetail(List<RouteBean> detail) {
            this.detail = detail;
        }

    }
}
