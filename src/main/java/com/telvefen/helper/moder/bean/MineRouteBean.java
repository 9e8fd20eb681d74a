/*
 * Wraps the route list reply: getData().getRoutes_list() yields Routes, each with an id, a name,
 * an is_off int and a detail list of Contact entries. Data and Routes are static nested classes,
 * so each can be created and serialized on its own.
 */
package com.telvefen.helper.moder.bean;

import com.telvefen.helper.search.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of puser/myroutes/list: data.routes_list[] of routes.
 */
public class MineRouteBean implements Serializable {

    /**
     * data and routes_list have no initializer, so either step of getData().getRoutes_list() can
     * return null; check both before iterating.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private List<Routes> routes_list;

        public List<Routes> getRoutes_list() {
            return routes_list;
        }
    }

    public static class Routes implements Serializable {

        private String route_id;
        private String route_name;
        private int is_off;
        private List<Contact> detail;

        public String getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public int getIs_off() {
            return is_off;
        }

        public List<Contact> getDetail() {
            return detail;
        }
    }
}
