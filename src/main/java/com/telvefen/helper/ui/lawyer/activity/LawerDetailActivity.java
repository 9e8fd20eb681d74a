/*
 * Shows one lawyer's profile and lets the user tick at most one of four option checkboxes before
 * moving on to help screens. The lawyer id comes in the "lawyerid" extra and is sent to the
 * presenter, whose reply arrives in showContent; only code 1 fills the name, address, years of
 * practice, introduction and head image. Three more extras, "str", "str1" and "str2", each reveal
 * one label when non-empty, so the caller decides which of tv_1 to tv_3 appear. Clicks on the
 * layouts and the next button all go through onViewClicked.
 */
package com.telvefen.helper.ui.lawyer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.contract.LawyerContract;
import com.telvefen.helper.ui.main.activity.ApplyHelpActivity;
import com.telvefen.helper.ui.main.activity.PayHelpActivity;
import com.telvefen.helper.util.ImageLoader;

import java.util.List;

/**
 * 律师信息
 */
public class LawerDetailActivity extends BaseActivity<LawyerPresenter> implements LawyerContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.cb_4)
    CheckBox cb_4;

    /**
     * Holds the requested lawyer id; it stays empty when the extra is missing, and then no detail
     * request is made.
     */
    private String lawyerid="";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyer_detail;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("律师详情");

        if(!TextUtils.isEmpty(getIntent().getStringExtra("lawyerid"))){
            lawyerid=getIntent().getStringExtra("lawyerid");
            mPresenter.lawyerDetail(lawyerid);
        }

       // Each label is shown only for a non-empty extra; when the extra is missing the label keeps
       // the visibility set in the layout.
       if(!TextUtils.isEmpty(getIntent().getStringExtra("str"))){
           tv_1.setVisibility(View.VISIBLE);
           tv_1.setText(getIntent().getStringExtra("str"));
       }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("str1"))){
            tv_2.setVisibility(View.VISIBLE);
            tv_2.setText(getIntent().getStringExtra("str1"));
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("str2"))){
            tv_3.setVisibility(View.VISIBLE);
            tv_3.setText(getIntent().getStringExtra("str2"));
        }

        // Together the four listeners make the boxes behave like a radio group that can also be
        // fully cleared: checking one unchecks the other three, while unchecking does nothing. The
        // other boxes' listeners then fire with isChecked false, so the calls do not cascade.
        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cb_2.setChecked(false);
                    cb_3.setChecked(false);
                    cb_4.setChecked(false);
                }
            }
        });

        cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cb_1.setChecked(false);
                    cb_3.setChecked(false);
                    cb_4.setChecked(false);

                }
            }
        });

        cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cb_1.setChecked(false);
                    cb_2.setChecked(false);
                    cb_4.setChecked(false);
                }
            }
        });
        cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    cb_1.setChecked(false);
                    cb_2.setChecked(false);
                    cb_3.setChecked(false);

                }
            }
        });


    }

    /**
     * layout_1 opens ApplyHelpActivity and layout_3 opens PayHelpActivity, both without extras and
     * without finishing this screen; layout_2 has no action; tvNext closes this screen. The
     * checkbox choice is not passed on to either screen.
     */
    @OnClick({R.id.layout_1, R.id.layout_3, R.id.layout_2,R.id.tvNext})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.layout_1:
                intent =new Intent(this,ApplyHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_2:
                break;
            case R.id.layout_3:
                intent =new Intent(this,PayHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tvNext:
                finish();
                break;
        }

    }

    @Override
    public void showContent(BaseBean<LawyerBean> baseBean) {
        if(1==baseBean.getCode()){
            if(null!=baseBean.getContent()){
                tvName.setText(baseBean.getContent().getUserReal().getName());
                // Joins the agency's area string and its name with a bar, e.g. area "A" and name
                // "B" give "A|B".
                tvAddress.setText(baseBean.getContent().getAgency().getAddStr()+"|"+baseBean.getContent().getAgency().getAgencyName());
                // The age value is wrapped as years in practice, e.g. 5 gives "执业5年".
                tvYear.setText("执业"+baseBean.getContent().getAge()+"年");
                tvIntro.setText(baseBean.getContent().getMemo());
                // With an empty head picture URL the image view keeps its layout default.
                if(!TextUtils.isEmpty(baseBean.getContent().getHeadPic())){
                    ImageLoader.load(this,baseBean.getContent().getHeadPic(),ivHead);
                }
            }
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {

    }

    @Override
    public void showError() {

    }
}
