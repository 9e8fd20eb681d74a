/*
 * Lists the follow-up messages under one answer, labelling each sender by comparing its uid with
 * the uid given at construction and showing only the date of its creation time. A row tap reports
 * the position at tap time with status 1 to an optional listener; this adapter starts no screen
 * itself.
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
import com.telvefen.helper.moder.bean.LawyerRepayBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Follow-up messages under one lawyer reply. Messages written by the current user (mineUid) are
 * labelled 我, the others 律师.
 */
public class ConsultDetailChildAdapter extends RecyclerView.Adapter<ConsultDetailChildAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<LawyerRepayBean.Hdbean> mList;
    /**
     * The viewing user's uid; when it is null, every message is labelled 律师.
     */
    private String mineUid;
    private OnItemClickListener onItemClickListener;

    public ConsultDetailChildAdapter(Context context, List<LawyerRepayBean.Hdbean> list, String mineUid) {
        this.mContext = context;
        this.mList = list;
        this.mineUid = mineUid;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_consult_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LawyerRepayBean.Hdbean bean = mList.get(position);
        // 我 (me) requires a non-null mineUid and an exact string match, otherwise 律师 (lawyer).
        // Example: mineUid "7" with message uid "7" gives 我; a message with a null uid gives 律师.
        holder.tvName.setText(null != mineUid && mineUid.equals(bean.getUid()) ? "我：" : "律师：");
        holder.tvContent.setText(Utils.getFilterNull(bean.getContent()));
        // Only the yyyy-MM-dd part of the creation time is shown, so messages from the same day
        // look alike.
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Status is the literal 1; the position is read at tap time and can be -1
                    // while the row is being removed.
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
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the adapter position; status is always 1 from this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int status);
    }
}
