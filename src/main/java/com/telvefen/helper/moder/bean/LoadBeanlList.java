package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Reply of puser/myroutes/loadslist; no field is read.
 */
public class LoadBeanlList implements Serializable {

}
