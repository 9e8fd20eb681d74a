/*
 * Connects a GroupListAdapter.ViewHolder to its row views. The constructor finds the group name
 * text, the clickable top layout and the selection mark by id and assigns them to the holder, and
 * unbind nulls all three. Holding the target lets unbind detect a second call, which throws
 * instead of clearing again.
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

public class GroupListAdapter$ViewHolder_ViewBinding<T extends GroupListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroup = null;
    target.layoutTop = null;
    target.ivSelect = null;

    this.target = null;
  }
}
