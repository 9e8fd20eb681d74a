/*
 * Fills a RecyclerView with case records, styling each row by a role number read from SPUtils
 * under "role_lawyer" and by the record's numeric state. onCreateViewHolder inflates
 * item_mine_lawcase, and the ViewHolder constructor has Butter Knife bind its views.
 * onBindViewHolder then sets texts, icons, colours and button visibility in three branches: role
 * 1, role 2, and any other role. It also attaches click handlers: tvUproof calls the optional
 * OnItemClickListener with type 1, tvZhiBai calls the optional OnItemListener, and the top area
 * opens MineCaseDetailActivity with the record's fields as extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.List;

public class MineLawCaseAdapter extends RecyclerView.Adapter<MineLawCaseAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The list is kept exactly as passed, and both getItemCount and every bind read it directly.
     * Each record must have a non-null case detail and lawyer list, because binding dereferences
     * both without checks.
     */
    private List<LitigantCaseBean.RecordsBean> mList;
    /**
     * Both listeners may stay null. The click handlers test for null before calling them.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemListener onItemListener;

    public MineLawCaseAdapter(Context context, List<LitigantCaseBean.RecordsBean> list) {
        this.mContext = context;
        this.mList = list;
        // The inflater is built once from the adapter's context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView itself adds the row to the parent.
        return new ViewHolder(inflater.inflate(R.layout.item_mine_lawcase,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvProblem.setText(mList.get(position).getCaseDetail().getDes());
        holder.tvCase.setText(mList.get(position).getStateStr());
        holder.tvTime.setText(Utils.getTime("yyyy-MM-dd", mList.get(position).getCreateTime()));
        holder.tvTitle.setText(mList.get(position).getName());

        // An isAid of 1 picks icon_case_1, and any other value picks icon_case_3.
        if (1 == mList.get(position).getIsAid()){
            holder.iv_1.setImageResource(R.drawable.icon_case_1);
        }else {
            holder.iv_1.setImageResource(R.drawable.icon_case_3);
        }

        // Role 1 hides the bottom bar, shows the divider view_1, hides tvZhiBai and swaps the
        // title and problem text colours compared with the other roles.
        if (1 == SPUtils.getInt(mContext, "role_lawyer")) {
            holder.layout_bottom.setVisibility(View.GONE);
            holder.view_1.setVisibility(View.VISIBLE);
            holder.tvZhiBai.setVisibility(View.GONE);
            holder.tvProblem.setTextColor(mContext.getResources().getColor(R.color.gray_));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.login_black));

            // This is the default style for the state label. States of 70 and above replace it
            // with case_status_7 below.
            holder.tvCase.setBackground(mContext.getResources().getDrawable(R.drawable.icon_case_2));
            holder.tvCase.setTextColor(mContext.getResources().getColor(R.color.case_orange));

            //如果案件已委托律师
            if (mList.get(position).getLawyerList().size()>0){
                holder.tvLawyer.setVisibility(View.VISIBLE);
                String lawyerNames = "案件委托律师：";
                for (int i=0;i<mList.get(position).getLawyerList().size();i++){
                    // Lawyers with no real-name record or an empty name are skipped. The remaining
                    // names are appended to the prefix, separated by 、.
                    if (mList.get(position).getLawyerList().get(i).getUserReal() != null
                            && !TextUtils.isEmpty(mList.get(position).getLawyerList().get(i).getUserReal().getName())) {
                        // Before any name is added, the text ends with the prefix's "：", so no
                        // separator goes in front of the first name. For example, names A and B
                        // give "案件委托律师：A、B".
                        if (!lawyerNames.endsWith("：")) {
                            lawyerNames += "、";
                        }
                        lawyerNames += mList.get(position).getLawyerList().get(i).getUserReal().getName();
                    }
                }
                holder.tvLawyer.setText(lawyerNames);
            }else {
                holder.tvLawyer.setVisibility(View.GONE);
            }
            // This condition is the same as state >= 70. Such cases show either the satisfaction
            // result or a 满意度评价 button, and never a refusal reason.
            if (70 == mList.get(position).getState() || mList.get(position).getState() > 70){
                holder.tvCase.setBackground(mContext.getResources().getDrawable(R.drawable.case_status_7));
                holder.tvCase.setTextColor(mContext.getResources().getColor(R.color.case_poe));

                holder.tvUproof.setText("满意度评价");
                holder.tvUproof.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
                holder.tvRefuse.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mList.get(position).getCaseDetail().getSatisfaction())){//有评分
                    holder.tvUproof.setVisibility(View.GONE);
                    holder.tvFen.setVisibility(View.VISIBLE);
                    // The satisfaction value must be an integer string, or parseInt throws
                    // NumberFormatException. Below 10 shows 不满意, 10 to 29 shows 满意, and anything
                    // else shows 非常满意.
                    if (Integer.parseInt(mList.get(position).getCaseDetail().getSatisfaction())<10){
                        holder.tvFen.setText("不满意");
                    }else if (Integer.parseInt(mList.get(position).getCaseDetail().getSatisfaction())>=10
                            && Integer.parseInt(mList.get(position).getCaseDetail().getSatisfaction())<30){
                        holder.tvFen.setText("满意");
                    }else {
                        holder.tvFen.setText("非常满意");
                    }
                }else {//没有评分
                    holder.tvUproof.setVisibility(View.VISIBLE);
                    holder.tvFen.setVisibility(View.GONE);
                }
            }else {
                // States below 70 show the button as 上传证据, unless the state is 11.
                holder.tvUproof.setText("上传证据");
                holder.tvUproof.setVisibility(View.VISIBLE);
                holder.tvFen.setVisibility(View.GONE);
                holder.tvUproof.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
                //案件拒绝
                if (11 == mList.get(position).getState()){
                    holder.tvRefuse.setVisibility(View.VISIBLE);
                    holder.tvUproof.setText("案件已拒绝");
                    holder.tvUproof.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                    // The reason is joined to the prefix by string concatenation, so a null reason
                    // appears as the text "null".
                    holder.tvRefuse.setText("拒绝理由："+mList.get(position).getReason());
                }else {
                    holder.tvRefuse.setVisibility(View.GONE);
                }
            }
        } else {

            // For every role other than 1, the bottom bar starts visible and the state label
            // starts blue. Roles other than 2 hide the bar again below.
            holder.layout_bottom.setVisibility(View.VISIBLE);
            holder.tvCase.setBackground(mContext.getResources().getDrawable(R.drawable.case_status_3));
            holder.tvCase.setTextColor(mContext.getResources().getColor(R.color.blue));

            // Role 2 hides both action buttons. Only a state of exactly 70 gets the case_status_7
            // style here, unlike role 1, which uses 70 and above.
            if (2 == SPUtils.getInt(mContext, "role_lawyer")) {
                holder.tvUproof.setVisibility(View.GONE);
                holder.tvZhiBai.setVisibility(View.GONE);
                holder.tvUproof.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
                if (70 == mList.get(position).getState()){
                    holder.tvCase.setBackground(mContext.getResources().getDrawable(R.drawable.case_status_7));
                    holder.tvCase.setTextColor(mContext.getResources().getColor(R.color.case_poe));
                }
            } else {
                holder.layout_bottom.setVisibility(View.GONE);
                // State 10 shows a 受理 button. State 20 shows 指派律师 and turns the state label green.
                // Both go through tvZhiBai to OnItemListener.
                if (10 == mList.get(position).getState()  || 20 == mList.get(position).getState()) {//指派律师
                    holder.tvUproof.setVisibility(View.GONE);
                    holder.tvZhiBai.setVisibility(View.VISIBLE);
                    if (10 == mList.get(position).getState()) {
                        holder.tvZhiBai.setText("受理");
                    } else {
                        holder.tvZhiBai.setText("指派律师");
                        holder.tvCase.setBackground(mContext.getResources().getDrawable(R.drawable.case_status_4));
                        holder.tvCase.setTextColor(mContext.getResources().getColor(R.color.green));
                    }
                }else {
                    //案件拒绝
                    if (11 == mList.get(position).getState()){
                        holder.tvUproof.setVisibility(View.VISIBLE);
                        holder.tvUproof.setText("案件已拒绝");
                        holder.tvUproof.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                        holder.tvZhiBai.setVisibility(View.GONE);
                    }else {
                        holder.tvUproof.setVisibility(View.GONE);
                        holder.tvZhiBai.setVisibility(View.GONE);
                    }
                }
            }

            // These lines run for every role other than 1 and undo the divider, the lawyer list
            // and the colours that the role 1 branch sets.
            holder.view_1.setVisibility(View.GONE);
            holder.tvLawyer.setVisibility(View.GONE);
            holder.tvProblem.setTextColor(mContext.getResources().getColor(R.color.login_black));
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_));

            //申请诉状
            if (1 == mList.get(position).getSue()) {//0不申请诉状1申请诉状
                holder.ivType.setImageResource(R.drawable.sue_1);
            } else {
                holder.ivType.setImageResource(R.drawable.sue_0);
            }

        }
        // New click handlers are attached on every bind and replace those left from the row's
        // earlier use. getAdapterPosition is read at click time, so the listener gets the row's
        // current position.
        holder.tvUproof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), 1);
                }
            }
        });
        // OnItemListener receives only the position. Only the role branch other than 1 and 2 shows
        // tvZhiBai, for states 10 and 20.
        holder.tvZhiBai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // Unlike the two buttons, this handler uses the position captured at bind time to read the
        // record when clicked.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineCaseDetailActivity.class);
                // The detail screen receives the id, the case number and the record name under
                // both caseName and accuserNames. The state is passed as a String, so the receiver
                // must read a string extra.
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("caseNo",mList.get(position).getCaseNo());
                intent.putExtra("accuserNames",mList.get(position).getName());
                intent.putExtra("caseName",mList.get(position).getName());
                intent.putExtra("accuserNames",mList.get(position).getName());
                LogUtils.d("caseState"+mList.get(position).getState());
                intent.putExtra("caseState",""+mList.get(position).getState());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the shared list.
        return mList.size();
    }

    /**
     * Holds the views of one row. Fields are package-private so that the binding class in the same
     * package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvProblem)
        TextView tvProblem;
        @BindView(R.id.tvLawyer)
        TextView tvLawyer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvWeituo)
        TextView tvWeituo;
        @BindView(R.id.tvZhiBai)
        TextView tvZhiBai;
        @BindView(R.id.tvFen)
        TextView tvFen;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.layout_bottom)
        LinearLayout layout_bottom;
        @BindView(R.id.tvUproof)
        TextView tvUproof;
        @BindView(R.id.tvCase)
        TextView tvCase;
        @BindView(R.id.view_1)
        View view_1;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.tvRefuse)
        TextView tvRefuse;

        public ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills every @BindView field here, so the views are ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Setting a new listener replaces the earlier one. Passing null stops tvUproof clicks from
     * being reported.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //上传证据
    public interface OnItemClickListener {
        /**
         * This adapter calls it only from tvUproof, and always with type 1.
         */
        public void onItemClick(int position, int type);
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    //律所指派
    public interface OnItemListener {
        /**
         * The position comes from getAdapterPosition at click time, so it can be
         * RecyclerView.NO_POSITION if the row is no longer bound to an item.
         */
        public void onItemClick(int position);
    }
}
