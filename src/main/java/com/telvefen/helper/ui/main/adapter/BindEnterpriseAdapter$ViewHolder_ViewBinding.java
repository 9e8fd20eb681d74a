/*
 * Fills the six view fields of a BindEnterpriseAdapter row holder from the row's inflated view and
 * clears them again on unbind. The constructor fails if any id is missing under source or names a
 * view of another type. unbind nulls the same six fields and then the target, so a second call
 * throws IllegalStateException.
 */
package com.telvefen.helper.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class BindEnterpriseAdapter$ViewHolder_ViewBinding<T extends BindEnterpriseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BindEnterpriseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // source is the row's item view, which the holder passes to ButterKnife.bind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tvAuthentication, "field 'tvAuthentication'", TextView.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
    target.ivEn = Utils.findRequiredViewAsType(source, R.id.ivEn, "field 'ivEn'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tvStauts, "field 'tvStauts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAuthentication = null;
    target.tvEn = null;
    target.ivEn = null;
    target.iv_1 = null;
    target.tvStauts = null;

    // With target null, the guard above rejects any further unbind.
    this.target = null;
  }
}
