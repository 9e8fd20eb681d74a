/*
 * Binds the two views of a PlaintiffListAdapter row holder to its fields by resource id and clears
 * them on unbind. The constructor does every lookup at once, and each fails if its view is missing
 * or of another type.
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

public class PlaintiffListAdapter$ViewHolder_ViewBinding<T extends PlaintiffListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlaintiffListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroup = null;
    target.layoutTop = null;

    this.target = null;
  }
}
