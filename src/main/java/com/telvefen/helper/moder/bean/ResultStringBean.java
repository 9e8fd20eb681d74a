package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Reply of the shop-car delete; no field is read.
 */
public class ResultStringBean implements Serializable {

}
