/*
 * Binds six views of a RuleDetailActivity into its fields when the binding is constructed and sets
 * those fields back to null in unbind. A binding supports only one unbind call, because unbind
 * also clears its own target.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

import im.delight.android.webview.AdvancedWebView;

public class RuleDetailActivity_ViewBinding<T extends RuleDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RuleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is not found or the view has a
    // different type. A layout change therefore fails here instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.sw_detail = Utils.findRequiredViewAsType(source, R.id.sw_detail, "field 'sw_detail'", AdvancedWebView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.sw_detail = null;
    target.layoutImg = null;
    target.id_iv_right = null;
    target.id_tv_right = null;

    this.target = null;
  }
}
