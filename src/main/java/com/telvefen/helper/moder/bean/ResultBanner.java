/*
 * Wraps a String column_type and a Data1 object; Data1 holds a list of HAclass entries, and each
 * entry pairs an image_url with an href. Both nested classes are non-static inner classes, so
 * creating one needs an enclosing ResultBanner (outer.new Data1()), and serialising one also
 * writes that enclosing instance.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBanner implements Serializable {





    private String column_type;
    private Data1 data;

    public String getColumn_type() {
        return column_type;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }

    public Data1 getData() {
        return data;
    }

    public void setData(Data1 data) {
        this.data = data;
    }

    public class Data1 implements Serializable {
        /**
         * Starts as null, not as an empty list, so getHA returns null until setHA is called.
         */
        private List<HAclass> HA;

        public List<HAclass> getHA() {
            return HA;
        }

        public void setHA(List<HAclass> HA) {
            this.HA = HA;
        }
    }

    public class HAclass implements Serializable {

        private String image_url;
        private String href;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

}
