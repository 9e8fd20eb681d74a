/*
 * Shows TextTypeBean.Records as check boxes labelled by name, in one of two modes fixed by type at
 * construction. In mode 0 the checked row follows selectPosition, which only setSelectPosition
 * changes. In any other mode, each row's check is kept in cbMap under its position. Every tap
 * writes the box's new state into cbMap and then reports the position, the state and the box
 * itself to the listener, so the owner can act on the box directly.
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
import com.telvefen.helper.moder.bean.TextTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Templates (type 0, one may be chosen: setSelectPosition) or bank questions (other types, several
 * may be checked).
 */
public class MouldListAdapter extends RecyclerView.Adapter<MouldListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TextTypeBean.Records> mList;
    private int type;
    private TextTypeBean typeBean;
    /**
     * -1 matches no row, so in mode 0 nothing is checked until setSelectPosition is called.
     */
    private int selectPosition = -1;
    /**
     * Keys are adapter positions, so a mark belongs to a position, not to a record. A position
     * that was never tapped has no entry.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public MouldListAdapter(Context context, List<TextTypeBean.Records> list, int type, TextTypeBean typeBean) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        this.typeBean = typeBean;
        inflater = LayoutInflater.from(mContext);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // All rows are rebound, which is how the previous choice in mode 0 gets unchecked.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mould_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cbName.setOnClickListener(null);
        holder.cbName.setText(mList.get(position).getName());
        if (0 == type) {
            holder.cbName.setChecked(position == selectPosition);
        } else {
            // The null check is needed because unboxing an absent Boolean would throw. A position
            // never tapped shows unchecked.
            holder.cbName.setChecked(cbMap.get(position) != null && cbMap.get(position));
        }
        holder.cbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // cbMap is written in mode 0 too, but in that mode the displayed check comes only
                // from selectPosition, so this entry does not affect what is drawn.
                cbMap.put(pos, holder.cbName.isChecked());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, holder.cbName.isChecked(), holder.cbName);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * isCheck is the box's state after the tap; for example, tapping an unchecked box reports
     * true.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean isCheck, CheckBox checkBox);
    }
}
