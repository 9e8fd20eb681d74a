/*
 * Binds the views of a WaitDeliverActivity layout onto the activity's fields and sends taps on six
 * of them to its onViewClicked method. The constructor finds each view by id under source, checks
 * its widget type and stores it in the target. The six clickable views are also kept in private
 * fields of their own. unbind later nulls every field the constructor set on the target, removes
 * the six click listeners and drops the target, so it can succeed only once per binding. Both
 * steps touch views and are meant for the UI thread.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitDeliverActivity_ViewBinding<T extends WaitDeliverActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its sign that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * These six View fields keep the clickable views reachable after the target's typed fields are
   * nulled, so unbind can still detach their listeners.
   */
  private View idTvRightView;

  private View tvDeliverView;

  private View rbWaitView;

  private View rbDeliverView;

  private View rbSignForView;

  private View cbCheckView;

  @UiThread
  public WaitDeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    View view;
    // Each clickable view is looked up once as a plain View and then cast. The same object is
    // stored in the target, kept for unbind and given the listener. The quoted text only names the
    // field and method in the error raised when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    // The debouncing listener drops taps on any debounced view until a reset posted to the view's
    // message queue has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", RelativeLayout.class);
    target.tvUnreceived = Utils.findRequiredViewAsType(source, R.id.tvUnreceived, "field 'tvUnreceived'", TextView.class);
    target.tvUndelivered = Utils.findRequiredViewAsType(source, R.id.tvUndelivered, "field 'tvUndelivered'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tvOn, "field 'tvOn'", TextView.class);
    target.tvUnsigned = Utils.findRequiredViewAsType(source, R.id.tvUnsigned, "field 'tvUnsigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbWait, "field 'rbWait' and method 'onViewClicked'");
    target.rbWait = Utils.castView(view, R.id.rbWait, "field 'rbWait'", RadioButton.class);
    rbWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDeliver, "field 'rbDeliver' and method 'onViewClicked'");
    target.rbDeliver = Utils.castView(view, R.id.rbDeliver, "field 'rbDeliver'", RadioButton.class);
    rbDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSignFor, "field 'rbSignFor' and method 'onViewClicked'");
    target.rbSignFor = Utils.castView(view, R.id.rbSignFor, "field 'rbSignFor'", RadioButton.class);
    rbSignForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked sees
    // the state after the tap.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'onViewClicked'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    cbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutImg = null;
    target.id_tv_right = null;
    target.tvDeliver = null;
    target.rvOrder = null;
    target.layoutSelect = null;
    target.tvUnreceived = null;
    target.tvUndelivered = null;
    target.tvOn = null;
    target.tvUnsigned = null;
    target.rbWait = null;
    target.rbDeliver = null;
    target.rbSignFor = null;
    target.cb_check = null;
    target.mRefreshLayout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout4 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable once this binding is dropped.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    rbWaitView.setOnClickListener(null);
    rbWaitView = null;
    rbDeliverView.setOnClickListener(null);
    rbDeliverView = null;
    rbSignForView.setOnClickListener(null);
    rbSignForView = null;
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;

    this.target = null;
  }
}
