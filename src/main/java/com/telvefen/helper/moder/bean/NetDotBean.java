/*
 * Serializable wrapper whose data field holds the list of RouteBean network points.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Network point list (data).
 */
public class NetDotBean implements Serializable {

    private List<RouteBean> data;

    public List<RouteBean> getData() {
        return data;
    }
}
