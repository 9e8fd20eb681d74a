/*
 * Looks up the four views of a PoiItemAdapter row by resource id, stores them in the holder's
 * fields, and clears them again in unbind. Each lookup fails at once if its id is missing from
 * source or the view has another type. After unbind the stored target is null, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class PoiItemAdapter$ViewHolder_ViewBinding<T extends PoiItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PoiItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tvAddrDetail, "field 'tvAddrDetail'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'layoutShop'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddrDetail = null;
    target.tvAddr = null;
    target.layoutShop = null;
    target.ivSelect = null;

    this.target = null;
  }
}
