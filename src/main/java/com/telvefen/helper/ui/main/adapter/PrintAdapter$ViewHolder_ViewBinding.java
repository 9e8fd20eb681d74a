package com.telvefen.helper.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class PrintAdapter$ViewHolder_ViewBinding<T extends PrintAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrintAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The checkbox and the address text are required views. A missing id or a wrong view class
    // fails at bind time.
    target.cb_radio = Utils.findRequiredViewAsType(source, R.id.cb_radio, "field 'cb_radio'", CheckBox.class);
    target.tvStarAddress = Utils.findRequiredViewAsType(source, R.id.tvStarAddress, "field 'tvStarAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() call is rejected here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_radio = null;
    target.tvStarAddress = null;

    this.target = null;
  }
}
