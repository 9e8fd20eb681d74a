/*
 * Shows a list of ProofBean images in a RecyclerView where the final row is an add tile instead of
 * an image. Rows are inflated from item_add_suggest and bound by position. Clicks on the add tile
 * and on the delete icon go to two separately set listeners, each given the holder's current
 * adapter position. The caller owns mList, so after changing it the caller must notify the
 * adapter; the item count is read straight from the list.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ProofBean;
import com.telvefen.helper.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddSuggestAdapter extends RecyclerView.Adapter<AddSuggestAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> proofList = new ArrayList<>();
    private int type = 0;
    /**
     * Shared with the caller, not copied; its last entry is bound as the add tile rather than as
     * an image.
     */
    private List<ProofBean> mList;

    public AddSuggestAdapter(Context mContext, List<ProofBean> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        proofList.add("");
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_add_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The last item acts as the "add" button; the others show an image
        if (mList.size() - 1 == position) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.ivProof.setVisibility(View.GONE);
            ImageLoader.load(mContext, mList.get(position).getImgUrl(), holder.ivProof);
        } else {
            holder.ivProof.setVisibility(View.VISIBLE);
            holder.layoutAdd.setVisibility(View.GONE);
            ImageLoader.load(mContext, mList.get(position).getImgUrl(), holder.ivProof);
        }
        // Listeners are replaced on every bind, so a recycled holder never keeps the old row's
        // handler. getAdapterPosition is read at click time, so a row that moved since binding
        // reports its current index rather than the stale position argument.
        holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The second argument is always 1 for the add tile.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), 1);
                }
            }
        });
        holder.iv_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public OnItemDelete getOnItemDeleteListener() {
        return onItemDeleteListener;
    }

    public void setOnItemDeleteListener(OnItemDelete onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Null until set; delete taps are then ignored.
     */
    private OnItemDelete onItemDeleteListener;

    public interface OnItemDelete {

        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutTop)
        RelativeLayout layoutTop;
        @BindView(R.id.ivProof)
        ImageView ivProof;
        @BindView(R.id.layoutAdd)
        RelativeLayout layoutAdd;
        @BindView(R.id.iv_delete1)
        ImageView iv_delete1;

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

}
