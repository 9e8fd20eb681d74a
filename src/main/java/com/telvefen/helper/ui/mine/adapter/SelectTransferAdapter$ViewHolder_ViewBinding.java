/*
 * Binds the province row's views into a SelectTransferAdapter.ViewHolder: the name TextView, the
 * view_1 marker and the layout_1 container, all found in the row view. unbind nulls them and the
 * target, and a second unbind throws.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class SelectTransferAdapter$ViewHolder_ViewBinding<T extends SelectTransferAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTransferAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tvProvice, "field 'tvProvice'", TextView.class);
    // view_1 is bound as a plain View with no type check, since the adapter only toggles its
    // visibility.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProvice = null;
    target.view_1 = null;
    target.layout_1 = null;

    this.target = null;
  }
}
