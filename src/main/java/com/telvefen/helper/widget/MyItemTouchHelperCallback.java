/*
 * Maps ItemTouchHelper gestures onto the OnItemPositionListener. getMovementFlags allows vertical
 * drag and horizontal swipe for every row. onMove and onSwiped pass adapter positions on to the
 * listener; this class changes no data itself.
 */
package com.telvefen.helper.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.telvefen.helper.base.OnItemPositionListener;

/**
 * Long-press drag moves a row up or down (onItemSwap); a sideways swipe takes it out
 * (onItemMoved).
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final OnItemPositionListener listener;

    /**
     * The context is not kept.
     */
    public MyItemTouchHelperCallback(OnItemPositionListener listener, Context context) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemSwap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts each move, so one drag across several rows gives one onItemSwap
        // per row passed.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Both swipe directions act the same, since direction is ignored; the position is taken at
        // the moment of the swipe.
        listener.onItemMoved(viewHolder.getAdapterPosition());
    }
}
