/*
 * Empty class with no fields, methods or Serializable marker.
 */
package com.telvefen.helper.moder.bean;

public class NoBodyEntity {
}
