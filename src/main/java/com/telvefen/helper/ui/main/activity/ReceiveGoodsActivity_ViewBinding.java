/*
 * Connects a ReceiveGoodsActivity instance to the views of an inflated layout and later
 * disconnects it. The constructor looks up each view id in the source view, checks its type and
 * stores it in the matching field of the target. Four of those views (layoutRoute, tvStock,
 * tvDeliver, ivScan) also get click listeners that forward to the target's single onViewClicked
 * method, which must tell them apart by view id. unbind reverses all of this and works once per
 * binding, because a second call finds target null and throws. Both methods touch views and are
 * marked for the UI thread.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class ReceiveGoodsActivity_ViewBinding<T extends ReceiveGoodsActivity> implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared at the end of unbind, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener after the matching target field has
   * already been nulled.
   */
  private View layoutRouteView;

  /**
   * Held for the same reason as layoutRouteView.
   */
  private View tvStockView;

  /**
   * Held for the same reason as layoutRouteView.
   */
  private View tvDeliverView;

  /**
   * Held for the same reason as layoutRouteView.
   */
  private View ivScanView;

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is missing
   * from source, or if the view is not of the requested class. A layout lacking any of these views
   * therefore fails here rather than later with a null field.
   */
  @UiThread
  public ReceiveGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the four views that need both a field and a listener. Each is found once, cast
    // into its field, remembered for unbind and then given the listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tvWaybill, "field 'tvWaybill'", TextView.class);
    target.tvStarAddress = Utils.findRequiredViewAsType(source, R.id.tvStarAddress, "field 'tvStarAddress'", TextView.class);
    target.tvStName = Utils.findRequiredViewAsType(source, R.id.tvStName, "field 'tvStName'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tvEnName, "field 'tvEnName'", TextView.class);
    target.tvTatal = Utils.findRequiredViewAsType(source, R.id.tvTatal, "field 'tvTatal'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tvTatolPrice = Utils.findRequiredViewAsType(source, R.id.tvTatolPrice, "field 'tvTatolPrice'", TextView.class);
    // Bound as an EditText, unlike most tv-prefixed fields here, so the target's field must accept
    // an EditText.
    target.tvDeliverNo = Utils.findRequiredViewAsType(source, R.id.tvDeliverNo, "field 'tvDeliverNo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressGet = Utils.findRequiredViewAsType(source, R.id.tvAddressGet, "field 'tvAddressGet'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.etFreight, "field 'etFreight'", EditText.class);
    target.etKg = Utils.findRequiredViewAsType(source, R.id.etKg, "field 'etKg'", EditText.class);
    target.etVom = Utils.findRequiredViewAsType(source, R.id.etVom, "field 'etVom'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvStauts1 = Utils.findRequiredViewAsType(source, R.id.tvStauts1, "field 'tvStauts1'", TextView.class);
    target.tvWeightKg = Utils.findRequiredViewAsType(source, R.id.tvWeightKg, "field 'tvWeightKg'", TextView.class);
    target.tvVom = Utils.findRequiredViewAsType(source, R.id.tvVom, "field 'tvVom'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    // The description names both the field and the method, so a missing view reports that the
    // click binding failed as well.
    view = Utils.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute' and method 'onViewClicked'");
    target.layoutRoute = Utils.castView(view, R.id.layoutRoute, "field 'layoutRoute'", LinearLayout.class);
    layoutRouteView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layoutSign, "field 'layoutSign'", LinearLayout.class);
    target.layoutDeliver = Utils.findRequiredViewAsType(source, R.id.layoutDeliver, "field 'layoutDeliver'", LinearLayout.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    target.layoutVom = Utils.findRequiredViewAsType(source, R.id.layoutVom, "field 'layoutVom'", LinearLayout.class);
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layoutWeight, "field 'layoutWeight'", LinearLayout.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tvKg, "field 'tvKg'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tvFaTime, "field 'tvFaTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tvGetTime, "field 'tvGetTime'", TextView.class);
    target.tvDeliverId = Utils.findRequiredViewAsType(source, R.id.tvDeliverId, "field 'tvDeliverId'", TextView.class);
    target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tvTransNo, "field 'tvTransNo'", TextView.class);
    target.layoutEt = Utils.findRequiredViewAsType(source, R.id.layoutEt, "field 'layoutEt'", LinearLayout.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.layoutTv, "field 'layoutTv'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // Same pattern as layoutRoute: the view is both stored in a field and forwarded to
    // onViewClicked on click.
    view = Utils.findRequiredView(source, R.id.tvStock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tvStock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as layoutRoute, for the tvDeliver button.
    view = Utils.findRequiredView(source, R.id.tvDeliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_up gets a field but no listener, so any reaction to its state is up to the target.
    target.cb_up = Utils.findRequiredViewAsType(source, R.id.cb_up, "field 'cb_up'", CheckBox.class);
    // Same pattern as layoutRoute, for the scan icon.
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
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
    // A repeated call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to the view tree. Any code in the
    // activity that reads these fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvService = null;
    target.iv_11 = null;
    target.tvWaybill = null;
    target.tvStarAddress = null;
    target.tvStName = null;
    target.tvEndAddress = null;
    target.tvEnName = null;
    target.tvTatal = null;
    target.tv_2 = null;
    target.tv_5 = null;
    target.tvTatolPrice = null;
    target.tvDeliverNo = null;
    target.tvAddress = null;
    target.tvAddressGet = null;
    target.tvMark = null;
    target.tvGoodsNum = null;
    target.rvGoods = null;
    target.etFreight = null;
    target.etKg = null;
    target.etVom = null;
    target.etNum = null;
    target.tvStauts1 = null;
    target.tvWeightKg = null;
    target.tvVom = null;
    target.tvNum = null;
    target.tvFreight = null;
    target.layoutRoute = null;
    target.layoutSign = null;
    target.layoutDeliver = null;
    target.layoutNo = null;
    target.layoutVom = null;
    target.layoutWeight = null;
    target.tvRoute = null;
    target.tvDeliverTime = null;
    target.tvKg = null;
    target.tvPay = null;
    target.tvOrder = null;
    target.tvFaTime = null;
    target.tvGetTime = null;
    target.tvDeliverId = null;
    target.tvTransNo = null;
    target.layoutEt = null;
    target.layoutTv = null;
    target.tvStatus = null;
    target.layoutOrder = null;
    target.layout_bottom = null;
    target.tvStock = null;
    target.tvDeliver = null;
    target.cb_up = null;
    target.ivScan = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // above. Removing them also breaks each view's path back to the target.
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    // Cleared last so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
