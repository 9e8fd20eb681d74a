/*
 * Carries four String identifiers and one int message type, with matching getters and setters and
 * no other logic. The underscore names appear unchanged in both the fields and the accessors.
 * Because msg_type is a primitive int, a value that was never set reads as 0.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class PushBean implements Serializable {


    private String agent_seller_id;

    private String deliver_id;
    private String seller_id;
    private int msg_type;
    private String apply_id;

    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
