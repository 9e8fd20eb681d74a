package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Reply of puser/claimseller/list; no field is read.
 */
public class SellerFirstBean implements Serializable {

}
