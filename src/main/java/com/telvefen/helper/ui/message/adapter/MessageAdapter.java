/*
 * Binds each UserInfo to a row of title, content and date: onBindViewHolder reads the bean at the
 * position and writes the three text views that the ViewHolder bound through ButterKnife.
 */
package com.telvefen.helper.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Messages / notifications: title, content and time.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shared by reference with the screen; changes show after it notifies the adapter.
     */
    private List<UserInfo> mList;

    public MessageAdapter(Context context, List<UserInfo> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserInfo bean = mList.get(position);
        holder.tvTitle.setText(Utils.getFilterNull(bean.getTitle()));
        holder.tvContent.setText(Utils.getFilterNull(bean.getContent()));
        // createTime goes to Utils.getTime with the pattern yyyy-MM-dd, so only the date part is
        // requested, with no clock time.
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs in the constructor so the three fields are set before any bind
            // call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
