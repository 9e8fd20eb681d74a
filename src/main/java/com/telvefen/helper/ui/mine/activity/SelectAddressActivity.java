/*
 * Shows an address list screen whose adapter receives four empty strings, so it draws four rows.
 * The confirm button opens MineAddressActivity, and the add icon in the title bar opens
 * EstablishAddressActivity. The back icon closes the screen. Neither navigation finishes this
 * activity, so pressing back returns here.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.AddressSelectAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<LoginPresenter> {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_home_title)
  TextView tvTitle;
  @BindView(R.id.rvAddress)
  RecyclerView rvAddress;
  @BindView(R.id.id_tv_right)
  TextView id_tv_right;
  @BindView(R.id.id_iv_right)
  ImageView id_iv_right;
  @BindView(R.id.layoutImg)
  RelativeLayout layoutImg;
  List<String> mList = new ArrayList<>();
  AddressSelectAdapter mAdapter = null;

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected int getLayout() {
    return R.layout.activity_select_address;
  }

  /**
   * Both bound ids share this handler and are told apart by the clicked view's id; any other id
   * falls through with no effect.
   */
  @OnClick({ R.id.tvComfirm, R.id.id_iv_right }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvComfirm:
        Intent intent = new Intent(this,MineAddressActivity.class);
        startActivity(intent);
        break;
      case R.id.id_iv_right:
        Intent intent1 = new Intent(this, EstablishAddressActivity.class);
        startActivity(intent1);
        break;
    }
  }

  @Override protected void initEventAndData() {
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    tvTitle.setText("地址列表");
        id_iv_right.setImageResource(R.drawable.icon_add_black);
    // Row count comes only from mList's size; each entry is an empty string.
    mList.add("");
    mList.add("");
    mList.add("");
    mList.add("");
    mAdapter = new AddressSelectAdapter(this, mList);
    FullyLinearLayoutManager mManager = new FullyLinearLayoutManager(this);
    rvAddress.setLayoutManager(mManager);
    rvAddress.setAdapter(mAdapter);
    // With nested scrolling off, a drag on the list is not passed up to an enclosing scrolling
    // parent.
    rvAddress.setNestedScrollingEnabled(false);
  }
}
