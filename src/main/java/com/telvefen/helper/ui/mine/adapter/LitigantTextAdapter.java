/*
 * Renders each TextTypeBean as a group row. Its child rows are inflated by hand into a
 * LinearLayout, and their taps start activities straight from the adapter's Context. The role is
 * read from the "role_lawyer" value in SPUtils, and the value 1 decides both what is shown and
 * which reception screen opens. The checked document is held in selectGroup and selectChild. A tap
 * never changes these two fields; it is only reported, so the owner must call setPosition to move
 * or clear the mark. caseState is read on every bind, so a new value shows only on the next
 * rebind.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.ui.mine.activity.ReceptionRecordActivity;
import com.telvefen.helper.ui.mine.activity.TextDetailActivity;
import com.telvefen.helper.ui.mine.activity.TextTypeAddActivity;
import com.telvefen.helper.ui.mine.activity.WeiContractActivity;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * Case documents (文书) in their categories. Each group row lists its documents; a document opens
 * WeiContractActivity, the local "接待笔录" entry opens the reception record (lawyer:
 * TextDetailActivity, client: ReceptionRecordActivity), and a lawyer's "新建" opens
 * TextTypeAddActivity for that category. One document at a time can be checked; the check is
 * reported as (group, child, checked).
 */
public class LitigantTextAdapter extends RecyclerView.Adapter<LitigantTextAdapter.ViewHolder> {
    /**
     * Matched exactly against a record's type2 to tell the reception-record entry apart from
     * ordinary documents.
     */
    public static final String RECEPTION = "接待笔录";
    private Context mContext;
    private LayoutInflater inflater;
    private List<TextTypeBean> mList;
    /**
     * Starts empty. Until setCaseState is called, lawyers see the 新建 label and TextDetailActivity
     * receives an empty caseState.
     */
    private String caseState = "";
    /**
     * -1 matches no real index, so nothing is checked until setPosition stores a pair.
     */
    private int selectChild = -1;
    private int selectGroup = -1;
    private OnItemClickListener onItemClickListener;

    public LitigantTextAdapter(Context context, List<TextTypeBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * This method does not notify, so the new state shows only after the next bind, for example
     * after setPosition or a data change.
     */
    public void setCaseState(String caseState) {
        this.caseState = caseState;
    }

    /**
     * Marks one document as checked; a group of -1 clears the mark.
     */
    public void setPosition(int childPosition, int groupPosition) {
        this.selectChild = childPosition;
        this.selectGroup = groupPosition;
        // The old check may sit in any group, so every row is rebound. This clears the old mark
        // and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_litigant_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TextTypeBean group = mList.get(position);
        // Any role value other than 1 counts as lawyer here. In openDocument the same value 1
        // picks ReceptionRecordActivity.
        final boolean lawyer = 1 != SPUtils.getInt(mContext, "role_lawyer");
        holder.tvGroup.setText(group.getType1());
        // The add label shows only for lawyers, and only while caseState is not "90".
        holder.tvAdd.setVisibility(lawyer && !"90".equals(caseState) ? View.VISIBLE : View.GONE);
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TextTypeAddActivity.class);
                intent.putExtra("textType", group.getType1());
                intent.putExtra("caseId", group.getCaseId());
                // The group index sent is the one captured at bind time through the final
                // parameter.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        // Child rows are rebuilt on every bind because a recycled holder still holds the previous
        // group's rows. Without this step, rows would pile up.
        holder.layoutChild.removeAllViews();
        List<TextTypeBean.Records> records = group.getRecords();
        // A null records list counts as empty, so the group shows no child rows.
        int size = records == null ? 0 : records.size();
        for (int i = 0; i < size; i++) {
            // Copied into a final local so each click listener keeps its own child index.
            final int child = i;
            final TextTypeBean.Records record = records.get(i);
            View row = inflater.inflate(R.layout.item_litigant_text_child, holder.layoutChild, false);
            TextView tvName = row.findViewById(R.id.tvName);
            final CheckBox cbSelect = row.findViewById(R.id.cbSelect);
            final boolean reception = RECEPTION.equals(record.getType2());
            tvName.setText(Utils.getFilterNull(record.getType2()));
            // INVISIBLE keeps the box's space so that names stay aligned. The box is hidden for
            // the reception entry and for users with role value 1.
            cbSelect.setVisibility(reception || !lawyer ? View.INVISIBLE : View.VISIBLE);
            // A box is checked only when both indexes match. For example, selectGroup 2 and
            // selectChild 0 check only the first document of the third group.
            cbSelect.setChecked(position == selectGroup && child == selectChild);
            // This is a click listener, so the setChecked call above fires no callback. It reports
            // the box's toggled state, and whether that state sticks depends on the owner calling
            // setPosition.
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, child, cbSelect.isChecked());
                    }
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDocument(group, record, reception);
                }
            });
            holder.layoutChild.addView(row);
        }
    }

    /**
     * Picks the target screen. The reception entry opens a screen keyed by the case id, while any
     * other document opens WeiContractActivity with the record's id, state and type2 as title.
     */
    private void openDocument(TextTypeBean group, TextTypeBean.Records record, boolean reception) {
        Intent intent;
        if (reception) {
            if (1 == SPUtils.getInt(mContext, "role_lawyer")) {
                intent = new Intent(mContext, ReceptionRecordActivity.class);
            } else {
                intent = new Intent(mContext, TextDetailActivity.class);
                intent.putExtra("caseState", caseState);
            }
            intent.putExtra("id", group.getCaseId());
        } else {
            intent = new Intent(mContext, WeiContractActivity.class);
            intent.putExtra("signId", record.getId());
            // state is sent as a String, so the receiving screen has to read it as a string extra.
            intent.putExtra("state", String.valueOf(record.getState()));
            intent.putExtra("title", record.getType2());
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.layoutChild)
        LinearLayout layoutChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * isCheck is the box's state right after the tap. childPosition indexes the group's records
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition, boolean isCheck);
    }
}
