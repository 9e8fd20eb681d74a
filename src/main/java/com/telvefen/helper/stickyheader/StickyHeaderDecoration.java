/*
 * RecyclerView decoration driven by the adapter's header ids, with consecutive rows that share an
 * id forming one group. getItemOffsets reserves header height above the first row of each group.
 * onDrawOver paints headers into that space and pins the first visible group's header at the top.
 * Header views are created, bound, measured and laid out once per id, then cached and reused for
 * every draw.
 */
package com.telvefen.helper.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's group headers: one above the first row of each group, and the current
 * group's header pinned at the top, pushed up by the next one.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    /**
     * One header holder per header id. It is never rebound, so a header reflects the data it was
     * first bound with.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            // Leaves a gap exactly as tall as the header. onDrawOver then draws the header into
            // that gap.
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    private boolean startsGroup(int position) {
        long id = adapter.getHeaderId(position);
        // Example: header ids [1,1,2] make positions 0 and 2 start groups. A NO_HEADER row never
        // starts one.
        return id != StickyHeaderAdapter.NO_HEADER && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // Width is fixed to the RecyclerView, while height is unconstrained so the header can
            // wrap its content.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // Padding is subtracted, and views without layout params default to match-parent width
            // and wrap-content height.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                    lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
            header.measure(childWidth, childHeight);
            // Laid out at the origin because drawing places the header with canvas.translate
            // rather than its own position.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Tracks the last drawn id so that each group is handled only once per pass.
        long previous = StickyHeaderAdapter.NO_HEADER;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id == StickyHeaderAdapter.NO_HEADER || id == previous) {
                continue;
            }
            previous = id;
            // Below the first visible child, a header is drawn only at a real group start. The
            // first child always gets the pinned header even mid-group.
            if (i != 0 && !startsGroup(position)) {
                continue;
            }
            View header = getHeader(parent, position).itemView;
            // Places the header directly above its row, in the gap reserved by getItemOffsets.
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // A pinned header never sits above the top edge unless the next group pushes it.
                top = Math.max(0, top);
                // the next group's header pushes the pinned one up
                for (int j = 1; j < count; j++) {
                    int next = parent.getChildAdapterPosition(parent.getChildAt(j));
                    // Example: with a header height of 40 and the next group's row top at 60,
                    // nextTop is 20. top becomes min(0, -20) = -20, so the pinned header's bottom
                    // meets the next header's top at 20.
                    if (next != RecyclerView.NO_POSITION && adapter.getHeaderId(next) != id && startsGroup(next)) {
                        int nextTop = parent.getChildAt(j).getTop() - header.getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            // Shifts right by the left padding so headers line up with the rows.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
