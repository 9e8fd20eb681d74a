/*
 * Shows evidence entries as RecyclerView rows, each with a picture, a description, a selection box
 * (cb_3) and a visibility box (cbKejian), and handles moves and removals through
 * OnItemPositionListener. Selection state lives in cbMap, keyed by row position, while visibility
 * is written straight into each bean's isSee. Because cbMap is keyed by position, init must run
 * again when the list's contents change outside this adapter. Moves and removals must go through
 * onItemSwap and onItemMoved so that shiftCbMap re-keys the map. Tapping a picture opens a
 * full-screen viewer over imgList, which the caller supplies with setArrayList.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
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

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telvefen.helper.R;
import com.telvefen.helper.base.OnItemPositionListener;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 证据列表item adapter
 */
public class ProofChildAdapter extends RecyclerView.Adapter<ProofChildAdapter.ViewHolder> implements OnItemPositionListener {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ProofFragmentBean> mList;
    private OnItemClickListener onItemClickListener;
    private OnItemIsee onItemIsee;
    private OnItemEdit onItemEdit;
    private String content;
    /**
     * Picture paths for the viewer. A row's adapter position is used as the index into this list,
     * so it must line up with mList.
     */
    ArrayList<String> imgList = new ArrayList<>();
    /**
     * Maps a row position to the checked state of its selection box, cb_3. The visibility box,
     * cbKejian, shows the row's isSee instead.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    public ProofChildAdapter(Context context, List<ProofFragmentBean> mList) {
        this.mContext = context;
        this.mList = mList;
        // init reads mList, so mList must be assigned first. Every row starts unchecked.
        init();
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to imgArrList show up in
     * the viewer.
     */
    public void setArrayList(ArrayList<String> imgArrList) {
        this.imgList = imgArrList;
    }

    /**
     * Puts false for every position from 0 to size-1. An empty list leaves cbMap empty.
     */
    public void init() {
        cbMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_proof_child, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The old listeners are removed before setChecked runs. Otherwise restoring the state on a
        // recycled holder would fire the listener of the row it showed before and overwrite that
        // row's map entry.
        holder.cb_3.setOnCheckedChangeListener(null);
        holder.cbKejian.setOnCheckedChangeListener(null);
        // The selection box is hidden when the stored role_lawyer value is 1, but its checked
        // state is still restored below.
        if (1 == SPUtils.getInt(mContext, "role_lawyer")) {
            holder.cb_3.setVisibility(View.GONE);
        } else {
            holder.cb_3.setVisibility(View.VISIBLE);
        }
        //选中状态回显
        if (cbMap != null && cbMap.get(position) != null && cbMap.get(position)) {
            holder.cb_3.setChecked(true);
        } else {
            holder.cb_3.setChecked(false);
        }
        // cbKejian is checked when the bean's isSee is 1.
        if (1 == mList.get(position).getIsSee()) {//所见选中状态回显
            holder.cbKejian.setChecked(true);
        } else {
            holder.cbKejian.setChecked(false);
        }
        holder.tvDesc.setText(mList.get(position).getPicDes());
        // A null or empty address skips the load and clears ivPic.
        if (!TextUtils.isEmpty(mList.get(position).getAddress())) {    //一张图片
            ImageLoader.load(mContext, mList.get(position).getAddress(), holder.ivPic);
        } else {
            // Clearing is needed because a recycled holder would otherwise still show the picture
            // of the row it held before.
            holder.ivPic.setImageDrawable(null);
        }


        holder.cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (onItemClickListener != null) {
                    // cbMap is written only while onItemClickListener is set. With no listener
                    // set, the next bind shows the old map value again.
                    getCbMap().put(holder.getAdapterPosition(), b);
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), b, holder.cb_3);
                }
            }
        });
        holder.cbKejian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (onItemIsee != null) {
                    // isSee is written only while onItemIsee is set. A checked box stores 1 and an
                    // unchecked box stores 0.
                    mList.get(holder.getAdapterPosition()).setIsSee(b ? 1 : 0);
                    onItemIsee.onItemIsee(holder.getAdapterPosition(), b, holder.cbKejian);
                }
            }
        });

        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's adapter position doubles as the picture index in imgList.
                lookBigImg(ProofChildAdapter.this.imgList, holder.getAdapterPosition());
            }
        });

        holder.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemEdit != null) {
                    onItemEdit.onItemEdit(holder.getAdapterPosition());
                }
            }
        });

        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroup)
        TextView tvGroup;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        @BindView(R.id.rvProof)
        RecyclerView rvProof;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.cb_3)
        CheckBox cb_3;
        @BindView(R.id.cbKejian)
        CheckBox cbKejian;
        @BindView(R.id.layoutEdit)
        LinearLayout layoutEdit;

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

    public OnItemEdit getOnItemEdit() {
        return onItemEdit;
    }

    public void setOnItemEdit(OnItemEdit onItemEdit) {
        this.onItemEdit = onItemEdit;
    }

    public OnItemIsee getOnItemIsee() {
        return onItemIsee;
    }

    public void setOnItemIsee(OnItemIsee onItemIsee) {
        this.onItemIsee = onItemIsee;
    }

    /**
     * Null or empty paths are dropped before the viewer opens. position is shifted back by the
     * empty paths before it, so it still points at the same picture in the filtered list.
     */
    public void lookBigImg(ArrayList<String> mlist, int position) {
        ArrayList<String> list = new ArrayList<>();
        // Example: paths [a, "", b, c] with position 2 give list [a, b, c] and start 1, which
        // still points at b.
        int start = position;
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            } else if (i < position) {
                start--;
            }
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)//图片地址集合
                .setPosition(start)             //图片开始位置
                .setDownloadPath("pictureviewer")  //图片缓存文件夹
                .setIsShowNumber(true)             //是否显示图片张数
                .needDownload(true)                //是否需要下载
                .setPlacrHolder(R.mipmap.ic_launcher) //默认占位图
                .build();
        ImagePagerActivity.startActivity(mContext, config);
    }

    public Map<Integer, Boolean> getCbMap() {
        return cbMap;
    }

    /**
     * Replaces the map by reference. Any position the new map lacks reads as unchecked at bind
     * time.
     */
    public void setCbMap(Map<Integer, Boolean> cbMap) {
        this.cbMap = cbMap;
    }

    @Override
    public void onItemSwap(int from, int target) {
        // This moves one item rather than exchanging two, e.g. [A,B,C] moved from 0 to 2 gives
        // [B,C,A]. cbMap keys are moved along with it.
        shiftCbMap(from, target);
        // cbMap is re-keyed before mList changes, because shiftCbMap reads mList.size() to know
        // how many positions to copy.
        ProofFragmentBean item = mList.get(from);
        mList.remove(from);
        mList.add(target, item);
        notifyItemMoved(from, target);
    }

    @Override
    public void onItemMoved(int position) {
        // A target of -1 tells shiftCbMap to drop the removed row's state, and every later row
        // moves up one key.
        shiftCbMap(position, -1);
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Copies the states for positions 0 to size-1 into a list, with missing keys as null. It then
     * moves or drops the entry at from and writes the rest back under their new indexes, skipping
     * nulls. Example: [T,F,F] moved from 0 to 2 becomes [F,F,T], and removing index 1 from [T,F,T]
     * leaves key 0 as T and key 1 as T.
     */
    private void shiftCbMap(int from, int target) {
        List<Boolean> states = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            states.add(cbMap.get(i));
        }
        Boolean moved = states.remove(from);
        if (target >= 0) {
            states.add(target, moved);
        }
        cbMap.clear();
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i) != null) {
                cbMap.put(i, states.get(i));
            }
        }
    }

    /**
     * Receives the row's adapter position at tap time, the new checked state of cb_3, and the box
     * itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean b, CheckBox checkBox);
    }

    /**
     * Same shape as OnItemClickListener, but for cbKejian. It is called after the bean's isSee has
     * already been updated.
     */
    public interface OnItemIsee {
        void onItemIsee(int position, boolean b, CheckBox checkBox);
    }

    public interface OnItemEdit {
        void onItemEdit(int position);
    }
}
