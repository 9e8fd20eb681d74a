/*
 * Lists strings as check boxes in a RecyclerView with one checked row, tracked by selectPosition,
 * which starts at the first row. Each bind sets the text and checked state, then attaches a
 * listener that reports the row's current position whenever the box changes. The adapter never
 * moves selectPosition itself; a caller sets it through setSelectPosition, which redraws every
 * row.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.util.LogUtils;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;

    public DestinationAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_his_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_constant.setText(mList.get(position));

        // Clearing the listener first stops the setChecked calls below from firing the listener
        // left on a recycled holder, which would report a change the user never made.
        holder.tv_constant.setOnCheckedChangeListener(null);
        if (position == selectPosition) {
            holder.tv_constant.setChecked(true);

        } else {
            holder.tv_constant.setChecked(false);

        }
        // Fires on both checking and unchecking, so the callback may receive a row that was just
        // cleared.
        holder.tv_constant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("wwww");
                if (onItemClickListener != null) {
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
        @BindView(R.id.tv_constant)
        CheckBox tv_constant;
        @BindView(R.id.layoutConstant)
        LinearLayout layoutConstant;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int selectPosition = 0;

    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        // Rebinding every row also unchecks the old selection; moving from 0 to 2 updates both row
        // 0 and row 2.
        notifyDataSetChanged();
    }

}
