/*
 * Lists TextTypeBean.Records as numbered questions, each followed by its answer, with a missing or
 * empty answer shown as 待回复. A tap anywhere on a row passes its current position to the listener,
 * and the adapter opens nothing itself. The list is kept as passed, so rows follow the owner's
 * changes once a notify call rebinds them.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.TextTypeBean;

import java.util.List;

/**
 * Reception-record questions for the client: question and answer (or 待回复). A tap opens the
 * answer screen through the listener.
 */
public class ReceptionRecordAdapter extends RecyclerView.Adapter<ReceptionRecordAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TextTypeBean.Records> mList;
    private OnItemClickListener onItemClickListener;

    public ReceptionRecordAdapter(Context context, List<TextTypeBean.Records> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_reception_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextTypeBean.Records record = mList.get(position);
        // Numbers count from 1 off the position. For example, row 0 with ask "X" shows 1、X, and a
        // null ask shows the text null.
        holder.tvAsk.setText((position + 1) + "、" + record.getAsk());
        // TextUtils.isEmpty treats null and "" alike, so both show 待回复.
        holder.tvAnswer.setText(TextUtils.isEmpty(record.getAnswer()) ? "待回复" : record.getAnswer());
        // The whole itemView is the tap target, and the position is read at tap time through
        // getAdapterPosition.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        @BindView(R.id.tvAsk)
        TextView tvAsk;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position indexes the list given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
