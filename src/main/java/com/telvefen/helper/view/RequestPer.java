/*
 * Callback that receives whether a requested runtime permission was granted.
 */
package com.telvefen.helper.view;

public interface RequestPer {
    void isPermission(Boolean granted);
}
