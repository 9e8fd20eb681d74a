/*
 * Serializable wrapper around one list of ConsulTypeBean entries. The setter stores the caller's
 * list reference unchecked and uncopied.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

public class BackBean implements Serializable {

    private List<ConsulTypeBean> listString;

    public List<ConsulTypeBean> getListString() {
        return listString;
    }

    public void setListString(List<ConsulTypeBean> listString) {
        this.listString = listString;
    }

}
