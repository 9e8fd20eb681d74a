/*
 * One uploaded evidence file kept as url, description and content-type text. The two-argument
 * constructor leaves perfix null until setPerfix is called, and imgUrl has no setter, so the url
 * never changes after construction.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * One uploaded evidence file: its url, description and content type (perfix).
 */
public class ProofBean implements Serializable {

    private String imgUrl;
    private String picDes;
    private String perfix;

    public ProofBean(String imgUrl, String picDes) {
        this.imgUrl = imgUrl;
        this.picDes = picDes;
    }

    /**
     * Use this form when the type is known up front; ResultBean.address collects these objects.
     */
    public ProofBean(String imgUrl, String picDes, String perfix) {
        this.imgUrl = imgUrl;
        this.picDes = picDes;
        this.perfix = perfix;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPicDes() {
        return picDes;
    }

    public void setPicDes(String picDes) {
        this.picDes = picDes;
    }

    public String getPerfix() {
        return perfix;
    }

    public void setPerfix(String perfix) {
        this.perfix = perfix;
    }
}
