/*
 * Binds each TextTypeBean to a row of label, amount and date. The type given at construction
 * decides, for every row, whether the label comes from the bean's memo or is a fixed word; amount
 * and time come from the bean either way.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Balance movements (type 0) or withdrawal requests (type 1): what, amount and time.
 */
public class BalanceDetailAdapter extends RecyclerView.Adapter<BalanceDetailAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference; the screen's list is what each bind and count reads.
     */
    private List<TextTypeBean> mList;
    /**
     * Only 0 selects the memo; any other value, not just 1, gives the fixed label.
     */
    private int type;

    public BalanceDetailAdapter(Context context, List<TextTypeBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_balance_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextTypeBean bean = mList.get(position);
        holder.tvName.setText(0 == type ? Utils.getFilterNull(bean.getMemo()) : "提现");
        // The amount comes from getAmount2 and is shown as received, with no number formatting
        // here.
        holder.tvAmount.setText(Utils.getFilterNull(bean.getAmount2()));
        // The date uses the pattern yyyy-MM-dd through Utils.getTime.
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
