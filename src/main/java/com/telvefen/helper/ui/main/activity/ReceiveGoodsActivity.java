/*
 * Receipt screen whose base class inflates getLayout's layout and runs initInject before
 * initEventAndData sets the back arrow and the title. initEventAndData dereferences ivBack and
 * tvTitle, so both must already be bound by then or it throws a NullPointerException. None of the
 * WaybillContract.View callbacks touch a view, so the screen shows only what initEventAndData
 * sets.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.NumberDetail;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.presenter.WaybillPresenter;
import com.telvefen.helper.presenter.contract.WaybillContract;

/**
 * Waybill receipt screen (logistics). Its views are bound by the checked-in
 * ReceiveGoodsActivity_ViewBinding, so the fields carry no annotations here.
 */
public class ReceiveGoodsActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {
    /**
     * Package-private rather than private because the binding class in this package assigns each
     * field directly.
     */
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvService;
    ImageView iv_11;
    TextView tvWaybill;
    TextView tvStarAddress;
    TextView tvStName;
    TextView tvEndAddress;
    TextView tvEnName;
    TextView tvTatal;
    TextView tv_2;
    TextView tv_5;
    TextView tvTatolPrice;
    EditText tvDeliverNo;
    TextView tvAddress;
    TextView tvAddressGet;
    TextView tvMark;
    TextView tvGoodsNum;
    RecyclerView rvGoods;
    EditText etFreight;
    EditText etKg;
    EditText etVom;
    EditText etNum;
    TextView tvStauts1;
    TextView tvWeightKg;
    TextView tvVom;
    TextView tvNum;
    TextView tvFreight;
    LinearLayout layoutRoute;
    LinearLayout layoutSign;
    LinearLayout layoutDeliver;
    LinearLayout layoutNo;
    LinearLayout layoutVom;
    LinearLayout layoutWeight;
    TextView tvRoute;
    TextView tvDeliverTime;
    TextView tvKg;
    TextView tvPay;
    TextView tvOrder;
    TextView tvFaTime;
    TextView tvGetTime;
    TextView tvDeliverId;
    TextView tvTransNo;
    LinearLayout layoutEt;
    LinearLayout layoutTv;
    TextView tvStatus;
    LinearLayout layoutOrder;
    LinearLayout layout_bottom;
    TextView tvStock;
    TextView tvDeliver;
    CheckBox cb_up;
    ImageView ivScan;

    @Override
    protected int getLayout() {
        // Layout handed to the base class to inflate; every view id the binding looks up has to
        // exist in it.
        return R.layout.activity_receive_goods;
    }

    @Override
    protected void initInject() {
        // Injects this activity through the activity component; the BaseActivity type argument
        // makes WaybillPresenter the presenter type.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The arrow calls finish(), which closes the screen just as the system back key does,
        // since onBackPressed is not overridden here.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set to 收货 (receive goods) on every start.
        tvTitle.setText("收货");
    }

    /**
     * The body is empty, so any view routed here has no effect.
     */
    public void onViewClicked(View view) {
    }

    /**
     * Each WaybillContract.View callback has an empty body, so banners, sign results, content,
     * counts, images and errors sent here change nothing on screen.
     */
    @Override
    public void showBanner(BaseBean<BannerBean> bean) {
    }

    @Override
    public void showSign(BaseBean<ResultBean> bean) {
    }

    @Override
    public void showContent(BaseBean<RouteWaybillBean> bean) {
    }

    @Override
    public void showCount(BaseBean<NumberDetail> bean) {
    }

    @Override
    public void showImg(String url) {
    }

    @Override
    public void showError() {
    }
}
