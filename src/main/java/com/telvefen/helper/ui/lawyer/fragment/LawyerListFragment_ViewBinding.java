/*
 * Binds views from a LawyerListFragment layout into the fragment's fields, and sends clicks from
 * four of those views to the fragment's onViewClicked; unbind undoes this. The constructor looks
 * up each view with the findRequiredView helpers, so a layout that lacks one of these ids fails
 * while the binding is built. The four clickable views are also kept in this object's own fields,
 * which lets unbind detach their listeners. The ivSearch view exists only here, because the target
 * has no field for it. unbind can run once per binding, since it clears target at the end.
 */
package com.telvefen.helper.ui.lawyer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LawyerListFragment_ViewBinding<T extends LawyerListFragment> implements Unbinder {
  protected T target;

  /**
   * These clickable views are held here as well as on the target so that unbind can remove their
   * listeners; ivSearchView has no matching target field.
   */
  private View layout2View;

  private View layout1View;

  private View layout3View;

  private View ivSearchView;

  @UiThread
  public LawyerListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message for a missing id. It names the field and
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'onViewClicked'");
    target.layout_2 = Utils.castView(view, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    layout2View = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession. All
    // four listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout_1' and method 'onViewClicked'");
    target.layout_1 = Utils.castView(view, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout_3' and method 'onViewClicked'");
    target.layout_3 = Utils.castView(view, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound to fields only, with no listeners, so unbind only needs to null them.
    target.rvLawyer = Utils.findRequiredViewAsType(source, R.id.rvLawyer, "field 'rvLawyer'", RecyclerView.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.rb_lawyCom = Utils.findRequiredViewAsType(source, R.id.rb_lawyCom, "field 'rb_lawyCom'", RadioButton.class);
    target.rb_lawyer = Utils.findRequiredViewAsType(source, R.id.rb_lawyer, "field 'rb_lawyer'", RadioButton.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.etSearch_key = Utils.findRequiredViewAsType(source, R.id.etSearch_key, "field 'etSearch_key'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivSearch is bound only for its click, and no target field receives it.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag. Null means unbind has already run, so a second call
    // throws instead of reaching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_2 = null;
    target.layout_1 = null;
    target.layout_3 = null;
    target.rvLawyer = null;
    target.cb_2 = null;
    target.cb_1 = null;
    target.cb_3 = null;
    target.rb_lawyCom = null;
    target.rb_lawyer = null;
    target.view_1 = null;
    target.view_2 = null;
    target.etSearch_key = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that refer back to the fragment.
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
