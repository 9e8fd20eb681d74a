/*
 * Renders consultation categories as check boxes in two modes, chosen by whether type is empty.
 * With an empty type, one selectPosition drives the checks, and setSelectPosition moves it and
 * redraws. With a non-empty type, cbMap caches each position's checked state, seeded on first bind
 * from the BackBean's values and updated on each click; setBackBean clears that cache so the next
 * binds reseed from the new bean. Clicks go to the optional listener, which may flip the box back.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.BackBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Consultation categories as a grid of check boxes. With an empty type only one box is checked,
 * the first until setSelectPosition moves it; otherwise several may be, starting from the fields in the BackBean.
 */
public class ConsultOnlineAdapter extends RecyclerView.Adapter<ConsultOnlineAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ConsulTypeBean> mList;
    private String type;
    /**
     * Checked index in single-choice mode; it starts at the first item.
     */
    private int selectPosition = 0;
    private BackBean backBean;
    /**
     * Checked state per adapter position in multi-choice mode; an entry exists only for positions
     * bound or clicked since the last setBackBean.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public ConsultOnlineAdapter(Context context, List<ConsulTypeBean> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    public void setBackBean(BackBean backBean) {
        this.backBean = backBean;
        // Clearing before notifying makes every row rebuild its state from the new bean, and
        // earlier clicks are discarded.
        cbMap.clear();
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_consult_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.cbType.setOnClickListener(null);
        holder.cbType.setText(mList.get(position).getName());
        if (TextUtils.isEmpty(type)) {
            // A click here only toggles the box on screen; the next bind restores position ==
            // selectPosition. Example: with selectPosition 0, tapping item 2 checks it only until
            // that row is bound again.
            holder.cbType.setChecked(position == selectPosition);
        } else {
            // Cached state wins over the bean, so the user's clicks survive scrolling and
            // recycling.
            Boolean checked = cbMap.get(position);
            if (checked == null) {
                // On a position's first bind, its state comes from whether its value appears in
                // the BackBean list.
                checked = inBackBean(mList.get(position).getValue());
                cbMap.put(position, checked);
            }
            holder.cbType.setChecked(checked);
        }
        holder.cbType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Stored before the listener runs, so the new state is recorded even when no
                // listener is set.
                cbMap.put(pos, holder.cbType.isChecked());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos, holder.cbType.isChecked(), holder.cbType);
                }
                // The listener may undo the check (at most three fields).
                cbMap.put(pos, holder.cbType.isChecked());
            }
        });
    }

    /**
     * Linear search of one category value in the BackBean's list; a null bean, a null list or a
     * null value all count as unchecked. Example: with values "a" and "b" in the bean, value "b"
     * gives true.
     */
    private boolean inBackBean(String value) {
        if (backBean == null || backBean.getListString() == null || value == null) {
            return false;
        }
        for (ConsulTypeBean bean : backBean.getListString()) {
            if (value.equals(bean.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbType)
        CheckBox cbType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * checkBox is the live view, so the listener can uncheck it; the adapter then re-reads its
         * state.
         */
        void onItemClick(int position, boolean isCheck, CheckBox checkBox);
    }
}
