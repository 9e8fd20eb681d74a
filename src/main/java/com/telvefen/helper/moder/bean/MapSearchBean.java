package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Reply of the district search (HomeApis.mapDistrict); no field is read.
 */
public class MapSearchBean implements Serializable {

}
