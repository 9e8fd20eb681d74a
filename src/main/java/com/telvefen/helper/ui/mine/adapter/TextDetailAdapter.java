/*
 * Lists TextTypeBean.Records as numbered question and answer rows, with an empty answer shown as
 * 未回复. Each row has two taps that do different things. Tapping the question starts
 * QuestEditActivity directly, passing the record's case id and the record itself. Tapping the
 * delete icon only reports the position to the listener, which must change the list and notify.
 * The list is kept as passed, not copied.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.ui.mine.activity.QuestEditActivity;

import java.util.List;

/**
 * Reception-record questions on the lawyer side. A tap opens the question for editing; the delete
 * icon is reported through the listener.
 */
public class TextDetailAdapter extends RecyclerView.Adapter<TextDetailAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TextTypeBean.Records> mList;
    private OnItemClickListener onItemClickListener;

    public TextDetailAdapter(Context context, List<TextTypeBean.Records> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_text_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextTypeBean.Records record = mList.get(position);
        // Numbers count from 1 off the position; for example, row 2 shows 3、 followed by the ask
        // text.
        holder.tvAsk.setText((position + 1) + "、" + record.getAsk());
        // TextUtils.isEmpty treats null and "" alike, so both show 未回复.
        holder.tvAnswer.setText(TextUtils.isEmpty(record.getAnswer()) ? "未回复" : record.getAnswer());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it matches the row as it now stands.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up at tap time, so it matches the row's current position
                // rather than the one captured at bind.
                TextTypeBean.Records r = mList.get(holder.getAdapterPosition());
                Intent intent = new Intent(mContext, QuestEditActivity.class);
                // The "id" extra is the record's case id, not its own id.
                intent.putExtra("id", r.getCaseId());
                // The record is sent whole as an extra. This compiles only because Records is
                // Serializable or Parcelable, and the edit screen has to read it back the same
                // way.
                intent.putExtra("record", r);
                mContext.startActivity(intent);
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
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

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
