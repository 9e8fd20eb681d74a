/*
 * Shows each ColleageBean as a row with user name and mobile number, both passed through
 * Utils.getFilterNull before display. The adapter removes nothing itself. A tap on the delete icon
 * only hands the row's tap-time position to the listener, and the owner must change the shared
 * list and notify the adapter. The list is kept as given, so getItemCount follows the owner's
 * changes.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Colleagues: name and phone; the delete icon is reported through the listener.
 */
public class MineColleagueAdapter extends RecyclerView.Adapter<MineColleagueAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the owner's edits show once a notify call rebinds the
     * rows.
     */
    private List<ColleageBean> mList;
    private OnItemClickListener onItemClickListener;

    public MineColleagueAdapter(Context context, List<ColleageBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_colleague_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(Utils.getFilterNull(mList.get(position).getUser_name()));
        holder.tvPhone.setText(Utils.getFilterNull(mList.get(position).getMobile_no()));
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // row's handler. The position is read when tapped, so it reflects moves since binding.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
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
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the adapter position at tap time, meant as an index into the list given to the
     * constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
