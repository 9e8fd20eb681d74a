package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Added service of a waybill (RouteWaybillBean); no field is read.
 */
public class AddServiceBean implements Serializable {

}
