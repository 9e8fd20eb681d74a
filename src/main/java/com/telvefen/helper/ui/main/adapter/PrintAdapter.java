/*
 * Shows a list of strings, each with a checkbox, and keeps each row's checked state in a map keyed
 * by position. Binding sets the checkbox from that map while the onBind flag is raised, so only
 * user taps reach the click listener. The adapter never writes to the map itself; the listener is
 * expected to update it through getCbMap.
 */
package com.telvefen.helper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;


    /**
     * Every position must have an entry before it is bound. init() fills one per item at
     * construction, but items added later get none.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    /**
     * Stays true only during the programmatic setChecked in onBindViewHolder, so the checkbox
     * listener ignores that change.
     */
    private boolean onBind;
    private OnItemClickListener onItemClickListener;
    /**
     * Only stored. Setting it forces a full rebind but changes no row's checked state.
     */
    private int selectPosition=-1;

    public PrintAdapter(Context context, List<String> mList){
        this.mContext=context;
        this.mList=mList;
        inflater= LayoutInflater.from(mContext);
        init();
    }

    private void init() {
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public PrintAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrintAdapter.ViewHolder(inflater.inflate(R.layout.item_print, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvStarAddress.setText(mList.get(position));


        // The new listener replaces the one left on a recycled holder. Without that, the old row's
        // listener would fire for this row's checkbox.
        holder.cb_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(onItemClickListener!=null && onBind==false){
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),isChecked);
                }
            }
        });

        onBind = true;
        // The map value is unboxed, so a missing key makes this line throw a NullPointerException.
        holder.cb_radio.setChecked(cbMap.get(position));
        onBind = false;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvStarAddress)
        TextView tvStarAddress;
        @BindView(R.id.cb_radio)
        CheckBox cb_radio;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Returns the live map, so changes made by callers show up on the next bind.
     */
    public Map<Integer, Boolean> getCbMap() {
        return cbMap;
    }

    /**
     * The replacement map must cover every position, for the same unboxing reason as in binding.
     */
    public void setCbMap(Map<Integer, Boolean> cbMap) {
        this.cbMap = cbMap;
    }


    public interface OnItemClickListener{
        void  onItemClick(int position,boolean isChecked);
    }

    public void setSelectPosition(int poisition){
        selectPosition=poisition;
        notifyDataSetChanged();
    }

}
