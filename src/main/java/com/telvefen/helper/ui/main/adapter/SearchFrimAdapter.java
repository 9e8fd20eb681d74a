/*
 * Shows search results as rows with a name, a second line and a joined-state badge, and reports
 * taps on a row's top layout to one listener by position. The type string fixed at construction
 * picks which bean fields fill the two text lines. The list is read live on each bind and count.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Search results of SearchLawFirmActivity: law firms / organisations (agencyName, addStr), courts
 * (type "3", name) or advisory clients (type "5", name with contact and phone). The agency the user
 * has joined is marked 已入驻.
 */
public class SearchFrimAdapter extends RecyclerView.Adapter<SearchFrimAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<LawyerBean.RecordsBean> mList;
    /**
     * Compared with equals, so a null type matches neither "3" nor "5" and falls through to the
     * agency-name rules.
     */
    private String type;
    private OnItemClickListener onItemClickListener;

    public SearchFrimAdapter(Context context, List<LawyerBean.RecordsBean> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_firm, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LawyerBean.RecordsBean bean = mList.get(position);
        // Falls back to name when agencyName is null or empty; e.g. type "1" with agencyName ""
        // and name "X" shows "X".
        if ("3".equals(type) || "5".equals(type) || TextUtils.isEmpty(bean.getAgencyName())) {
            holder.tvName.setText(Utils.getFilterNull(bean.getName()));
        } else {
            holder.tvName.setText(bean.getAgencyName());
        }
        // Only type "5" shows contact and phone joined by two spaces; every other type shows
        // addStr.
        if ("5".equals(type)) {
            holder.tvAddress.setText(Utils.getFilterNull(bean.getContact()) + "  " + Utils.getFilterNull(bean.getTel()));
        } else {
            holder.tvAddress.setText(Utils.getFilterNull(bean.getAddStr()));
        }
        // Both visibilities are set, so a recycled row never keeps the badge of the row it showed
        // before.
        holder.tvState.setVisibility(bean.isMineAnccy() ? View.VISIBLE : View.GONE);
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set before or after binding; the
                // position is also read then, and is RecyclerView.NO_POSITION (-1) if the row is
                // being removed.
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
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvState)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
