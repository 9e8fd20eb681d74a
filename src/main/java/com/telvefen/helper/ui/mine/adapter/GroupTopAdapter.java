/*
 * Lists evidence groups by name, colours the row at selectPosition, and reports taps and long
 * presses on the name to one listener by adapter position. The screen changes the selection
 * through setSelectPosition, which rebinds every row so the old highlight is cleared. Both
 * gestures go through the same listener field, which is null-checked at gesture time.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ProofFragmentBean;

import java.util.List;

/**
 * Top-level evidence groups. The selected group is highlighted; a tap is onItemClick, a long
 * press onItemVie.
 */
public class GroupTopAdapter extends RecyclerView.Adapter<GroupTopAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ProofFragmentBean> mList;
    /**
     * Starts at 0, so the first group is highlighted before any selection is made; a value outside
     * the list, such as -1, highlights no row.
     */
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public GroupTopAdapter(Context context, List<ProofFragmentBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh rebinds every visible row, which repaints both the old and the new
        // selected rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_group_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Both colours are set on every bind so a recycled holder loses an earlier highlight; e.g.
        // after setSelectPosition(2), row 2 gets #2E82FF and rows 0, 1 and 3 get #333333.
        holder.tvName.setTextColor(position == selectPosition ? Color.parseColor("#2E82FF") : Color.parseColor("#333333"));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemVie(holder.getAdapterPosition());
                }
                // Consuming the long press stops the name view from also firing its click, so
                // onItemVie is not followed by onItemClick.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemVie(int position);
    }
}
