/*
 * Caches the views of a header row: a title text, its container and two nested lists. They are
 * found once when the holder is built, so binding code can fill them directly.
 */
package com.telvefen.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvefen.helper.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Each nested list shows nothing until the code that binds this holder gives it a layout
     * manager and an adapter.
     */
    public final RecyclerView rv_head;
    public final RecyclerView rv_route;
    public final TextView          tv_header;
    public final LinearLayout layout_head;

    public HeaderHolder(View itemView) {
        super(itemView);
        tv_header= (TextView) itemView.findViewById(R.id.tv_header);
        layout_head= (LinearLayout) itemView.findViewById(R.id.layout_head);
        rv_head = (RecyclerView) itemView.findViewById(R.id.rv_head);
        rv_route = (RecyclerView) itemView.findViewById(R.id.rv_route);
    }
}
