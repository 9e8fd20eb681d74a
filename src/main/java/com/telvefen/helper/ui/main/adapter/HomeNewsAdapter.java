/*
 * Shows a list of consultation entries in a RecyclerView, one item_new_consult row per
 * ConsulTypeBean. Each bind fills in the title, the creation date, and either a reply count with
 * red highlighting or a fixed no-reply text. It loads up to three pictures and shows or hides a
 * fourth image according to the role_lawyer value stored in SPUtils. Taps on a row's top layout go
 * to the listener, if one is set, with the row's current position.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {
    private Context mContext;
    private List<ConsulTypeBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private int type=0;

    /**
     * The list is kept by reference, not copied, so callers must call a notify method after
     * changing it.
     */
    public HomeNewsAdapter(Context context, List<ConsulTypeBean> mList,int type){
        this.mContext=context;
        this.mList=mList;
        this.type=type;
        inflater= LayoutInflater.from(mContext);
    }

    @Override
    public HomeNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeNewsAdapter.ViewHolder(inflater.inflate(R.layout.item_new_consult, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.tvProblem.setText(Utils.getFilterNull(mList.get(position).getTitle()));
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd",mList.get(position).getCreateTime()));
        // Recycled holders may still show pictures from an earlier row, so all three slots are
        // cleared before any new loads.
        holder.iv_1.setImageDrawable(null);
        holder.iv_2.setImageDrawable(null);
        holder.iv_3.setImageDrawable(null);

        // The preference is read on every bind. If it is neither 1 nor 2, iv_4 keeps whatever
        // visibility the recycled holder last had.
        if(1==SPUtils.getInt(mContext,"role_lawyer")){
            holder.iv_4.setVisibility(View.GONE);
        }else if(2==SPUtils.getInt(mContext,"role_lawyer")){
            holder.iv_4.setVisibility(View.VISIBLE);
        }

        // The reply count is shown only when the item has pictures. An item with replies but no
        // pictures still gets the no-reply text.
        if(mList.get(position).getPicList()!=null && mList.get(position).getPicList().size()>0){
            String content= "已有"+mList.get(position).getNum() +"律师回复";
            // The span runs from index 2 to length-4, skipping the two-character prefix and
            // four-character suffix. With a count of 5 the text is 7 characters long, so only
            // index 2, the digit, is colored.
            SpannableString spanText=Utils.getSpanStrColor(mContext,content,2,content.length()-4, 14 ,R.color.red);
            holder.tvNum.setText(spanText);
            // Only sizes 1 to 3 load anything. A list of four or more pictures leaves all slots
            // empty, and iv_4 is never given an image here.
            if(1==mList.get(position).getPicList().size()){
                ImageLoader.load(mContext,mList.get(position).getPicList().get(0),holder.iv_1);
            }else if(2==mList.get(position).getPicList().size()){
                ImageLoader.load(mContext,mList.get(position).getPicList().get(0),holder.iv_1);
                ImageLoader.load(mContext,mList.get(position).getPicList().get(1),holder.iv_2);
            }else if(3==mList.get(position).getPicList().size()){
                ImageLoader.load(mContext,mList.get(position).getPicList().get(0),holder.iv_1);
                ImageLoader.load(mContext,mList.get(position).getPicList().get(1),holder.iv_2);
                ImageLoader.load(mContext,mList.get(position).getPicList().get(2),holder.iv_3);
            }
        }else{
            holder.tvNum.setText("暂无律师回复");
        }


        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // getAdapterPosition is read at click time, so the index stays correct after
                    // items move. The second argument is always 1.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, which ButterKnife fills from their ids when the holder is
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvProblem)
        TextView tvProblem;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_3)
        ImageView iv_3;
        @BindView(R.id.iv_4)
        ImageView iv_4;
        @BindView(R.id.layoutTop)
        RelativeLayout layoutTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public  interface  OnItemClickListener{
        void onItemClick(int position,int type);
    }
}
