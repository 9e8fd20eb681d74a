/*
 * Shows ConsulTypeBean names as check boxes in which only the row at index position is checked. A
 * tap does not move the mark. It reports the tapped position and the box's toggled state, and the
 * owner then calls setPosition, which rebinds every row so the old mark is cleared. The list is
 * kept as passed, so rows follow the owner's changes once a notify call rebinds them.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ConsulTypeBean;

import java.util.List;

/**
 * Single-choice list in a popup (reasons, fields). The caller moves the mark with setPosition.
 */
public class PopSpecialAdapter extends RecyclerView.Adapter<PopSpecialAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ConsulTypeBean> mList;
    private int type;
    /**
     * Starts at 0, so a fresh list shows its first row checked. A value outside the list checks no
     * row.
     */
    private int position = 0;
    private OnItemListener onItemListener;

    public PopSpecialAdapter(Context context, List<ConsulTypeBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    public void setPosition(int position) {
        this.position = position;
        // All rows are rebound so the old mark disappears wherever it was.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pop_special, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        holder.cbName.setOnClickListener(null);
        holder.cbName.setText(mList.get(pos).getName());
        // The check is redrawn from position on every bind. A box the user toggled goes back to
        // this value on the next rebind unless setPosition moved the mark to it.
        holder.cbName.setChecked(pos == position);
        holder.cbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // The position is read at tap time, so it matches the row as it now stands.
                    onItemListener.onItemClick(holder.getAdapterPosition(), holder.cbName.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbName)
        CheckBox cbName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * isCheck is the state after the tap; for example, tapping the row already marked reports
     * false.
     */
    public interface OnItemListener {
        void onItemClick(int position, boolean isCheck);
    }
}
