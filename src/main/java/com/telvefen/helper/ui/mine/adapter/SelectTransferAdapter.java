/*
 * Lists JsonBean entries by their picker text as a single-selection column. The row at
 * selectPosition shows the view_1 marker on a white background, and every other row hides it on
 * the gray_2 background. Taps are forwarded to the listener as the current adapter position. The
 * selection only moves when setSelectPosition is called, and that call rebinds all rows.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.JsonBean;

import java.util.List;

public class SelectTransferAdapter extends RecyclerView.Adapter<SelectTransferAdapter.ViewHolder> {

    private List<JsonBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first entry is highlighted before any selection is made. With an empty
     * list, nothing matches.
     */
    private int selectPosition =0;

    public SelectTransferAdapter(Context context, List<JsonBean> lists) {
        mContext = context;
        mList = lists;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_province, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvProvice.setText(mList.get(position).getPickerViewText());
        // Each branch sets both visibility and background, since a recycled row must drop the look
        // of the row it showed before.
        if (position == selectPosition) {
            holder.view_1.setVisibility(View.VISIBLE);
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.view_1.setVisibility(View.GONE);
            holder.layout_1.setBackgroundColor(mContext.getResources().getColor(R.color.gray_2));
        }
        holder.layout_1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Both the listener and getAdapterPosition are read at click time. A listener set
                // later therefore still fires, and the position reflects list changes made since
                // binding.
                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProvice)
        TextView tvProvice;
        @BindView(R.id.view_1)
        View view_1;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int poisition)
    {
        // notifyDataSetChanged rebinds every visible row, which clears the old highlight as well
        // as drawing the new one. For example, moving from 0 to 3 redraws row 0 gray and row 3
        // white.
        this.selectPosition = poisition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
