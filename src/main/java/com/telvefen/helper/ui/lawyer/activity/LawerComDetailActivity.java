/*
 * Shows one law firm's details and the lawyers who belong to it, for a firm id passed in the
 * launching intent under "firmid". initEventAndData wires the back button, sends two presenter
 * requests (firm detail, and a lawyer query filtered by that id), then attaches the adapter to the
 * shared lawyerList. Replies come back through showContent, which tells them apart by response
 * code: 2 fills the firm fields and top image, and 1 refills the lawyer list. With no firm id, no
 * request is sent and the page keeps its layout defaults.
 */
package com.telvefen.helper.ui.lawyer.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.contract.LawyerContract;
import com.telvefen.helper.ui.lawyer.adapter.LawyerListAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 律所详情
 * */
public class LawerComDetailActivity extends BaseActivity<LawyerPresenter> implements LawyerContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.nsv_scroller)
    ObservableScrollView nsv_scroller;
    @BindView(R.id.rvLawyer)
    RecyclerView rvLawyer;
    @BindView(R.id.tvFirmName)
    TextView tvFirmName;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.ivTop)
    ImageView ivTop;

    /**
     * Empty until a non-empty "firmid" extra arrives; both requests are sent only once it is set.
     */
    private String firmid = "";
    private LawyerListAdapter lawyerListAdapter = null;
    /**
     * Shared with the adapter, so it is cleared and refilled in place and then notified, never
     * replaced by a new list.
     */
    private List<LawyerBean.RecordsBean> lawyerList = new ArrayList<>();
    /**
     * Sent as strings, so the query asks for page "1" with size "15"; only that first page is
     * requested on this screen.
     */
    private int pagesize=15;
    private int pageindex=1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyercom_detail;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("律所详情");

        if(!TextUtils.isEmpty(getIntent().getStringExtra("firmid"))){
            firmid=getIntent().getStringExtra("firmid");
            mPresenter.agencyDetail(firmid);
            // The firm id is the fourth argument and acts as the filter; the eighth is fixed at
            // "1", as in the query in LawyerListActivity.
            mPresenter.lawyerQuery(""+pagesize,""+pageindex,"",firmid,"","","","1","");
        }

        nsv_scroller.scrollTo(0,0);

        lawyerListAdapter=new LawyerListAdapter(this,lawyerList,0);
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);
        rvLawyer.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not take part in the outer
        // ObservableScrollView's nested scroll handling.
        rvLawyer.setNestedScrollingEnabled(false);
        rvLawyer.setItemAnimator(new DefaultItemAnimator());
        rvLawyer.setAdapter(lawyerListAdapter);

    }

    @Override
    public void showContent(BaseBean<LawyerBean> baseBean) {

        // Code 2 is treated as the firm-detail reply; a null content leaves every field as laid
        // out.
        if(2==baseBean.getCode()){
            if(null!=baseBean.getContent()){
                tvFirmName.setText(baseBean.getContent().getAgencyName());
                tvAddr.setText(baseBean.getContent().getAddStr());
                tvPhone.setText(baseBean.getContent().getTel());
                tvDetail.setText(baseBean.getContent().getAddress());
                tvIntroduction.setText(baseBean.getContent().getMemo());
                ImageLoader.load(this,baseBean.getContent().getBusPic(),ivTop);
            }
        }else if(1==baseBean.getCode()){
            // An empty page keeps the previous list instead of clearing it.
            if(null!=baseBean.getContent()&&baseBean.getContent().getRecords().size()>0){
                lawyerList.clear();
                lawyerList.addAll(baseBean.getContent().getRecords());
                lawyerListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {

    }

    @Override
    public void showError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
