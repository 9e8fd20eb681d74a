/*
 * Lists evidence groups in a RecyclerView, showing each bean's tag and, on the first row only, the
 * content text passed to the constructor. Tapping a row's top layout opens ProofDetailActivity
 * with the bean's id under the extra caseId. The list is held by reference, so the caller must
 * notify the adapter after changing it.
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
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.ui.mine.activity.ProofDetailActivity;
import com.telvefen.helper.util.LogUtils;

import java.util.List;

/**
 * Desc: 证据列表item adapter
 */
public class ProofItemAdapter extends RecyclerView.Adapter<ProofItemAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ProofFragmentBean> mList;
    private OnItemClickListener onItemClickListener;
    private String content;

    public ProofItemAdapter(Context context, List<ProofFragmentBean> mList, String content) {
        this.mContext = context;
        this.mList = mList;
        this.content = content;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_proof_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set visibility, so a recycled holder that once showed row 0 hides the
        // content again. An empty list shows no content at all.
        if (position == 0) {
            holder.tvContnet.setVisibility(View.VISIBLE);
            holder.tvContnet.setText(content);
        } else {
            holder.tvContnet.setVisibility(View.GONE);
        }
        holder.tvGroup.setText(mList.get(position).getTag());
        holder.tvGroup.setVisibility(View.VISIBLE);
        // This runs on every bind, so the tag is logged again each time a row scrolls back into
        // view.
        LogUtils.d("mList.get(position).getTag()" + mList.get(position).getTag());


        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProofDetailActivity.class);
                // The id is read at tap time through the position captured at bind. It names
                // whichever bean sits at that index when the tap happens.
                intent.putExtra("caseId", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.tvContent)
        TextView tvContnet;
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition);
    }
}
