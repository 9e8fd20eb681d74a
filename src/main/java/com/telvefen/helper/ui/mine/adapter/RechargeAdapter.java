/*
 * Shows a list of discount strings as checkable rows in a RecyclerView, with only the row whose
 * index equals selectPosition checked. A tap does not change the selection itself. It only reports
 * the tapped adapter position to the registered listener. The caller then calls setSelectPosition,
 * which rebinds every row.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts at -1, which matches no row index, so no row is checked until setSelectPosition is
     * called.
     */
    private int selectPosition =-1;

    public RechargeAdapter(Context context, List<String> lists) {
        mContext = context;
        mList = lists;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_recharge_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_discount.setText(mList.get(position));
        // Both branches set the check state because holders are recycled. Without the else, a
        // reused row could keep the checked state of the row it showed before.
        if (position == selectPosition) {
            holder.tv_discount.setChecked(true);
        }else {
            holder.tv_discount.setChecked(false);
        }
        holder.tv_discount.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The position is read at click time through getAdapterPosition rather than taken
                // from the bound position, so it follows later inserts and removals. The listener
                // field is also read at click time, so a listener set after binding still gets
                // clicks.
                if (onItemClickListener!=null)
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_discount)
        CheckBox tv_discount;
        @BindView(R.id.layoutConstant)
        LinearLayout layoutConstant;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int poisition)
    {
        this.selectPosition = poisition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
