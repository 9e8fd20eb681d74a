/*
 * Fills the eight view fields of a ProofChildAdapter row holder by resource id and nulls them
 * again on unbind. The fields cover the two check boxes, the picture, the description and the
 * nested rvProof list. Every lookup is required, so the row layout must hold all eight ids with
 * matching view types or construction fails. The stored target is cleared last, and a second
 * unbind throws because it is already null.
 */
package com.telvefen.helper.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.helper.R;

public class ProofChildAdapter$ViewHolder_ViewBinding<T extends ProofChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProofChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.rvProof = Utils.findRequiredViewAsType(source, R.id.rvProof, "field 'rvProof'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    // cb_3 is the selection box and cbKejian the visibility box. The adapter restores and listens
    // to both on every bind.
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.cbKejian = Utils.findRequiredViewAsType(source, R.id.cbKejian, "field 'cbKejian'", CheckBox.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layoutEdit, "field 'layoutEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroup = null;
    target.layoutTop = null;
    target.rvProof = null;
    target.tvDesc = null;
    target.ivPic = null;
    target.cb_3 = null;
    target.cbKejian = null;
    target.layoutEdit = null;

    this.target = null;
  }
}
