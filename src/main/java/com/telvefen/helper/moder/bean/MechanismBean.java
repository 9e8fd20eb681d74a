/*
 * Empty serializable class with no fields or methods.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class MechanismBean implements Serializable {

}
