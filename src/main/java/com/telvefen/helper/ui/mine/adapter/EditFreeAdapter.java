/*
 * Shows strings as rows and reports two gestures on the whole row to one listener: a tap goes to
 * onItemClick and a long press to onItemVie. Each gets the adapter position looked up when the
 * gesture happens. The listener field is null-checked at that moment, so it may be set after
 * binding.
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

import java.util.List;

/**
 * Freight rows; a tap on the row is onItemClick, a long press onItemVie.
 */
public class EditFreeAdapter extends RecyclerView.Adapter<EditFreeAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    public EditFreeAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_edit_free, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvContent.setText(mList.get(position));
        // Handlers are reattached on each bind; both go through the same listener field, so one
        // setOnItemClickListener call covers taps and long presses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemVie(holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the view does not also deliver a tap
                // and onItemClick is not called after onItemVie; true is returned even when no
                // listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implementers must provide both callbacks; there is no separate setter for long presses.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemVie(int position);
    }
}
