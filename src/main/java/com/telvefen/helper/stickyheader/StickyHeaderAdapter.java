/*
 * Defines the contract for an adapter that gives a header id for each position, then creates and
 * binds header view holders of type T.
 */
package com.telvefen.helper.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder>  {
	long NO_HEADER = -1;

	long getHeaderId(int position);

	T onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(T viewholder, int position);



}
