/*
 * RecyclerView adapter that binds LawyerBean.RecordsBean rows for either firms or lawyers,
 * depending on type. Binding fills the name, info line, image and comma-joined specialities. When
 * a listener is set and the type allows it, binding also restores and tracks a per-position
 * checkbox state in cbMap. A tap on the row's top area opens a detail screen with the firm's or
 * the lawyer's id.
 */
package com.telvefen.helper.ui.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.ui.lawyer.activity.LawerComDetailActivity;
import com.telvefen.helper.ui.lawyer.activity.LawerDetailActivity;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 律师 / 律所列表. type 1 lists firms (tap opens the firm page), any other type lists lawyers (tap
 * opens the lawyer page). Only LawyerListActivity sets a listener: its rows get a checkbox for
 * picking the lawyers to assign (type 5 there is browse-only, so no checkbox).
 */
public class LawyerListAdapter extends RecyclerView.Adapter<LawyerListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<LawyerBean.RecordsBean> mList;
    private int type;
    private OnItemClickListener onItemClickListener;
    /**
     * Checked state keyed by adapter position, so it survives view recycling. It must be cleared
     * with init when the list contents change.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    public LawyerListAdapter(Context context, List<LawyerBean.RecordsBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears every checked state, e.g. after a new page replaced the list.
     */
    public void init() {
        // Positions are the keys, so stale entries would check the wrong rows of a new list.
        cbMap.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_lawyer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LawyerBean.RecordsBean bean = mList.get(position);
        // Firm rows show the agency name and address. All other types show a person.
        if (1 == type) {
            holder.tvName.setText(Utils.getFilterNull(bean.getAgencyName()));
            holder.tvInfo.setText(Utils.getFilterNull(bean.getAddStr()));
            // Uses the logo when it is present and otherwise falls back to busPic.
            ImageLoader.load(mContext, TextUtils.isEmpty(bean.getLogo()) ? bean.getBusPic() : bean.getLogo(), holder.ivHead);
        } else {
            // Prefers the nested userReal name when the server nests it, otherwise the row's own
            // name.
            String name = bean.getUserReal() != null ? bean.getUserReal().getName() : bean.getName();
            holder.tvName.setText(Utils.getFilterNull(name));
            String info = Utils.getFilterNull(bean.getAgencyName());
            // Example: agency "A" and age "5" produce "A  执业5年". An empty age leaves only the
            // agency name.
            if (!TextUtils.isEmpty(bean.getAge())) {
                info = info + "  执业" + bean.getAge() + "年";
            }
            holder.tvInfo.setText(info);
            ImageLoader.load(mContext, bean.getHeadPic(), holder.ivHead);
        }
        // Builds a leading-comma string, for example ",a,b", and substring(1) trims it to "a,b".
        // No specialities give an empty label.
        String names = "";
        if (bean.getSpecialityList() != null) {
            for (int i = 0; i < bean.getSpecialityList().size(); i++) {
                names = names + "," + bean.getSpecialityList().get(i).getName();
            }
        }
        holder.tvSpeciality.setText(TextUtils.isEmpty(names) ? "" : names.substring(1));

        // Detaches the recycled holder's old listener first; otherwise setChecked below would fire
        // it and overwrite another position's state.
        holder.cbSelect.setOnCheckedChangeListener(null);
        if (onItemClickListener != null && 5 != type && 1 != type) {
            holder.cbSelect.setVisibility(View.VISIBLE);
            // A position with no entry shows as unchecked.
            holder.cbSelect.setChecked(cbMap.get(position) != null && cbMap.get(position));
            holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the holder's current position instead of the bound position, which may
                    // be stale after inserts or removals.
                    int pos = holder.getAdapterPosition();
                    cbMap.put(pos, isChecked);
                    onItemClickListener.onItemClick(pos, isChecked, holder.cbSelect);
                    // The listener may undo the check (at most two lawyers).
                    cbMap.put(pos, holder.cbSelect.isChecked());
                }
            });
        } else {
            holder.cbSelect.setVisibility(View.GONE);
        }

        // The whole top area of the row is the tap target, separate from the checkbox.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (1 == type) {
                    intent = new Intent(mContext, LawerComDetailActivity.class);
                    // Firm rows pass the row id as "firmid".
                    intent.putExtra("firmid", bean.getId());
                } else {
                    intent = new Intent(mContext, LawerDetailActivity.class);
                    // lawyer/detail is looked up by the lawyer's user id.
                    intent.putExtra("lawyerid", bean.getUserReal() != null ? bean.getUserReal().getUid() : bean.getId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvSpeciality)
        TextView tvSpeciality;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows bound before this call get no checkbox until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isCheck, CheckBox checkBox);
    }
}
