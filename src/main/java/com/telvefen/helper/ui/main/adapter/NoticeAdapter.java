/*
 * Turns a list of strings into rows of one text view each: onCreateViewHolder inflates the row
 * layout, the ViewHolder binds its text view, and onBindViewHolder copies the string at the row's
 * position into it.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;

import java.util.List;

/**
 * Notice rows. The screens fill the list with empty strings; type 0 is the editable notice and
 * 1 its preview, both showing the same row.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The list is kept by reference, so later edits by the screen show only after it notifies the
     * adapter.
     */
    private List<String> mList;
    private int type;

    public NoticeAdapter(Context context, List<String> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView itself attaches
        // the row.
        return new ViewHolder(inflater.inflate(R.layout.item_notice_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Set on every bind, since a recycled holder still shows its previous text.
        holder.tvContent.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
