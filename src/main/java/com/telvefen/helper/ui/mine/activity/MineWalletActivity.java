/*
 * Balance screen that asks the presenter for account money when set up and again on every resume.
 * showContent receives the result, keeps the whole Siteinfo and displays its amount. The withdraw
 * button forwards the last Siteinfo to TiXianActivity. Two links open BalanceDetailActivity,
 * distinguished only by an int "type" extra.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.MineWalletPresenter;
import com.telvefen.helper.presenter.contract.MineWalletContract;

public class MineWalletActivity  extends BaseActivity<MineWalletPresenter> implements MineWalletContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.rbTixian)
    RadioButton rbTixian;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    /**
     * Stays null until the first showContent arrives, so a withdraw tap before then sends a null
     * extra.
     */
    private Siteinfo siteinfo = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的余额");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id_tv_right.setText("余额明细");
        id_tv_right.setVisibility(View.VISIBLE);
        // The image area in the shared layout is hidden on this screen.
        layoutImg.setVisibility(View.GONE);
        rbTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineWalletActivity.this,TiXianActivity.class);
                // Sends the most recently loaded object, not a fresh fetch. putExtra accepts it
                // because Siteinfo is Parcelable or Serializable.
                intent.putExtra("siteinfo", siteinfo);
                startActivity(intent);
            }
        });
        id_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineWalletActivity.this,BalanceDetailActivity.class);
                // The header link opens the detail list with type 0; the record link below uses
                // type 1.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineWalletActivity.this,BalanceDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mPresenter.accountMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request repeats on every resume, so a balance changed in a screen opened from here
        // is shown on return.
        mPresenter.accountMoney();
    }



    @Override
    public void showContent(BaseBean<Siteinfo> b) {
        // Keeps the whole content for the withdraw button; only getAmount2 is displayed.
        siteinfo = b.getContent();
        tvMoney.setText(b.getContent().getAmount2());
    }

    @Override
    public void showString(BaseBean<String> b) {

    }

}
