/*
 * Shipping-status screen with three radio tabs whose clicks, routed into onViewClicked, only
 * change the title text. initEventAndData sets the back action and the 待发货 title and checks
 * rbWait, so the first tab and the title agree on first show. The order list, counters and refresh
 * layout are bound fields that this class does not read or change, and the WaybillContract.View
 * callbacks leave every view as it is.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Waybills waiting to be shipped (logistics), with 待发货 / 已发货 / 待签收 tabs. Its views are bound
 * by the checked-in WaitDeliverActivity_ViewBinding, so the fields carry no annotations here.
 */
public class WaitDeliverActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {
    /**
     * Package-private so the binding class in the same package can assign them.
     */
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout layoutImg;
    TextView id_tv_right;
    TextView tvDeliver;
    RecyclerView rvOrder;
    RelativeLayout layoutSelect;
    TextView tvUnreceived;
    TextView tvUndelivered;
    TextView tvOn;
    TextView tvUnsigned;
    RadioButton rbWait;
    RadioButton rbDeliver;
    RadioButton rbSignFor;
    CheckBox cb_check;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout layout1;
    RelativeLayout layout2;
    RelativeLayout layout4;

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_deliver;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("待发货");
        // Checking rbWait matches the 待发货 title set just above.
        rbWait.setChecked(true);
    }

    /**
     * Maps the tapped tab to its title: rbWait gives 待发货 (awaiting shipment), rbDeliver gives 已发货
     * (shipped), rbSignFor gives 待签收 (awaiting signature); any other id leaves the title
     * unchanged.
     */
    public void onViewClicked(View view) {
        // A switch on R.id values compiles only where those ids are constant expressions, as they
        // are in an application module.
        switch (view.getId()) {
            case R.id.rbWait:
                tvTitle.setText("待发货");
                break;
            case R.id.rbDeliver:
                tvTitle.setText("已发货");
                break;
            case R.id.rbSignFor:
                tvTitle.setText("待签收");
                break;
            default:
                break;
        }
    }

    /**
     * Empty callbacks: data from the presenter leaves the screen as initEventAndData set it.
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
