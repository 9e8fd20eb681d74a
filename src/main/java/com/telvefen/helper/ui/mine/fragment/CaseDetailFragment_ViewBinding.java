/*
 * Connects CaseDetailFragment's annotated fields to the views in its layout and routes clicks on
 * tvMoney and detailEdit to onViewClicked. Each lookup throws when its id is missing from the
 * layout or the view has the wrong type, so the layout must contain all twenty views. The two
 * clickable views are also kept in their own fields so that unbind can remove their listeners
 * after clearing the fragment's fields. unbind may run only once.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseDetailFragment_ViewBinding<T extends CaseDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the view bound to tvMoney so that unbind can detach its click listener.
   */
  private View view2131297255;

  /**
   * Holds the view bound to detailEdit, for the same reason.
   */
  private View view2131296435;

  @UiThread
  public CaseDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvMoney is first looked up as a plain View and then cast to TextView, because the same view
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view2131297255 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the view to onViewClicked,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaseAddrss = Utils.findRequiredViewAsType(source, R.id.tvCaseAddrss, "field 'tvCaseAddrss'", TextView.class);
    target.tvJIguang = Utils.findRequiredViewAsType(source, R.id.tvJIguang, "field 'tvJIguang'", TextView.class);
    target.tvCaseCome = Utils.findRequiredViewAsType(source, R.id.tvCaseCome, "field 'tvCaseCome'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tvGetMoney, "field 'tvGetMoney'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", TextView.class);
    target.etPursue = Utils.findRequiredViewAsType(source, R.id.etPursue, "field 'etPursue'", TextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rvPlaintiff = Utils.findRequiredViewAsType(source, R.id.rvPlaintiff, "field 'rvPlaintiff'", RecyclerView.class);
    target.rvDefendant = Utils.findRequiredViewAsType(source, R.id.rvDefendant, "field 'rvDefendant'", RecyclerView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rvThree, "field 'rvThree'", RecyclerView.class);
    // detailEdit follows the same steps as tvMoney, with its own listener.
    view = Utils.findRequiredView(source, R.id.detailEdit, "field 'detailEdit' and method 'onViewClicked'");
    target.detailEdit = Utils.castView(view, R.id.detailEdit, "field 'detailEdit'", TextView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaseNo = Utils.findRequiredViewAsType(source, R.id.tvCaseNo, "field 'tvCaseNo'", TextView.class);
    target.tvSu = Utils.findRequiredViewAsType(source, R.id.tvSu, "field 'tvSu'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tvOld, "field 'tvOld'", TextView.class);
    target.tvBei = Utils.findRequiredViewAsType(source, R.id.tvBei, "field 'tvBei'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then the listeners are removed from the kept views. target is
    // cleared last, which makes any further unbind call throw.
    target.tvMoney = null;
    target.tvCaseAddrss = null;
    target.tvJIguang = null;
    target.tvCaseCome = null;
    target.tvRight = null;
    target.tvGetMoney = null;
    target.etDes = null;
    target.etPursue = null;
    target.tvClient = null;
    target.tvStatus = null;
    target.rvPlaintiff = null;
    target.rvDefendant = null;
    target.rvThree = null;
    target.detailEdit = null;
    target.tvCaseNo = null;
    target.tvSu = null;
    target.tvOld = null;
    target.tvBei = null;
    target.tv_3 = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment through target.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;

    this.target = null;
  }
}
