/*
 * Shows one named row with a star bar for each bean of mList and copies the user's changes into
 * signPos. Reading and writing use two lists: each bind takes the displayed score from mList,
 * while a user's change goes to signPos at the same adapter position. Positions at or past the
 * size of signPos are dropped, so signPos must be at least as long as mList for every row to be
 * recorded.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.EvaluateBean;

import java.util.List;

/**
 * One rating row (1 to 5 stars) per category. A new rating is written to the bean at the same
 * index of signPos, the list the screen submits.
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<EvaluateBean> mList;
    private List<EvaluateBean> signPos;
    private String id;

    public EvaluateAdapter(Context context, List<EvaluateBean> list, List<EvaluateBean> signPos, String id) {
        this.mContext = context;
        this.mList = list;
        this.signPos = signPos;
        this.id = id;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_evaluate_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        EvaluateBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Cleared first so that setRating on a recycled holder does not reach the listener from an
        // earlier bind.
        holder.rbScore.setOnRatingBarChangeListener(null);
        // An empty or null score shows 0 stars; any other value must parse as a float, or
        // Float.parseFloat throws NumberFormatException.
        holder.rbScore.setRating(TextUtils.isEmpty(bean.getScore()) ? 0 : Float.parseFloat(bean.getScore()));
        holder.rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int pos = holder.getAdapterPosition();
                if (fromUser && pos >= 0 && pos < signPos.size()) {
                    // Only user changes are stored, and the rating is truncated to an int, so 3.5
                    // stars is saved as "3".
                    signPos.get(pos).setScore(String.valueOf((int) rating));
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
        @BindView(R.id.rbScore)
        RatingBar rbScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
