/*
 * Connects an AddSuggestAdapter.ViewHolder to the views of its inflated row. The constructor looks
 * up four required child views by id and stores each in the matching holder field, and unbind sets
 * them back to null. Keeping the holder as target lets unbind run only once; a second call throws.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class AddSuggestAdapter$ViewHolder_ViewBinding<T extends AddSuggestAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddSuggestAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when source has no view with
    // this id, so a layout missing any of the four ids fails here.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.ivProof = Utils.findRequiredViewAsType(source, R.id.ivProof, "field 'ivProof'", ImageView.class);
    target.iv_delete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.ivProof = null;
    target.iv_delete1 = null;
    target.layoutAdd = null;

    this.target = null;
  }
}
