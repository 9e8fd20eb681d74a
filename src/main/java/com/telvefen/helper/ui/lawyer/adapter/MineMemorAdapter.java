/*
 * Adapter that shows a list of strings, one TextView per row, in list order. It keeps the caller's
 * list itself, so the caller must call a notify method after changing it.
 */
package com.telvefen.helper.ui.lawyer.adapter;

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
 * 备忘录 rows. The screen fills the list with empty strings, so each row shows its text or a
 * blank line.
 */
public class MineMemorAdapter extends RecyclerView.Adapter<MineMemorAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;

    public MineMemorAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_memor_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds the string exactly as stored, with no trimming or null filtering.
        holder.tvContent.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list directly, so the row count changes only after the caller
        // notifies.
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
