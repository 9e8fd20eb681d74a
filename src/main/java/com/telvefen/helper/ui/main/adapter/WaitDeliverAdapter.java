/*
 * Fills a waybill row from one WaybillBean: five text views, bound through the ViewHolder, receive
 * the waybill number, route, consignee line, status name and bill time. Rows are display-only,
 * with no click handling, and the list is read by reference on each bind.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.WaybillBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Waybill rows: number, route, consignee, status and bill time. status is the logistic status the
 * list was queried with (8 = history).
 */
public class WaitDeliverAdapter extends RecyclerView.Adapter<WaitDeliverAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<WaybillBean> mList;
    private int status;

    public WaitDeliverAdapter(Context context, List<WaybillBean> list, int status) {
        this.mContext = context;
        this.mList = list;
        this.status = status;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_wait_deliver, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WaybillBean bean = mList.get(position);
        // The waybill number follows a fixed label, e.g. id 1024 shows as 运单号：1024.
        holder.tvWaybill.setText("运单号：" + bean.getDeliver_id());
        // Start and end point names are joined by an arrow, e.g. A and B give "A → B"; each side
        // goes through Utils.getFilterNull first.
        holder.tvRoute.setText(Utils.getFilterNull(bean.getStart_point_name()) + " → " + Utils.getFilterNull(bean.getEnd_point_name()));
        // Consignee and destination address share one line, separated by two spaces.
        holder.tvName.setText(Utils.getFilterNull(bean.getDest_contacts_person()) + "  " + Utils.getFilterNull(bean.getDest_address_name()));
        holder.tvStatus.setText(Utils.getFilterNull(bean.getStatus_name()));
        // No date pattern is applied here, unlike the adapters that call Utils.getTime.
        holder.tvTime.setText(Utils.getFilterNull(bean.getBill_time()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWaybill)
        TextView tvWaybill;
        @BindView(R.id.tvRoute)
        TextView tvRoute;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
