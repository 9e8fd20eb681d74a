/*
 * Binds the twelve views of one AddProofAdapter row to the holder's fields, and clears them again.
 * The constructor finds each view by id in the row's root and casts it to the field's type. unbind
 * nulls every field and then the target, and a second unbind throws IllegalStateException.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class AddProofAdapter$ViewHolder_ViewBinding<T extends AddProofAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  @UiThread
  public AddProofAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name.
    // The row layout must therefore hold all these views with matching types.
    target.etProof = Utils.findRequiredViewAsType(source, R.id.etProof, "field 'etProof'", EditText.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.ivProof = Utils.findRequiredViewAsType(source, R.id.ivProof, "field 'ivProof'", ImageView.class);
    // Both delete views are bound here; the adapter decides per row and per type which of them is
    // visible.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_delete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    target.layoutProof = Utils.findRequiredViewAsType(source, R.id.layoutProof, "field 'layoutProof'", LinearLayout.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", RelativeLayout.class);
    target.layoutPdf = Utils.findRequiredViewAsType(source, R.id.layoutPdf, "field 'layoutPdf'", LinearLayout.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tvPdf, "field 'tvPdf'", TextView.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layoutPic, "field 'layoutPic'", RelativeLayout.class);
    target.upLoad = Utils.findRequiredViewAsType(source, R.id.upLoad, "field 'upLoad'", ImageView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProof = null;
    target.layoutTop = null;
    target.ivProof = null;
    target.iv_delete = null;
    target.iv_delete1 = null;
    target.layoutProof = null;
    target.layoutAdd = null;
    target.layoutPdf = null;
    target.tvPdf = null;
    target.layoutPic = null;
    target.upLoad = null;
    target.layoutImg = null;

    // Dropping the target last lets the check above detect a repeated call.
    this.target = null;
  }
}
