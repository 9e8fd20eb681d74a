/*
 * Binds the views of the MineAccroActivity layout into the activity's fields and wires its two
 * click targets, in the style of ButterKnife's generated binders. The constructor looks up each
 * required view in source by id, casts it to the expected class and stores it in the matching
 * field of target. It then attaches debounced click listeners to layoutPositive and
 * layoutNegative, and both forward to target.onViewClicked. unbind reverses all of this: it nulls
 * every bound field, detaches the two listeners and clears target, so it can run only once per
 * binding.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;
import com.telvefen.helper.widget.ToggleButton;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MineAccroActivity_ViewBinding<T extends MineAccroActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared, which is what
   * unbind checks first.
   */
  protected T target;

  /**
   * Keeps the layoutPositive view so unbind can remove its click listener after the target's
   * fields are gone.
   */
  private View view2131296738;

  /**
   * Keeps the layoutNegative view for the same reason as the field above.
   */
  private View view2131296729;

  /**
   * Each findRequiredViewAsType call fails with an IllegalStateException if the id is missing from
   * source or the view is not of the given class; the quoted text names the field in that message.
   */
  @UiThread
  public MineAccroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both click targets so each can be stored and given a listener in turn.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvCooptype = Utils.findRequiredViewAsType(source, R.id.tvCooptype, "field 'tvCooptype'", TextView.class);
    target.tvCoop = Utils.findRequiredViewAsType(source, R.id.tvCoop, "field 'tvCoop'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tv_all_name = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tv_all_name'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.etFamily, "field 'etFamily'", EditText.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'tvMonthMoney'", TextView.class);
    target.tvPople = Utils.findRequiredViewAsType(source, R.id.tvPople, "field 'tvPople'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tvWeito = Utils.findRequiredViewAsType(source, R.id.tvWeito, "field 'tvWeito'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // etRelat, etEthnic, etSex and etBird are looked up as TextView rather than EditText, so their
    // layout views only need to be TextView-compatible.
    target.etRelat = Utils.findRequiredViewAsType(source, R.id.etRelat, "field 'etRelat'", TextView.class);
    // The field etCard is filled from the view with id etID; the field name and the id differ.
    target.etCard = Utils.findRequiredViewAsType(source, R.id.etID, "field 'etCard'", EditText.class);
    target.etWituoID = Utils.findRequiredViewAsType(source, R.id.etWituoID, "field 'etWituoID'", EditText.class);
    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rvFamily, "field 'rvFamily'", SwipeMenuRecyclerView.class);
    target.rvWei = Utils.findRequiredViewAsType(source, R.id.rvWei, "field 'rvWei'", SwipeMenuRecyclerView.class);
    target.layoutLaywer = Utils.findRequiredViewAsType(source, R.id.layoutLaywer, "field 'layoutLaywer'", LinearLayout.class);
    target.layoutWeiTuo = Utils.findRequiredViewAsType(source, R.id.layoutWeiTuo, "field 'layoutWeiTuo'", LinearLayout.class);
    target.layoutWei = Utils.findRequiredViewAsType(source, R.id.layoutWei, "field 'layoutWei'", LinearLayout.class);
    target.layout_tog = Utils.findRequiredViewAsType(source, R.id.layout_tog, "field 'layout_tog'", LinearLayout.class);
    target.togButton = Utils.findRequiredViewAsType(source, R.id.togButton, "field 'togButton'", ToggleButton.class);
    target.iv_delete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.addFamily = Utils.findRequiredViewAsType(source, R.id.addFamily, "field 'addFamily'", TextView.class);
    target.etEthnic = Utils.findRequiredViewAsType(source, R.id.etEthnic, "field 'etEthnic'", TextView.class);
    target.tvFam = Utils.findRequiredViewAsType(source, R.id.tvFam, "field 'tvFam'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.etSex, "field 'etSex'", TextView.class);
    target.etBird = Utils.findRequiredViewAsType(source, R.id.etBird, "field 'etBird'", TextView.class);
    // Both layouts call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; DebouncingOnClickListener drops repeat clicks that arrive before the
    // previous one has been handled.
    view = Utils.findRequiredView(source, R.id.layoutPositive, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNegative, "method 'onViewClicked'");
    view2131296729 = view;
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
    // A second call reaches this check with target already null and throws, because the last step
    // below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views so they are not kept alive past
    // the layout.
    target.ivBack = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.tvTitle = null;
    target.tvCooptype = null;
    target.tvCoop = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.tv_all_name = null;
    target.etAddress = null;
    target.etTel = null;
    target.etFamily = null;
    target.tvMonthMoney = null;
    target.tvPople = null;
    target.tv_top = null;
    target.tvWeito = null;
    target.tvNext = null;
    target.etIncome = null;
    target.etName = null;
    target.etRelat = null;
    target.etCard = null;
    target.etWituoID = null;
    target.rvFamily = null;
    target.rvWei = null;
    target.layoutLaywer = null;
    target.layoutWeiTuo = null;
    target.layoutWei = null;
    target.layout_tog = null;
    target.togButton = null;
    target.iv_delete2 = null;
    target.iv_delete = null;
    target.tvCancel = null;
    target.addFamily = null;
    target.etEthnic = null;
    target.tvFam = null;
    target.etSex = null;
    target.etBird = null;

    // Listeners are removed through the stored views before those references are cleared; the
    // order matters, since calling setOnClickListener after nulling would throw.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;

    // Cleared last, so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
