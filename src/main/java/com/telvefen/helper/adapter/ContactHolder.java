/*
 * Holds the three views of one search-result row so SearchAdapter finds them once per row instead
 * of on every bind.
 */
package com.telvefen.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvefen.helper.R;

public class ContactHolder extends RecyclerView.ViewHolder {

    public final LinearLayout layoutSelect;
    public final TextView tv_name;
    public final TextView tvFullName;

    /**
     * The inflated layout must contain all three ids: findViewById returns null for a missing one,
     * and later setText or click setup on that field would fail.
     */
    public ContactHolder(View itemView) {
        super(itemView);
        layoutSelect= (LinearLayout) itemView.findViewById(R.id.layoutSelect);
        tv_name= (TextView) itemView.findViewById(R.id.tv_name);
        tvFullName= (TextView) itemView.findViewById(R.id.tvFullName);
    }
}
