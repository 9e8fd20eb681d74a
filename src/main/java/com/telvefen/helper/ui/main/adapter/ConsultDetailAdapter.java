/*
 * Shows a list of LawyerRepayBean consultation entries, each with author name, date, avatar,
 * content and an optional nested list of its replies. onBindViewHolder fills the row and uses
 * stored preferences and mineUid to decide whether the tvWen action is visible. It also builds a
 * new ConsultDetailChildAdapter for the replies. Taps on layout_2 open LawerDetailActivity for the
 * row's uid, and taps on tvWen go to OnItemClickListener with the row's current position and the
 * tapped TextView. setMineUid should be called before rows are bound, since binding reads mineUid.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.LawyerRepayBean;
import com.telvefen.helper.ui.lawyer.activity.LawerDetailActivity;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailAdapter extends RecyclerView.Adapter<ConsultDetailAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private int type=0;
    /**
     * One list is shared by all rows: each bind that has replies clears it and refills it with
     * that row's replies, and the same instance is handed to that row's child adapter.
     */
    List<LawyerRepayBean.Hdbean> listString=new ArrayList<>();
    /**
     * Empty until setMineUid is called; it is compared with the stored user_id to decide whether
     * tvWen shows.
     */
    private String mineUid="";
    private List<LawyerRepayBean> mList;
    public ConsultDetailAdapter(Context context, List<LawyerRepayBean> mList, int type) {
        mContext = context;
        this.mList = mList;
        this.type=type;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_consult_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvLayerName.setText(mList.get(position).getShowName());
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd",mList.get(position).getCreateTime()));
        if (!TextUtils.isEmpty(mList.get(position).getHeadPic())){
            ImageLoader.load(mContext,mList.get(position).getHeadPic(),holder.ivHead);
        }
        holder.tvProblem.setText(mList.get(position).getContent());
        // tvWen shows only when the role_lawyer preference is 1 and mineUid equals the stored
        // user_id. For example, role 1 with mineUid "7" and user_id "7" shows it, while role 0
        // hides it whatever the ids.
        int role = SPUtils.getInt(mContext,"role_lawyer");
        if (role ==1){
            if (mineUid.equals(SPUtils.getString(mContext,"user_id"))){
                holder.tvWen.setVisibility(View.VISIBLE);
            }else {
                holder.tvWen.setVisibility(View.GONE);
            }
        }else {
            holder.tvWen.setVisibility(View.GONE);
        }
        // type is fixed at construction; 1 shows layout_1 on every row and any other value hides
        // it.
        if (1==type){
            holder.layout_1.setVisibility(View.VISIBLE);
        }else {
            holder.layout_1.setVisibility(View.GONE);
        }
        // A null or empty reply list hides the nested list instead of binding an adapter to it.
        if (mList.get(position).getHdList()!=null&&mList.get(position).getHdList().size()>0){
            listString.clear();
            holder.rvChildDetail.setVisibility(View.VISIBLE);
            listString.addAll(mList.get(position).getHdList());
            ConsultDetailChildAdapter mAdapter=new ConsultDetailChildAdapter(mContext,listString,mineUid);
            holder.rvChildDetail.setLayoutManager(new FullyLinearLayoutManager(mContext));
            // Nested scrolling is turned off so the outer list, not the child list, handles scroll
            // gestures.
            holder.rvChildDetail.setNestedScrollingEnabled(false);
            holder.rvChildDetail.setAdapter(mAdapter);
            holder.rvChildDetail.setFocusableInTouchMode(false);
            holder.rvChildDetail.requestFocus();
            mAdapter.setOnItemClickListener(new ConsultDetailChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, int status) {
                }
            });
        }else {
            holder.rvChildDetail.setVisibility(View.GONE);
        }
        holder.layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, unlike the tvWen handler below,
                // which reads getAdapterPosition when tapped.
                Intent intent=new Intent(mContext, LawerDetailActivity.class);
                intent.putExtra("lawyerid",mList.get(position).getUid());
                mContext.startActivity(intent);
            }
        });
        holder.tvWen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The TextView itself is passed so the listener can change the tapped label
                    // directly.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),holder.tvWen);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    // Each position gets its own view type so rows are not recycled into one another
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvProblem)
        TextView tvProblem;
        @BindView(R.id.tvLayerName)
        TextView tvLayerName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvWen)
        TextView tvWen;
        @BindView(R.id.ivHead)
        XCRoundRectImageView ivHead;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;
        @BindView(R.id.layout_2)
        RelativeLayout layout_2;
        @BindView(R.id.rvChildDetail)
        RecyclerView rvChildDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(int pos, TextView textView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setMineUid(String mineUid) {
        this.mineUid = mineUid;
    }
}
