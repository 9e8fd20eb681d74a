/*
 * Adapter for a list of ConsulTypeBean entries, each row a single clickable label. Binding picks
 * the first non-empty of three text fields as the label. A tap reports only the row's position,
 * and the caller looks the entry up in its own list.
 */
package com.telvefen.helper.ui.lawyer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ConsulTypeBean;

import java.util.List;

/**
 * Single-choice popup list. The callers build their entries with different ConsulTypeBean
 * constructors, so the label is the name, else the sex/label text, else the practice-years text.
 */
public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ConsulTypeBean> mList;
    private int type;
    private OnItemClickListener onItemClickListener;

    public SpecialityAdapter(Context context, List<ConsulTypeBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_speciality_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ConsulTypeBean bean = mList.get(position);
        // Example: an entry built with only a sex text has an empty name, so the sex text is
        // shown. If both are empty, the years text is used.
        String label = bean.getName();
        if (TextUtils.isEmpty(label)) {
            label = bean.getSex();
        }
        if (TextUtils.isEmpty(label)) {
            label = bean.getCoopyear();
        }
        holder.tvName.setText(label);
        // The listener is read when the tap happens, so it may be set after binding.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the holder's current position so the index stays correct after list
                    // changes.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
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

    /**
     * Can be null, in which case taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
