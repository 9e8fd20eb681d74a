/*
 * Lists ConsulTypeBean entries as a title, a creation date formatted yyyy-MM-dd by Utils.getTime,
 * and a reply-count line. Tapping the top area starts MineConsultDetailActivity with the entry's
 * id as "questionId". This adapter has no listener interface: it navigates itself through the
 * Context passed to the constructor. The list is kept as passed, so rows follow the owner's
 * changes once a notify call rebinds them.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.ui.mine.activity.MineConsultDetailActivity;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * My consultations (role 1) or the ones I answered. A tap opens the consultation's detail.
 */
public class MineConsultAdapter extends RecyclerView.Adapter<MineConsultAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ConsulTypeBean> mList;

    public MineConsultAdapter(Context context, List<ConsulTypeBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_consult_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ConsulTypeBean bean = mList.get(position);
        holder.tvProblem.setText(Utils.getFilterNull(bean.getTitle()));
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getCreateTime()));
        // A null count shows as 0. For example, null gives 已有0律师回复 and 3 gives 已有3律师回复.
        holder.tvNum.setText("已有" + (bean.getNum() == null ? "0" : bean.getNum()) + "律师回复");
        // The tap target is layoutTop rather than the whole itemView.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineConsultDetailActivity.class);
                // The entry is looked up at tap time through getAdapterPosition, so the id belongs
                // to the row as it stands now, not to the index captured at bind.
                intent.putExtra("questionId", mList.get(holder.getAdapterPosition()).getId());
                mContext.startActivity(intent);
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
        @BindView(R.id.tvProblem)
        TextView tvProblem;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
