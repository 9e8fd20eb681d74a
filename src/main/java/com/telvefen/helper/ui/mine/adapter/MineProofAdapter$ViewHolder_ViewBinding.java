/*
 * Binds the views of one proof row to the fields of MineProofAdapter.ViewHolder and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up each field by its
 * resource id inside the row view and casts it to the declared widget type. unbind() then nulls
 * the same twelve fields and the stored target, so the holder stops referencing its views. Ids and
 * field names do not always match, for example tvContnet is bound to R.id.tvContent and layoutEdit
 * to R.id.layout_edit.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

/**
 * T is bounded by the adapter's ViewHolder so its package-visible view fields can be assigned
 * directly.
 */
public class MineProofAdapter$ViewHolder_ViewBinding<T extends MineProofAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineProofAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message uses the quoted field description if the
    // id is absent from the row layout or the view has a different type, so a layout change
    // surfaces here at bind time.
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.rvProof = Utils.findRequiredViewAsType(source, R.id.rvProof, "field 'rvProof'", RecyclerView.class);
    target.cbKejian = Utils.findRequiredViewAsType(source, R.id.cbKejian, "field 'cbKejian'", CheckBox.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // ivHas is looked up as a CheckBox, matching its declared field type in the holder.
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.ivHas, "field 'ivHas'", CheckBox.class);
    target.tvContnet = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContnet'", TextView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", LinearLayout.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.ivdelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because unbind() nulls target at the end, this guard makes a second call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroup = null;
    target.layoutTop = null;
    target.rvProof = null;
    target.cbKejian = null;
    target.tv_1 = null;
    target.tvEmpty = null;
    target.ivHas = null;
    target.tvContnet = null;
    target.layoutAdd = null;
    target.layoutEdit = null;
    target.layout_1 = null;
    target.ivdelete = null;

    // Clearing the reference last is what arms the guard above for any later unbind() call.
    this.target = null;
  }
}
