/*
 * Binds the nine views of one route row to the fields of MineRouteAdapter.ViewHolder and releases
 * them again under ButterKnife's Unbinder contract. The constructor finds each view by resource id
 * inside the row and casts it to the field's declared type. unbind() then nulls the same fields
 * and the stored target, after which a second call throws. Some names differ from their ids, for
 * example tvStop is bound to R.id.tv_stop and layout_edit to R.id.layout_edit.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class MineRouteAdapter$ViewHolder_ViewBinding<T extends MineRouteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the quoted field, so
    // row-layout changes fail as soon as a holder is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    target.tvEidt = Utils.findRequiredViewAsType(source, R.id.tvEidt, "field 'tvEidt'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    target.layoutStop = Utils.findRequiredViewAsType(source, R.id.layoutStop, "field 'layoutStop'", LinearLayout.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard relies on target being nulled at the end of this method, so a repeated unbind()
    // cannot pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvStop = null;
    target.iv_stop = null;
    target.tvEidt = null;
    target.ivEdit = null;
    target.layoutSelect = null;
    target.layoutStop = null;
    target.layout_edit = null;
    target.layoutFree = null;

    this.target = null;
  }
}
