/*
 * Shows a list of NameAuthenBean entries as enterprise rows, each with a name, an authentication
 * status badge and an action label. onCreateViewHolder picks one of two row layouts from the type
 * given at construction. onBindViewHolder fills the row from the bean's is_auth flag and
 * apply_employee_status. A tap on the action label is reported through OnItemClickListener with
 * the row's current adapter position, unless the row's request is still under review.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.NameAuthenBean;

import java.util.List;

public class BindEnterpriseAdapter extends RecyclerView.Adapter<BindEnterpriseAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * 0 selects item_enterprise for every row; any other value selects item_around_enterprise.
     */
    private int type=0;
    private boolean isApply=true;
    private List<NameAuthenBean> mList;
    /**
     * The list is kept by reference, not copied, so the caller's later changes show up once it
     * notifies the adapter.
     */
    public BindEnterpriseAdapter(Context context, List<NameAuthenBean> list, int type) {
        mContext = context;
        this.mList = list;
        this.type = type;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type==0){
            return new ViewHolder(inflater.inflate(R.layout.item_enterprise,parent,false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_around_enterprise,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getSeller_alias_name());
        holder.tvEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.ivEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The literal comes first so a null is_auth counts as not authenticated instead of
        // throwing.
        if ("1".equals(mList.get(position).getIs_auth())){
            holder.tvAuthentication.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.iv_1.setImageResource(R.drawable.icon_apply_1);
            holder.tvStauts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_cor10));
            holder.tvStauts.setText("已认证");
            // Status -1 or 2 offers to apply and 0 shows the review notice; any other status
            // leaves the label's text as the holder last showed it, which for a recycled holder
            // may be another row's text.
            if (mList.get(position).getApply_employee_status()==-1||2==mList.get(position).getApply_employee_status()){
                holder.tvAuthentication.setText("申请加入");
                isApply=true;
            }else if (mList.get(position).getApply_employee_status()==0){
                holder.tvAuthentication.setText("申请审核中");
                isApply=false;
            }

        }else {
            holder.tvStauts.setText("未认证");
            holder.tvStauts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_cor10));
            holder.tvAuthentication.setText("去认证");
            holder.tvAuthentication.setTextColor(mContext.getResources().getColor(R.color.orange_));
            holder.iv_1.setImageResource(R.drawable.icon_11);
        }
        // With no listener set, a tap does nothing. While this row's request is under review, a
        // tap shows a toast instead of reporting the row. The position is read at click time, so
        // it follows later inserts and removals and can be NO_POSITION (-1) during a layout change.
        final boolean rowApply = !("1".equals(mList.get(position).getIs_auth())
                && mList.get(position).getApply_employee_status()==0);
        // A new listener replaces the one from the holder's previous bind, so each tap sees only
        // this bind's rowApply.
        holder.tvAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null ){
                    if (!rowApply){
                        Toast.makeText(mContext, "申请信息正在审核中，不可重复提交!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the list's current size on each call, so rows added to the caller's list appear
        // after a notify call.
        return mList.size();
    }
    /**
     * Holds the six views of one row; ButterKnife.bind fills its fields through the matching
     * _ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAuthentication)
        TextView tvAuthentication;
        @BindView(R.id.tvEn)
        TextView tvEn;
        @BindView(R.id.ivEn)
        ImageView ivEn;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.tvStauts)
        TextView tvStauts;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Null until setOnItemClickListener is called; the label tap checks for null before using it.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
