/*
 * Lists AMap PoiItem results in a RecyclerView, showing a joined address and the snippet for each,
 * with a mark on one selected row. The selected index lives in selectPoint, starts at 0 and
 * changes only through setPosition. setPosition does not refresh any rows, so the caller must
 * notify the adapter afterwards. A tap reports the holder's current adapter position to the
 * listener.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.telvefen.helper.R;

import java.util.List;

public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PoiItem> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the row whose ivSelect is shown. The default of 0 marks the first row before any
     * tap.
     */
    private int selectPoint = 0;

    public PoiItemAdapter(Context context, List<PoiItem> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PoiItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiItemAdapter.ViewHolder(inflater.inflate(R.layout.item_poitem, parent, false));
    }


    @Override
    public void onBindViewHolder(final PoiItemAdapter.ViewHolder holder, int position) {
        // Both branches set visibility, because a recycled holder may still show the mark from the
        // row it held before.
        if (position == selectPoint) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // The four parts are joined with no separator, so parts P, C, D and S give PCDS.
        holder.tvAddrDetail.setText(mList.get(position).getProvinceName() + mList.get(position).getCityName() + mList.get(position).getAdName() + mList.get(position).getSnippet());
        holder.tvAddr.setText(mList.get(position).getSnippet());
        holder.layoutShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays right after rows move. It is
                    // RecyclerView.NO_POSITION (-1) if the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddrDetail)
        TextView tvAddrDetail;
        @BindView(R.id.tvAddr)
        TextView tvAddr;
        @BindView(R.id.layoutShop)
        RelativeLayout layoutShop;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(int position) {
        this.selectPoint = position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
