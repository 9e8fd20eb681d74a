/*
 * Binds each family member into four text lines, each a fixed Chinese label plus fields passed
 * through Utils.getFilterNull, with two spaces between paired fields. Rows are display only, with
 * no click handling. The list is the caller's own, so the caller has to notify the adapter after
 * changing it.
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
import com.telvefen.helper.moder.bean.FamilyPo;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Family members of a legal-aid applicant: name, relation, age, occupation, monthly income and
 * employer.
 */
public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<FamilyPo> mList;

    public FamilyAdapter(Context context, List<FamilyPo> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_family_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FamilyPo bean = mList.get(position);
        // Name and relation name share one line, separated by two spaces.
        holder.tvName.setText(Utils.getFilterNull(bean.getName()) + "  " + Utils.getFilterNull(bean.getRelationName()));
        // 年龄 means age; getAge goes through the same null filter as the text fields.
        holder.tvAge.setText("年龄：" + Utils.getFilterNull(bean.getAge()));
        // 职业 (occupation) line joins getWorkName and getDanwei with two spaces.
        holder.tvWork.setText("职业：" + Utils.getFilterNull(bean.getWorkName()) + "  " + Utils.getFilterNull(bean.getDanwei()));
        // 月收入 means monthly income, shown as returned, with no unit or number formatting added.
        holder.tvIncome.setText("月收入：" + Utils.getFilterNull(bean.getIncome()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAge)
        TextView tvAge;
        @BindView(R.id.tvWork)
        TextView tvWork;
        @BindView(R.id.tvIncome)
        TextView tvIncome;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
