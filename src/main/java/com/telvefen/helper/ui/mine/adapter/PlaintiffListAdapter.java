/*
 * Shows a list of strings as RecyclerView rows, with one string in each row's tvGroup, and opens
 * MineConsultDetailActivity when a row's top layout is tapped. The list given to the constructor
 * is kept by reference, so getItemCount and binding read it as it stands at that moment. The
 * caller must notify the adapter after changing the list. ButterKnife fills each holder's views
 * when the holder is built.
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
import com.telvefen.helper.ui.mine.activity.MineConsultDetailActivity;

import java.util.List;

public class PlaintiffListAdapter extends RecyclerView.Adapter<PlaintiffListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    /**
     * The same context builds the inflater and starts the detail activity on a tap.
     */
    public PlaintiffListAdapter(Context context, List<String> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PlaintiffListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaintiffListAdapter.ViewHolder(inflater.inflate(R.layout.item_plaintiff_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlaintiffListAdapter.ViewHolder holder, final int position) {
        holder.tvGroup.setText(mList.get(position));

        // Every bind sets a fresh listener, which replaces the one left from the row this holder
        // showed before. The intent carries no extras, so every row opens the same screen.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MineConsultDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition);
    }
}
