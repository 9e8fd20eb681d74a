/*
 * Lists MineRouteBean.Routes entries with a name, an enabled or disabled indicator and links to
 * edit the route or its fees. The stop toggle opens a confirmation dialog that sends the route id
 * and the opposite is_off value to RoutePresent.offonroutes. removeData animates a row out and
 * blocks further removals for 500 ms. setData replaces the contents in place.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.presenter.RoutePresent;
import com.telvefen.helper.ui.mine.activity.EditFreeActivity;
import com.telvefen.helper.ui.mine.activity.RouteFinishActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRouteAdapter extends RecyclerView.Adapter<MineRouteAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. setData then clears and
     * refills that same object, so the caller's list changes too.
     */
    private List<MineRouteBean.Routes> mList =new ArrayList<>();
    private Context mContext;
    private  LayoutInflater inflater;
    private  OnItemClickListener onItemClickListener;
    /**
     * Written by a background thread in removeData and read on the thread that calls removeData,
     * hence volatile.
     */
    private volatile boolean isDeleteAble = true;
    /**
     * One map is shared by every dialog: each showExitDialog overwrites both keys, and the confirm
     * button reads the map when it is clicked.
     */
    Map<String, String> params = new HashMap<>();
    public static class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_stop)
        TextView tvStop;
        @BindView(R.id.iv_stop)
        ImageView iv_stop;
        @BindView(R.id.tvEidt)
        TextView tvEidt;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.layoutSelect)
        LinearLayout layoutSelect;
        @BindView(R.id.layoutStop)
        LinearLayout layoutStop;
        @BindView(R.id.layout_edit)
        LinearLayout layout_edit;
        @BindView(R.id.layoutFree)
        LinearLayout layoutFree;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MineRouteAdapter(Context context, List<MineRouteBean.Routes> list, RoutePresent mPresent) {
        mContext = context;
        mList = list;
        this.mPresent = mPresent;
        inflater = LayoutInflater.from(mContext);
    }

    private RoutePresent mPresent ;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvName.setText(mList.get(position).getRoute_name());
        // An is_off value of 1 marks a disabled route: gray label, stop icon and a hidden edit
        // link. Any other value shows the enabled look.
        if(1==mList.get(position).getIs_off())
        {
            holder.tvStop.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.tvStop.setText("已停用");
            holder.iv_stop.setImageResource(R.drawable.icon_route_stop);

            holder.layout_edit.setVisibility(View.GONE);
        }else{
            holder.tvStop.setTextColor(mContext.getResources().getColor(R.color.gray_));
            holder.iv_stop.setImageResource(R.drawable.icon_stop);
            holder.tvStop.setText("停用");
            holder.layout_edit.setVisibility(View.VISIBLE);
        }

        holder.layoutFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Intent intent =new Intent(mContext, EditFreeActivity.class);
                  mContext.startActivity(intent);
            }
        });

        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        holder.layoutStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route's current is_off is passed along; showExitDialog inverts it for the
                // request.
                showExitDialog(mList.get(position).getRoute_id(), mList.get(position).getIs_off());
            }
        });

        holder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled routes are ignored here as well as having the edit link hidden, using
                // the list entry at the bound position.
                if(1==mList.get(position).getIs_off())
                {
                    return;
                }
                Intent intent  =new Intent(mContext, RouteFinishActivity.class);
                intent.putExtra("route_id",mList.get(position).getRoute_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }

    /**
     * Calls made within 500 ms of an accepted removal are dropped. Handler() uses the calling
     * thread's Looper, so the removal runs after the current message. For 5 rows, removing
     * position 1 leaves 4 and refreshes positions 1 to 3, because the bound click handlers
     * captured their old positions.
     */
    public  void  removeData(final  int position){

        if (isDeleteAble) {
            isDeleteAble = false;
            //删除的时候做一个渐变的动画
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // remove(Object) deletes the first entry equal to the item at that position.
                    mList.remove(mList.get(position));
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mList.size() - position);
                }
            });
            // If the sleep is interrupted, the flag is reset early.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isDeleteAble = true;
                }
            }).start();
        }
    }

    /**
     * Clearing before addAll matters if the argument is the adapter's own list, since clear()
     * would also empty it.
     */
    public void setData(List<MineRouteBean.Routes> messageBeanList) {
        mList.clear();
        mList.addAll(messageBeanList);
        notifyDataSetChanged();
    }

    /**
     * When is_off is 1, the dialog asks to enable the route and sends is_off "0"; otherwise it
     * asks to disable it and sends "1".
     */
    private void showExitDialog(String route_id,int is_off) {
        params.put("route_id",route_id);

        String msg ="";
        if(1==is_off)
        {
            msg="提示\n确认启用此线路么!";
            params.put("is_off", 0+"");
        }else{
            msg="提示\n确认停用此线路么!";
            params.put("is_off",1+"");
        }

        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage(msg)
                .setNegativeButton("取消", null)

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The presenter receives the route's old is_off alongside the params map,
                        // which holds the new value.
                        mPresent.offonroutes(params,is_off);
                    }
                }).create();
        dialog.show();
        // Button colors are set after show() because the dialog's buttons are created only when it
        // is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));

    }

}
