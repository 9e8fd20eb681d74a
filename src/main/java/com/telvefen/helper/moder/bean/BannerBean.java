/*
 * Serializable wrapper holding a single ResultBanner in the field HA, reached through its getter
 * and setter.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private ResultBanner HA;

    public ResultBanner getHA() {
        return HA;
    }

    public void setHA(ResultBanner HA) {
        this.HA = HA;
    }

}
