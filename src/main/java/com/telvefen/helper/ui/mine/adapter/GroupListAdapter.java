/*
 * Shows ProofFragmentBean names in a RecyclerView and marks at most one row with a visible
 * ivSelect image. selectPosition starts at -1, so no row is marked until setSelectPosition is
 * called, and that call rebinds every row so the previous mark is hidden. Tapping a row's top
 * layout reports the holder's current adapter position to the click listener, but the adapter
 * leaves the selection unchanged, so the caller must pass it back.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ProofFragmentBean;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ProofFragmentBean> mList;

    public GroupListAdapter(Context mContext, List<ProofFragmentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled; a holder that showed the mark
        // for row 2 would otherwise keep it when reused for row 5.
        if(position == selectPosition){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelect.setVisibility(View.GONE);
        }
        holder.tvGroup.setText(mList.get(position).getName());
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The type argument is always 1 here.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * -1 matches no row, because positions start at 0.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
