/*
 * Shows the points of one route as rows: the first row is the start, the last is the end and the
 * rows between are stops. Each row has links to its addresses and to its transfer routes. setData
 * replaces the list, while addData and removeData change it one item at a time. onBindViewHolder
 * derives each row's icons and labels from its position and the Contact's counts. Address clicks
 * start one of two activities for a result, and transfer-route and row clicks go to listeners set
 * by the host. The context must be an Activity, because it is cast to one to start those
 * activities.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.SelectDotActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 线路地址列表的adapter
 */

public class AddFinishAdapter extends RecyclerView.Adapter<AddFinishAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list: setData copies the given items in rather than keeping the
     * caller's list.
     */
    private List<Contact> mList = new ArrayList<>();
    private LayoutInflater inflater;
    private AddFinishAdapter.OnItemClickListener onItemClickListener;
    private OnItemListener onItemListener;
    /**
     * Gate for removeData. It is cleared when a removal is accepted and set again by a background
     * thread about half a second later; volatile lets the UI thread see that write.
     */
    private volatile boolean isDeleteAble = true;
    private String route_id;

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public AddFinishAdapter(Context context, String route_id) {
        this.mContext = context;
        this.route_id = route_id;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public AddFinishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFinishAdapter.ViewHolder(inflater.inflate(R.layout.item_finish_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final AddFinishAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getPoint_name());
        // Each bind stamps the adapter's route_id onto the Contact, so the Contact handed to an
        // activity on click carries the current route id.
        mList.get(position).setRoute_id(route_id);

        // The row kind is set only when the point has a name. Position 0 is the start and hides
        // layout_2, the last position is the end, and positions between are stops. With 3 items,
        // index 0 is the start, 2 is the end and 1 is a stop. A one-item list matches only the
        // first branch.
        if (!TextUtils.isEmpty(holder.tvName.getText().toString().trim())) {
            holder.iv1.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.ivIcon.setImageResource(R.drawable.icon_st_blue);
                holder.layout_2.setVisibility(View.GONE);
                holder.iv1.setVisibility(View.INVISIBLE);
            } else if (mList.size() - 1 == position) {
                holder.iv2.setVisibility(View.GONE);
                holder.layout_2.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.icon_end_or);
                holder.tvAdd.setText("卸货地址");
            } else if (position > 0 && position < mList.size() - 1) {
                holder.ivIcon.setImageResource(R.drawable.icon_tu_blue);
                holder.layout_2.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.tvAdd.setText("卸货地址");
            }
        }

        // This runs after the block above and overwrites tvAdd. The address label therefore
        // depends only on whether the position is 0 and whether the point already has loads. A
        // load count above zero switches to the view wording and the icon_fd_1 icon.
        if (mList.get(position).getLoads_count() > 0) {
            if (position == 0) {
                holder.tvAdd.setText("查看收货地址");
            }else {
                holder.tvAdd.setText("查看卸货地址");
            }
            holder.ivAdd.setImageResource(R.drawable.icon_fd_1);
        } else {
            holder.ivAdd.setImageResource(R.drawable.icon_add_black);
            if (position == 0) {
                holder.tvAdd.setText("收货地址");
            }else {
                holder.tvAdd.setText("卸货地址");
            }
        }
        // Transfer-route link: with at least one extended point it offers to view them in one
        // colour, otherwise to add one in another colour.
        if (mList.get(position).getExtend_point_count() > 0) {
            holder.ivFd.setImageResource(R.drawable.iocn_fd);
            holder.tvLook.setText("查看中转线路");
            holder.tvLook.setTextColor(Color.parseColor("#3dbcc2"));
        } else {
            holder.ivFd.setImageResource(R.drawable.icon_add_or);
            holder.tvLook.setText("中转线路");
            holder.tvLook.setTextColor(Color.parseColor("#fc8c06"));
        }
        // Reports the position captured at bind time. addData and removeData call
        // notifyItemRangeChanged so that shifted rows are rebound and capture their new index.
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(position);
                }
            }
        });

        // With loads already recorded, this starts MineConsultActivity with type 2, otherwise
        // SelectDotActivity with type 1. The title is the receiving-address wording for position 0
        // and the unloading wording for every later row. Both activities receive the point name,
        // through_id and the whole Contact, which must be Serializable. The result returns to the
        // host Activity's onActivityResult under request code 10011.
        holder.layout_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "收货地址";
                if (position > 0) {
                    title = "卸货地址";
                }
                Intent intent = null;
                if (mList.get(position).getLoads_count() > 0) {
                    intent = new Intent(mContext, MineConsultActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("type", 2);
                } else {
                    intent = new Intent(mContext, SelectDotActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", title);
                }
                intent.putExtra("cityName", mList.get(position).getPoint_name());
                intent.putExtra("through_id", mList.get(position).getThrough_id());
                intent.putExtra("contact", (Serializable) mList.get(position));
                ((Activity) mContext).startActivityForResult(intent, 10011);
            }
        });
        // Unlike the other two listeners, this one reads getAdapterPosition at click time.
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivFd)
        ImageView ivFd;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.layoutSelect)
        RelativeLayout layoutSelect;
        @BindView(R.id.layout_2)
        LinearLayout layout_2;
        @BindView(R.id.layout_Add)
        LinearLayout layout_Add;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.iv_2)
        ImageView iv2;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(AddFinishAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    /**
     * After the insert, every row from position to the end is rebound, because its start/stop/end
     * look and its captured position depend on its index. Inserting at 2 into 4 items gives 5
     * items and rebinds indices 2 to 4.
     */
    public void addData(int position, Contact contact) {
        mList.add(position, contact);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void removeData(final int position) {
        // Calls made while the gate is closed are dropped without any signal, so at most one
        // removal is accepted per roughly 500 ms.
        if (isDeleteAble) {
            isDeleteAble = false;

            // new Handler() binds to the calling thread's Looper, so removeData must be called
            // from the UI thread. The removal then runs on a later pass of that thread's message
            // queue.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The position is resolved when the runnable runs, not when removeData was
                    // called. Rows from the one before position to the new end are rebound, so
                    // 5 items minus index 2 refreshes rows 1 to 3.
                    mList.remove(mList.get(position));
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(Math.max(position - 1, 0), mList.size() - Math.max(position - 1, 0));
                }
            });

            // Reopens the gate after the sleep. If the sleep is interrupted, the gate reopens at
            // once.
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
     * Replaces every item and redraws all rows. The given list must not be null.
     */
    public void setData(List<Contact> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
