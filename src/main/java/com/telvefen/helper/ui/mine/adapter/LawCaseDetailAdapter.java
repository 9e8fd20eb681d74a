/*
 * Binds a list of CaseTrendBean entries to rows that show a name and a description. Only row 0 can
 * also show an action label, and only when the stored "role_lawyer" value is 2; the label's text
 * comes from that entry's state. The list is kept as passed, not copied, so the owner changes it
 * and then calls the usual notify methods. Tapping the action hands the tap-time position and that
 * entry's state to the listener set through setOnItemClickListener, and the listener decides what
 * the action does.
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
import com.telvefen.helper.moder.bean.CaseTrendBean;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Case progress, newest first. For a lawyer (role 2) the first row carries the case's action:
 * 接受委托 at state 30, 完善委托信息 at state 40; tapping it reports (position, state).
 */
public class LawCaseDetailAdapter extends RecyclerView.Adapter<LawCaseDetailAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CaseTrendBean> mList;
    private OnItemClickListener onItemClickListener;

    public LawCaseDetailAdapter(Context context, List<CaseTrendBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_law_case_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CaseTrendBean bean = mList.get(position);
        holder.tvName.setText(Utils.getFilterNull(bean.getName()));
        holder.tvDes.setText(Utils.getFilterNull(bean.getDes()));
        // Hiding the label first is needed because holders are recycled. Without it, a holder that
        // showed the action at row 0 could keep showing it after being rebound to another row.
        holder.tvAction.setVisibility(View.GONE);
        // The role is read from SPUtils on every bind, so a changed role shows on the next rebind.
        // A state other than 30 or 40 leaves the action hidden even at row 0.
        if (0 == position && 2 == SPUtils.getInt(mContext, "role_lawyer")) {
            if (30 == bean.getState()) {
                holder.tvAction.setText("接受委托");
                holder.tvAction.setVisibility(View.VISIBLE);
            } else if (40 == bean.getState()) {
                holder.tvAction.setText("完善委托信息");
                holder.tvAction.setVisibility(View.VISIBLE);
            }
        }
        // A listener is attached on every row, even where the label is hidden. The position is
        // read at click time through getAdapterPosition, so rows inserted or removed since binding
        // do not shift the reported index.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    // The state is read from the entry at click time. For example, the 接受委托 row
                    // reports 30, which lets the listener tell the two actions apart.
                    onItemClickListener.onItemClick(pos, mList.get(pos).getState());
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
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvAction)
        TextView tvAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * status carries the state value of the tapped entry. With the texts set above, that is 30 or
     * 40.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int status);
    }
}
