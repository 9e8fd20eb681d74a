/*
 * Shows a list of ProofFragmentBean rows in a RecyclerView, each row with a name, content text, a
 * checkbox and edit, delete and add controls. Which controls are visible depends on an integer
 * role stored under "role_lawyer" and read through SPUtils, and on groupName. init() seeds cbMap
 * so only the first row starts checked. onBindViewHolder restores each checkbox from cbMap and
 * records later changes back into it. Taps are either forwarded to the listener interfaces set by
 * callers or start AddProofActivity or ProofDetailActivity with extras from the row's bean.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.ui.mine.activity.AddProofActivity;
import com.telvefen.helper.ui.mine.activity.ProofDetailActivity;
import com.telvefen.helper.util.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineProofAdapter extends RecyclerView.Adapter<MineProofAdapter.ViewHolder> {

    private List<ProofFragmentBean> mList;
    private Context mContext;
    private  LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private int selectPosition = 0;
    private List<ProofFragmentBean> childList = new ArrayList<>();
    /**
     * Holder whose view fields are filled by ButterKnife.bind in its constructor and cleared by
     * the matching ViewBinding's unbind().
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.layoutTop)
        RelativeLayout layoutTop;
        @BindView(R.id.rvProof)
        RecyclerView rvProof;
        @BindView(R.id.cbKejian)
        CheckBox cbKejian;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tvEmpty)
        TextView tvEmpty;
        @BindView(R.id.ivHas)
        CheckBox ivHas;
        @BindView(R.id.tvContent)
        TextView tvContnet;
        @BindView(R.id.layoutAdd)
        LinearLayout layoutAdd;
        @BindView(R.id.layout_edit)
        LinearLayout layoutEdit;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;
        @BindView(R.id.iv_delete)
        ImageView ivdelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Field initializers, including cbMap and groupName's default, run before this body, so init()
     * sees an empty map and the passed groupName replaces the default "".
     */
    public MineProofAdapter(Context context, List<ProofFragmentBean> list, String groupName) {
        mContext = context;
        mList = list;
        this.groupName = groupName;
        inflater = LayoutInflater.from(mContext);
        init();
    }
    /**
     * Maps row position to checked state. It is filled by init() and later written by the ivHas
     * listener.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    /**
     * Rebuilds the checked-state map from scratch, which also wipes any checks the user made. For
     * three rows it yields {0: true, 1: false, 2: false}.
     */
    public void init()
    {
        cbMap.clear();
        // An empty list still gets key 0 set to true, so a first row added later starts checked
        // unless init() runs again.
        if(mList.size()==0)
        {
            cbMap.put(0, true);
            return;
        }
        for (int i = 0; i <mList.size() ; i++) {

            if(i==0)
            {
                cbMap.put(0, true);
            }
            else
            {
                cbMap.put(i, false);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion, int type);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_proof, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The role is read from SPUtils up to three times per bind. Roles 1 and 4 share one
        // branch, but only role 1 combined with the group name "备份" shows the four edit controls,
        // so role 4 always hides them. Role 2 only reveals tv_1, and any other role leaves these
        // visibilities as the layout or an earlier bind of the recycled view set them.
        if(1==(SPUtils.getInt(mContext,"role_lawyer")) || 4==(SPUtils.getInt(mContext,"role_lawyer")))
        {
            if("备份".equals(groupName) && 1==(SPUtils.getInt(mContext,"role_lawyer"))) {
                holder.layoutEdit.setVisibility(View.VISIBLE);
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.ivdelete.setVisibility(View.VISIBLE);
                holder.layoutAdd.setVisibility(View.VISIBLE);
            } else {
                holder.layoutEdit.setVisibility(View.GONE);
                holder.tv_1.setVisibility(View.GONE);
                holder.ivdelete.setVisibility(View.GONE);
                holder.layoutAdd.setVisibility(View.GONE);
            }
        } else if( 2==(SPUtils.getInt(mContext,"role_lawyer"))){
            holder.tv_1.setVisibility(View.VISIBLE);
        }

         holder.tvGroup.setText(mList.get(position).getName());
        holder.tvContnet.setText(mList.get(position).getContent());
        // The empty-state text is hidden on every bind.
        holder.tvEmpty.setVisibility(View.GONE);

        // The edit tap reports type 1 and reads the holder's position at click time, not the
        // position captured when the row was bound.
        holder.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),1);
                }
            }
        });

        // Deletion is delegated entirely to the caller via onItemDelete; this adapter does not
        // remove the row itself.
        holder.ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onItemDelete != null)
               {
                   onItemDelete.onItemClick(holder.getAdapterPosition());
               }
            }
        });

        // Unlike edit and delete, this handler uses the position captured at bind time. The bean
        // is passed as a Serializable extra, so the cast succeeds only if ProofFragmentBean
        // implements Serializable.
        holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position)!=null)
                {
                    Intent intent =new Intent(mContext, AddProofActivity.class);
                    intent.putExtra("bean", (Serializable) mList.get(position));
                    intent.putExtra("groupName",groupName);
                    mContext.startActivity(intent);
                }

            }
        });


        // Every change is stored in cbMap; only a change to checked is reported to onItemListener.
        holder.ivHas.setOnCheckedChangeListener(null);
        // The listener was detached just before this call so that restoring a recycled view's
        // state does not fire the previous row's listener and write into cbMap.
        // Boolean.TRUE.equals treats a missing key as unchecked, which covers rows added after
        // init().
        holder.ivHas.setChecked(Boolean.TRUE.equals(cbMap.get(position)));
        holder.ivHas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // State is keyed by the holder's current position. Checking one row does not clear
                // the others, so several entries can be true at once.
                cbMap.put(holder.getAdapterPosition(), isChecked);
                if(onItemListener !=null )
                {
                    if(isChecked)
                    {
                        onItemListener.onItemClick(holder.getAdapterPosition(),isChecked);
                    }
                }
            }
        });

        // The row container and the content text both open ProofDetailActivity with the same three
        // extras taken from the bean at the bound position.
        holder.layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position)!=null)
                {
                    Intent intent =new Intent(mContext, ProofDetailActivity.class);
                    intent.putExtra("caseId", mList.get(position).getCaseId());
                    intent.putExtra("pid", mList.get(position).getId());
                    intent.putExtra("content",mList.get(position).getContent());
                    mContext.startActivity(intent);
                }
            }
        });

        holder.tvContnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position)!=null)
                {
                    Intent intent =new Intent(mContext, ProofDetailActivity.class);
                    intent.putExtra("caseId", mList.get(position).getCaseId());
                    intent.putExtra("pid", mList.get(position).getId());
                    intent.putExtra("content",mList.get(position).getContent());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    /**
     * One listener at a time is kept; a later call replaces the earlier one, and passing null
     * turns the edit tap into a no-op.
     */
    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }

    private OnItemListener onItemListener;

    private OnItemIsee onItemIsee;

    private OnItemDelete onItemDelete;

    public interface OnItemIsee
    {
        void onItemIsee(int position);
    }


    public OnItemIsee getOnItemIsee() {
        return onItemIsee;
    }

    public void setOnItemIsee(OnItemIsee onItemIsee) {
        this.onItemIsee = onItemIsee;
    }

    /**
     * Invoked only when a box becomes checked, so isChecked is always true when it arrives.
     */
    public interface OnItemListener
    {
        void onItemClick(int postion,boolean isChecked);
    }

    public interface  OnItemDelete{
        void onItemClick(int position);
    }

    public OnItemListener getOnItemkListener() {
        return onItemListener;
    }

    public void setOnItemkListener(OnItemListener onItemkListener) {
        this.onItemListener = onItemkListener;
    }

    public OnItemDelete getOnItemDelete() {
        return onItemDelete;
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which re-applies role visibilities and
     * checkbox states from cbMap.
     */
    public  void  setSelectPosition(int selectPosition){
        this.selectPosition =selectPosition;
        notifyDataSetChanged();
    }

    /**
     * setName changes the value without notifying the adapter, so the new name only affects rows
     * bound afterwards.
     */
    private String groupName ="";

    public  void setName(String name){
        this.groupName=name;
    }
}
