/*
 * Renders each string of the given list as one tile, inflating the row layout per holder and
 * copying the string into its text view on bind; taps are not handled here.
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
 * Transfer tiles (two-column grid); the screen passes placeholder strings.
 */
public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Read live by reference, so the tile count follows the list's current size.
     */
    private List<String> mList;

    public TransferAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_transfer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rewritten on each bind because holders are reused for other positions.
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
