/*
 * Binds WeiContractActivity's views for Butter Knife. The constructor finds each bound id in the
 * source view, casts it into the matching activity field and gives etName and tvUp debounced
 * listeners that call onViewClicked. findRequired lookups throw when an id is missing or the view
 * has the wrong type, so the layout must contain every one of these ids. unbind clears the fields
 * and listeners and can run only once.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class WeiContractActivity_ViewBinding<T extends WeiContractActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View etNameView;

  private View tvUpView;

  @UiThread
  public WeiContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layoutButtom, "field 'layoutButtom'", LinearLayout.class);
    // etName is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.etName, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.etName, "field 'etName'", EditText.class);
    etNameView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sw_detail = Utils.findRequiredViewAsType(source, R.id.sw_detail, "field 'sw_detail'", WebView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    // tvUp is only a click source and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'onViewClicked'");
    tvUpView = view;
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
    // A cleared target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.layoutButtom = null;
    target.etName = null;
    target.sw_detail = null;
    target.layoutImg = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.rvPic = null;

    etNameView.setOnClickListener(null);
    etNameView = null;

    tvUpView.setOnClickListener(null);
    tvUpView = null;

    this.target = null;
  }
}
