/*
 * Shows consultation rows with a title, the asker's nickname, a date and the reply count. A tap on
 * a row's top area first starts ConsultDetailActivity with the whole bean under "consultBean",
 * then notifies the optional listener, so the listener runs in addition to the screen start, not
 * instead of it.
 */
package com.telvefen.helper.ui.main.adapter;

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
import com.telvefen.helper.ui.main.activity.ConsultDetailActivity;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * All consultations (极速咨询). A tap opens the consultation with its replies.
 */
public class ConsultListAdapter extends RecyclerView.Adapter<ConsultListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ConsulTypeBean> mList;
    private OnItemClickListener onItemClickListener;

    public ConsultListAdapter(Context context, List<ConsulTypeBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_consult_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ConsulTypeBean bean = mList.get(position);
        holder.tvProblem.setText(Utils.getFilterNull(bean.getTitle()));
        holder.tvName.setText(Utils.getFilterNull(bean.getNickName()));
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getCreateTime()));
        // A null reply count shows as 0, giving 已有0律师回复 (0 lawyers have replied); otherwise
        // getNum's value is concatenated as it is.
        holder.tvNum.setText("已有" + (bean.getNum() == null ? "0" : bean.getNum()) + "律师回复");
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at tap time keeps the bean in step with the row now shown
                // after inserts or removals above it.
                int pos = holder.getAdapterPosition();
                Intent intent = new Intent(mContext, ConsultDetailActivity.class);
                // The bean goes into the extra whole, which compiles only because ConsulTypeBean
                // matches a Serializable or Parcelable overload of putExtra.
                intent.putExtra("consultBean", mList.get(pos));
                mContext.startActivity(intent);
                if (onItemClickListener != null) {
                    // The listener receives status 1 on every tap.
                    onItemClickListener.onItemClick(pos, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only this area takes taps; the other views in the row are not wired.
         */
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.tvProblem)
        TextView tvProblem;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int status);
    }
}
