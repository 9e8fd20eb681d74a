/*
 * Fills the nine view fields of a ConsultDetailAdapter row holder from its inflated row view and
 * clears them on unbind. Each lookup fails at construction if the id is missing or the view is not
 * of the given type, which for ivHead is the custom XCRoundRectImageView. unbind nulls the same
 * nine fields and the target, and throws IllegalStateException if called again.
 */
package com.telvefen.helper.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.telvefen.helper.widget.XCRoundRectImageView;

public class ConsultDetailAdapter$ViewHolder_ViewBinding<T extends ConsultDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
    target.tvLayerName = Utils.findRequiredViewAsType(source, R.id.tvLayerName, "field 'tvLayerName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWen = Utils.findRequiredViewAsType(source, R.id.tvWen, "field 'tvWen'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", XCRoundRectImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    // layout_1 and layout_2 are different widget types, LinearLayout and RelativeLayout, and each
    // cast must match the row layout.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
    // rvChildDetail is the nested list the adapter fills with a row's replies.
    target.rvChildDetail = Utils.findRequiredViewAsType(source, R.id.rvChildDetail, "field 'rvChildDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProblem = null;
    target.tvLayerName = null;
    target.tvTime = null;
    target.tvWen = null;
    target.ivHead = null;
    target.layoutTop = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.rvChildDetail = null;

    this.target = null;
  }
}
