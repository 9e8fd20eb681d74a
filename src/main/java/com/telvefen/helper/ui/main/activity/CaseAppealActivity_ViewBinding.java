/*
 * Binds the views of a CaseAppealActivity layout to the target activity's fields and wires the
 * clickable ones to it. The constructor looks up each view by id and stores it on the target; ten
 * clickable views also get a listener that forwards to target.onViewClicked. Those ten views are
 * kept in private fields so that unbind can later detach their listeners. The binding must be
 * created once with the inflated root as source and unbound exactly once, after which every bound
 * field on the target is null.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class CaseAppealActivity_ViewBinding<T extends CaseAppealActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings were already cleared, and unbind uses
   * that as its guard against a second call.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; for layout_1
   * and layout_2 these are the only references, because the target has no fields for them.
   */
  private View view2131297202;

  private View view2131297171;

  private View view2131297292;

  private View view2131297242;

  private View view2131296771;

  private View view2131296716;

  private View view2131296785;

  private View view2131297261;

  private View view2131296765;

  private View view2131296769;

  @UiThread
  public CaseAppealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is absent from source or the view is not of the requested class, so the layout must
    // contain every id bound here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMechanism = Utils.findRequiredViewAsType(source, R.id.tvMechanism, "field 'tvMechanism'", TextView.class);
    target.tvEmploy = Utils.findRequiredViewAsType(source, R.id.tvEmploy, "field 'tvEmploy'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
    // Views that are both a field and a click target are looked up once with a combined
    // description, then cast, remembered for unbind and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.tvDiwei, "field 'tvDiwei' and method 'onViewClicked'");
    target.tvDiwei = Utils.castView(view, R.id.tvDiwei, "field 'tvDiwei'", TextView.class);
    view2131297202 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked with the tapped view, so the target must
        // branch on the view id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJIguang, "field 'tvJIguang' and method 'onViewClicked'");
    target.tvJIguang = Utils.castView(view, R.id.tvJIguang, "field 'tvJIguang'", TextView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPursue = Utils.findRequiredViewAsType(source, R.id.etPursue, "field 'etPursue'", EditText.class);
    target.rvPlaintiff = Utils.findRequiredViewAsType(source, R.id.rvPlaintiff, "field 'rvPlaintiff'", RecyclerView.class);
    target.rvDefendant = Utils.findRequiredViewAsType(source, R.id.rvDefendant, "field 'rvDefendant'", RecyclerView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rvThree, "field 'rvThree'", RecyclerView.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.etIncome, "field 'etIncome'", EditText.class);
    // Bound as an EditText despite the tv prefix, so the layout must declare an EditText or a
    // subclass at this id or the cast fails.
    target.tvAnyou = Utils.findRequiredViewAsType(source, R.id.tvAnyou, "field 'tvAnyou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout_3' and method 'onViewClicked'");
    target.layout_3 = Utils.castView(view, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_hidden = Utils.findRequiredViewAsType(source, R.id.layout_hidden, "field 'layout_hidden'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutHelp, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layoutHelp, "field 'layoutHelp'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_tong = Utils.findRequiredViewAsType(source, R.id.layout_tong, "field 'layout_tong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bei, "field 'layout_bei' and method 'onViewClicked'");
    target.layout_bei = Utils.castView(view, R.id.layout_bei, "field 'layout_bei'", LinearLayout.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLaywer = Utils.findRequiredViewAsType(source, R.id.layoutLaywer, "field 'layoutLaywer'", LinearLayout.class);
    target.layoutDuif = Utils.findRequiredViewAsType(source, R.id.layoutDuif, "field 'layoutDuif'", LinearLayout.class);
    // Also cast to EditText, so the same layout requirement holds for tvDuif.
    target.tvDuif = Utils.findRequiredViewAsType(source, R.id.tvDuif, "field 'tvDuif'", EditText.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.layoutThree = Utils.findRequiredViewAsType(source, R.id.layoutThree, "field 'layoutThree'", LinearLayout.class);
    target.layoutJIguang = Utils.findRequiredViewAsType(source, R.id.layoutJIguang, "field 'layoutJIguang'", LinearLayout.class);
    target.layout_yuan = Utils.findRequiredViewAsType(source, R.id.layout_yuan, "field 'layout_yuan'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layoutButtom, "field 'layoutButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCaseNo = Utils.findRequiredViewAsType(source, R.id.etCaseNo, "field 'etCaseNo'", EditText.class);
    // layout_1 and layout_2 are only click targets: nothing is written to the target for them, and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_1, "method 'onViewClicked'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "method 'onViewClicked'");
    view2131296769 = view;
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
    // Reached on a second unbind, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be released while the activity object is still
    // alive, and makes later use of them fail instead of touching a discarded layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStreet = null;
    target.tvAddress = null;
    target.tvMechanism = null;
    target.tvEmploy = null;
    target.etDes = null;
    target.tvDiwei = null;
    target.tvBottom = null;
    target.tvRight = null;
    target.tvJIguang = null;
    target.etPursue = null;
    target.rvPlaintiff = null;
    target.rvDefendant = null;
    target.rvThree = null;
    target.etIncome = null;
    target.tvAnyou = null;
    target.layout_3 = null;
    target.layout_hidden = null;
    target.layoutHelp = null;
    target.layout_tong = null;
    target.layout_bei = null;
    target.layoutLaywer = null;
    target.layoutDuif = null;
    target.tvDuif = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.layoutThree = null;
    target.layoutJIguang = null;
    target.layout_yuan = null;
    target.layoutAddress = null;
    target.layoutButtom = null;
    target.tvNext = null;
    target.etCaseNo = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its views.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    // Cleared last, so that a failure partway through leaves target set rather than falsely
    // marking the binding as cleared.
    this.target = null;
  }
}
