/*
 * Binds the fifteen row views of a case list item into the matching fields of a
 * MineLawCaseAdapter.ViewHolder, then clears them again when unbound. The constructor looks up
 * each view by id inside the row's root view and assigns it to the holder. unbind() sets every
 * field back to null and drops the target, so calling it a second time throws.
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

public class MineLawCaseAdapter$ViewHolder_ViewBinding<T extends MineLawCaseAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind(), and that null value is the
   * only marker that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public MineLawCaseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the row layout or the
    // view has a different type. The quoted field description is what that error message reports.
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tvProblem, "field 'tvProblem'", TextView.class);
    target.tvLawyer = Utils.findRequiredViewAsType(source, R.id.tvLawyer, "field 'tvLawyer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tvUproof = Utils.findRequiredViewAsType(source, R.id.tvUproof, "field 'tvUproof'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tvCase, "field 'tvCase'", TextView.class);
    // view_1 is bound as a plain View, so no type cast or type check is made for it.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvZhiBai = Utils.findRequiredViewAsType(source, R.id.tvZhiBai, "field 'tvZhiBai'", TextView.class);
    target.tvWeituo = Utils.findRequiredViewAsType(source, R.id.tvWeituo, "field 'tvWeituo'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets the null check and the clearing act on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProblem = null;
    target.tvLawyer = null;
    target.tvTitle = null;
    target.tvFen = null;
    target.tvTime = null;
    target.layoutTop = null;
    target.layout_bottom = null;
    target.tvUproof = null;
    target.tvCase = null;
    target.view_1 = null;
    target.iv_1 = null;
    target.ivType = null;
    target.tvZhiBai = null;
    target.tvWeituo = null;
    target.tvRefuse = null;

    // Clearing the target last is what makes any later unbind() call hit the exception above.
    this.target = null;
  }
}
