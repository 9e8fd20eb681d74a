/*
 * Binds the views of one AddFinishAdapter row to the holder's fields, and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it to the field's type.
 * unbind nulls the same fields and then drops the target, so it can succeed only once per binding.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class AddFinishAdapter$ViewHolder_ViewBinding<T extends AddFinishAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public AddFinishAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the row
    // layout must contain all eleven views with matching types. The quoted string names the field
    // in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivFd = Utils.findRequiredViewAsType(source, R.id.ivFd, "field 'ivFd'", ImageView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", RelativeLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    // Field and id names differ here: iv1 is bound from the id iv_1, and iv2 from iv_2.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.layout_Add = Utils.findRequiredViewAsType(source, R.id.layout_Add, "field 'layout_Add'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivFd = null;
    target.tvLook = null;
    target.tvAdd = null;
    target.layoutSelect = null;
    target.layout_2 = null;
    target.iv1 = null;
    target.ivIcon = null;
    target.layout_Add = null;
    target.ivAdd = null;
    target.iv2 = null;

    this.target = null;
  }
}
