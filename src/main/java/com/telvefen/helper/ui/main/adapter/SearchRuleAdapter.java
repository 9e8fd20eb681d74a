/*
 * Binds each record's title into a single text view and forwards taps on that text view to the one
 * listener set through setOnItemClickListener, by adapter position.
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
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Titles of laws, cases and document templates; a tap is reported by position.
 */
public class SearchRuleAdapter extends RecyclerView.Adapter<SearchRuleAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference; size and items are read on every bind and count, so the screen must
     * notify the adapter after changing the list.
     */
    private List<LawyerBean.RecordsBean> mList;
    private int type;
    private OnItemClickListener onItemClickListener;

    public SearchRuleAdapter(Context context, List<LawyerBean.RecordsBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The title goes through Utils.getFilterNull before display; the click listener is
        // replaced on every bind, so it refers to the current holder.
        holder.tvTitle.setText(Utils.getFilterNull(mList.get(position).getTitle()));
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time rather than capturing position, so
                    // inserts or removals above the row still report the right index.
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
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null turns tap reporting off, because the tap handler
        // checks for null.
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
