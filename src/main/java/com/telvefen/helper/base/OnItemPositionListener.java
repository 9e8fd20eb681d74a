/*
 * Reorder callbacks: onItemMoved gets one index, and onItemSwap gets the old and new index of the
 * item that changed places.
 */
package com.telvefen.helper.base;

public interface OnItemPositionListener {
    void onItemMoved(int position);
  void   onItemSwap(int oldPos, int newPos);
}
