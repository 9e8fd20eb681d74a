/*
 * Serializable class with no fields or methods beyond Object's.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class AddressBean implements Serializable{
}
