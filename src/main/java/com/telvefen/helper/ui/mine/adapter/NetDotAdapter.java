/*
 * Lists RouteBean network points with a name, an address and a "person  phone" contact line, each
 * with a check box. Checked points are tracked by point id in checkedSet, so a mark follows the
 * point rather than its row. The box has two listeners. The checked-change listener keeps
 * checkedSet in step, and the click listener reports the tap to the owner with position, state and
 * the box. When type is 1 a delete icon also shows and reports its row through the separate
 * OnItemDelete callback. The adapter itself removes nothing.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.util.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Network points: name, address and contact, with a check box to pick them; type 1 also manages
 * points (delete icon).
 */
public class NetDotAdapter extends RecyclerView.Adapter<NetDotAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<RouteBean> mList;
    private int type;
    private OnItemClickListener onItemClickListener;
    private OnItemDelete onItemDelete;
    /**
     * Holds point ids, so marks survive reordering of the list, and two rows sharing an id are
     * checked or unchecked together.
     */
    private Set<String> checkedSet = new HashSet<>();

    public NetDotAdapter(Context context, List<RouteBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_net_dot, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RouteBean bean = mList.get(position);
        holder.tvName.setText(Utils.getFilterNull(bean.getPoint_name()));
        holder.tvAddress.setText(Utils.getFilterNull(bean.getDetailed_address()));
        // Two spaces separate the person from the phone, and each part is null-filtered on its
        // own.
        holder.tvContact.setText(Utils.getFilterNull(bean.getContacts_person()) + "  " + Utils.getFilterNull(bean.getContacts_phone()));
        // Both listeners are cleared before setChecked. Otherwise, restoring the state of a
        // recycled holder would fire the previous row's checked-change listener and add or remove
        // the wrong point id.
        holder.cbRadio.setOnClickListener(null);
        holder.cbRadio.setOnCheckedChangeListener(null);
        // The check is taken from checkedSet alone. For example, a point whose id was added
        // earlier shows checked again after scrolling back to it.
        holder.cbRadio.setChecked(checkedSet.contains(bean.getPoint_id()));
        // The new listener captures this row's bean, so a user toggle updates the set under this
        // point's id.
        holder.cbRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedSet.add(bean.getPoint_id());
                } else {
                    checkedSet.remove(bean.getPoint_id());
                }
            }
        });
        holder.ivDelete.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        // A tap toggles the box before the click listener runs, so checkedSet has already been
        // updated when this callback reports the new state.
        holder.cbRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.cbRadio.isChecked(), holder.cbRadio);
                }
            }
        });
        // Deletion is only reported. The owner must remove the item and notify the adapter, and
        // nothing here removes its id from checkedSet.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDelete != null) {
                    onItemDelete.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvContact)
        TextView tvContact;
        @BindView(R.id.cbRadio)
        CheckBox cbRadio;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isSelect, CheckBox checkBox);
    }

    /**
     * Kept apart from OnItemClickListener; its method carries only the position of the row whose
     * delete icon was tapped.
     */
    public interface OnItemDelete {
        void onItemClick(int position);
    }
}
