/*
 * Binds the views of SearchDestinationActivity from an inflated layout into its fields, and routes
 * clicks on the delete icon to onViewClicked. unbind clears every field and the listener so the
 * binding no longer reaches the activity.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.telvefen.helper.search.CharIndexView;

public class SearchDestinationActivity_ViewBinding<T extends SearchDestinationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the delete icon so that unbind can detach its click listener.
   */
  private View view2131296646;

  /**
   * Each lookup fails if its id is missing from source or the view has a different type, so the
   * layout must contain every bound view.
   */
  @UiThread
  public SearchDestinationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv_route = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rv_route'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", CharIndexView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view2131296646 = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.rv_route = null;
      target.rvSearch = null;
      target.id_tv_right = null;
    target.id_iv_right = null;
    target.etSearch = null;
      target.iv_main = null;
      target.tv_index = null;
      target.layout_1 = null;

    // Removing the listener drops the anonymous class's reference to target, so the view cannot
    // keep the activity alive.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;

    this.target = null;
  }
}
