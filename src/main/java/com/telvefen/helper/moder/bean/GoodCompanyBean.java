/*
 * Data holder for a paged result: a Status with code and message, a Query with a total record
 * count and a has-next flag, and a list of Data items. The outer class holds one of each, and the
 * inner classes are declared without static. Every accessor reads or writes a field directly, with
 * no checks.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌优选
 */
public class GoodCompanyBean implements Serializable {

    /**
     * Each field has the same name as its type. The accessors spell the types as
     * GoodCompanyBean.Status and so on.
     */
    private Status Status;
    private Query Query;
    /**
     * Starts as an empty list, so getData returns a non-null list until a setter is given null.
     */
    private List<Data> Data = new ArrayList<>();

    public GoodCompanyBean.Status getStatus() {
        return Status;
    }

    public void setStatus(GoodCompanyBean.Status status) {
        Status = status;
    }

    /**
     * Writes the same field as setData. With two calls in a row, the later call's list is the one
     * kept.
     */
    public void setDataList(List<GoodCompanyBean.Data> dataList) {
        this.Data = dataList;
    }

    public List<GoodCompanyBean.Data> getData() {
        return Data;
    }

    public void setData(List<GoodCompanyBean.Data> data) {
        Data = data;
    }
    public GoodCompanyBean.Query getQuery() {
        return Query;
    }

    public void setQuery(GoodCompanyBean.Query query) {
        Query = query;
    }

    /**
     * Because Status is a non-static inner class, each instance is tied to an enclosing
     * GoodCompanyBean. Outside the outer class one is created as outer.new Status().
     */
    public class Status {

        private String Code;
        private String Message;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

    public class Query {

        /**
         * Both are Strings, so a page check must compare text (for example "true") or parse the
         * count, for instance "25" to 25, before any arithmetic.
         */
        private String TotalRecords;
        private String HasNext;

        public String getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(String totalRecords) {
            TotalRecords = totalRecords;
        }

        public String getHasNext() {
            return HasNext;
        }

        public void setHasNext(String hasNext) {
            HasNext = hasNext;
        }
    }

    public class Data {
        private boolean isImag;
        /**
         * The only constructor takes the isImag flag, so Data has no no-argument constructor.
         * Creating one needs both an enclosing GoodCompanyBean and a boolean, as in outer.new
         * Data(false).
         */
        public Data(boolean isImag) {
            this.isImag=isImag;
        }

        public boolean isImag() {
            return isImag;
        }

        public void setImag(boolean imag) {
            isImag = imag;
        }

        /**
         * The int fields default to 0 when unset, while the String fields default to null.
         */
        private int CategoryId;
        private String Id;
        private int ShopId;
        private String ShopName;
        private String ImageBigPicture;
        private String CreateTime;

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int shopId) {
            ShopId = shopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getImageBigPicture() {
            return ImageBigPicture;
        }

        public void setImageBigPicture(String imageBigPicture) {
            ImageBigPicture = imageBigPicture;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
