/*
 * Shows a list of proof items, each an image or PDF with an editable description, followed by a
 * final row used to add a proof. The adapter shares the caller's ProofBean list and writes typed
 * descriptions both into the beans and into a per-position cache. One TextWatcher serves every
 * row: focusing a row records its position in watchPosition, and the watcher writes edits to that
 * position. For this reason the watcher is removed before text is set during bind and re-added
 * afterwards. Add, delete and upload clicks go to listeners, with the row's position read at click
 * time.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.ProofBean;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证据列表adapter
 */

public class AddProofAdapter extends RecyclerView.Adapter<AddProofAdapter.ViewHolder> {

    private Context mContext;
    private List<ProofBean> mList;
    private List<String> proofList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemDelete onItemDeleteListener;
    private OnItemUpload onItemUpload;
    /**
     * Display mode. Only the value 1 is tested; any other value uses the default layout.
     */
    private int type = 0;
    /**
     * Description text typed per adapter position. On rebind it takes priority over the bean's
     * picDes. removeText keeps it in step when a row is deleted.
     */
    private SparseArray<String> mTextCache = new SparseArray<>();


    /**
     * The list is kept as given and not copied, so the caller's changes show up here. Its last
     * element must be the add placeholder. type 1 hides layoutProof and shows iv_delete1 on each proof row.
     */
    public AddProofAdapter(Context context, List<ProofBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        proofList.add("");
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaching the shared watcher from a recycled row keeps later text changes there from
        // writing into the position watchPosition names.
        holder.etProof.removeTextChangedListener(textWatcherName);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d("bao","显示item="+holder.getAdapterPosition());
        // Removing first keeps the watcher from being added twice to one EditText, which would
        // record each edit twice.
        holder.etProof.removeTextChangedListener(textWatcherName);
        holder.etProof.addTextChangedListener(textWatcherName);
        // Gives focus back to the row that last had it when that row scrolls into view again.
        if (watchPosition == holder.getAdapterPosition()){
            holder.etProof.requestFocus();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.d("bao","隐藏item="+holder.getAdapterPosition());
        // A row leaving the screen gives up focus before it stops being watched.
        holder.etProof.clearFocus();
        holder.etProof.removeTextChangedListener(textWatcherName);
    }

    @Override
    public AddProofAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddProofAdapter.ViewHolder(inflater.inflate(R.layout.item_add_proof, parent, false));
    }
    /**
     * Position of the row whose description last gained focus, set by the focus listener in
     * onBindViewHolder. It starts at 0 and is where the shared watcher writes.
     */
    private int watchPosition = 0;

    @Override
    public void onBindViewHolder(final AddProofAdapter.ViewHolder holder,  final int position) {
        // The last position is the add row, where only layoutAdd is shown. Every other row shows
        // the proof views and one of two previews.
        if (mList.size()-1 == position) {
            holder.etProof.setVisibility(View.GONE);
            holder.ivProof.setVisibility(View.GONE);
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.layoutProof.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
            holder.upLoad.setVisibility(View.GONE);
            holder.layoutPdf.setVisibility(View.GONE);

        } else {
            holder.layoutAdd.setVisibility(View.GONE);
            holder.etProof.setVisibility(View.VISIBLE);
            holder.ivProof.setVisibility(View.VISIBLE);
            holder.layoutProof.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.upLoad.setVisibility(View.VISIBLE);
            // Any URL containing pdf is treated as a PDF, and the text after the last slash is
            // shown as the file name. For example, /files/report.pdf shows report.pdf, and a URL
            // with no slash gives index -1 and so the whole string. getImgUrl must not be null
            // here.
            if (mList.get(position).getImgUrl().contains("pdf")) {
                int index=mList.get(position).getImgUrl().lastIndexOf("/");
                String fileName = mList.get(position).getImgUrl().substring(index+1,mList.get(position).getImgUrl().length());
                holder.tvPdf.setText(fileName);
                holder.layoutPdf.setVisibility(View.VISIBLE);
                holder.ivProof.setVisibility(View.GONE);
                holder.layoutPic.setVisibility(View.GONE);
            } else {
                holder.layoutPdf.setVisibility(View.GONE);
                holder.ivProof.setVisibility(View.VISIBLE);
                holder.layoutPic.setVisibility(View.VISIBLE);
                // Any other URL is loaded as an image into ivProof.
                ImageLoader.load(mContext,mList.get(position).getImgUrl(),holder.ivProof);
            }
        }

        // Without this removal, the setText calls below would fire the watcher and write this
        // row's text into the bean and cache at watchPosition.
        holder.etProof.removeTextChangedListener(textWatcherName);
        if (!TextUtils.isEmpty(mList.get(position).getPicDes())){
            holder.etProof.setText(mList.get(position).getPicDes());
        }else {
            holder.etProof.setText("");
        }
        // This decides the final text. A non-empty cached entry for this position is shown,
        // otherwise the bean's description is kept.
        if (mTextCache.get(position)!=null && !TextUtils.isEmpty(mTextCache.get(position))){
            holder.etProof.setText(mTextCache.get(position));
        }else {
            holder.etProof.setText(mList.get(position).getPicDes());
        }

        // Writes the text finally shown back into the bean, so a cached edit also reaches the list
        // the caller holds; this includes the add row's bean.
        mList.get(position).setPicDes(holder.etProof.getText().toString());

        // Runs after the visibility block above and overrides its layoutProof setting. In type 1
        // layoutProof is hidden, and iv_delete1 appears on proof rows only.
        if (1 == type) {
            holder.layoutProof.setVisibility(View.GONE);
            holder.iv_delete1.setVisibility(mList.size() - 1 == position ? View.GONE : View.VISIBLE);
        } else {
            holder.layoutProof.setVisibility(View.VISIBLE);
            holder.iv_delete1.setVisibility(View.GONE);
        }

        // Added back only after all text is set, so the bind itself records nothing.
        holder.etProof.addTextChangedListener(textWatcherName);
        // Each bind replaces this listener, and it captures the bind-time position.
        holder.etProof.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    watchPosition = position;
                }
            }
        });
        LogUtils.d("mList.get(position).getImgUrl()" + mList.get(position).getImgUrl());

        // Reports the click with code 1 and the position read at click time.
        holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), 1);
                }
            }
        });

        // Both delete views go to the same listener with the position read at click time.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.iv_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemClick(holder.getAdapterPosition());
                }

            }
        });


        // Upload clicks pass only the position read at click time.
        holder.upLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemUpload != null) {
                    onItemUpload.onItemUpload(holder.getAdapterPosition());
                }

            }
        });
    }

    /**
     * Call after the row at position has left the list: the later rows' typed texts move up with
     * their rows.
     */
    public void removeText(int position) {
        // Each index takes the next index's text, up to one past the current size, so the slot
        // after the last row becomes null. With three rows reduced to two after removing row 1,
        // index 1 gets old 2 and index 2 gets null. A null entry falls back to the bean text on
        // bind.
        for (int i = position; i <= mList.size(); i++) {
            mTextCache.put(i, mTextCache.get(i + 1));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shared by every row. It cannot tell which EditText fired, so it depends on watchPosition
     * pointing at the row being edited.
     */
    TextWatcher textWatcherName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("bao", "str" + s.toString());
            // Empty text is stored as an empty string in both places. On rebind an empty cache
            // entry falls through to the bean, whose text is also empty.
            if (!TextUtils.isEmpty(s.toString())){
                mTextCache.put(watchPosition,s.toString());
                // watchPosition must be a valid index of mList here, or get throws.
                mList.get(watchPosition).setPicDes(s.toString());
            }else {
                mTextCache.put(watchPosition,"");
                mList.get(watchPosition).setPicDes("");
            }

        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutPic)
        RelativeLayout layoutPic;
        @BindView(R.id.tvPdf)
        TextView tvPdf;
        @BindView(R.id.layoutPdf)
        LinearLayout layoutPdf;
        @BindView(R.id.etProof)
        EditText etProof;
        @BindView(R.id.layoutAdd)
        RelativeLayout layoutAdd;
        @BindView(R.id.layoutTop)
        RelativeLayout layoutTop;
        @BindView(R.id.ivProof)
        ImageView ivProof;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.iv_delete1)
        ImageView iv_delete1;
        @BindView(R.id.layoutProof)
        LinearLayout layoutProof;
        @BindView(R.id.upLoad)
        ImageView upLoad;
        @BindView(R.id.layoutImg)
        LinearLayout layoutImg;

        /**
         * ButterKnife fills the annotated fields from the inflated row through the matching
         * ViewBinding class; any missing view throws here.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The only call in this adapter passes 1 as code.
         */
        void onItemClick(int position, int code);
    }

    public OnItemDelete getOnItemDeleteListener() {
        return onItemDeleteListener;
    }

    public void setOnItemDeleteListener(OnItemDelete onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDelete {
        void onItemClick(int position);
    }

    public OnItemUpload getOnItemUpload() {
        return onItemUpload;
    }

    public void setOnItemUpload(OnItemUpload onItemUpload) {
        this.onItemUpload = onItemUpload;
    }

    public interface OnItemUpload {
        void onItemUpload(int position);
    }

}
