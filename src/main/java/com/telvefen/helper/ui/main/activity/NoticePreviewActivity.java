/*
 * Shows a preview of the notice rows and moves on to TransferActivity only in mode 1. The mode
 * comes from the "notice" extra that NoticeActivity forwards, and a missing extra reads as 0. Mode
 * 1 sets the forwarding title and button label. The button's listener checks the same field on
 * every tap, so in any other mode the button has no effect.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.NoticeAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NoticePreviewActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    NoticeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();
    private int notice = 0;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preview_notice;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        notice = getIntent().getIntExtra("notice", 0);
        if (1 == notice){
            tvTitle.setText("转发预览");
            tv_notice.setText("去转发");
        }else{
            tvTitle.setText("通知预览");
        }
        // Three empty strings give the list three rows, as on the selection screen.
        listString.add("");
        listString.add("");
        listString.add("");
        // Uses the same row list as the selection screen but passes adapter flag 1 instead of 0.
        mAdapter = new NoticeAdapter(this, listString, 1);
        //设置布局管理器
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNotice.setLayoutManager(manager);
        //设置适配器
        rvNotice.setAdapter(mAdapter);
        rvNotice.setNestedScrollingEnabled(false);
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the screen was opened with notice equal to 1.
                if (1 == notice){
                    Intent intent = new Intent(NoticePreviewActivity.this, TransferActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
