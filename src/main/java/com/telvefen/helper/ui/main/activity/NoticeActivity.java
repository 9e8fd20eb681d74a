/*
 * Lists notice rows for selection and leads on to a preview screen. The integer "notice" extra,
 * read once in initEventAndData, picks one of two modes. A value of 1 shows the layout_1 section,
 * sets a route-style title and relabels the action button. Any other value keeps the plain title,
 * and a missing extra reads as 0. The same value is kept in a field and passed unchanged to
 * NoticePreviewActivity when the action button is tapped, so both screens agree on the mode.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.NoticeAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    /**
     * Created in initEventAndData over listString with mode flag 0, and null until then.
     */
    NoticeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();
    /**
     * Holds the mode read from the intent so the click handler can forward it later.
     */
    private int notice = 0;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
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
            tvTitle.setText("义乌----合肥(中转)");
            layout_1.setVisibility(View.VISIBLE);
            tv_notice.setText("去转发");
        }else{
            tvTitle.setText("选择通知运单");
        }

        // Three empty strings give the list three rows.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new NoticeAdapter(this, listString, 0);
        //设置布局管理器
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNotice.setLayoutManager(manager);
        //设置适配器
        rvNotice.setAdapter(mAdapter);
        // Turns off the list's nested scrolling so it does not handle scroll gestures separately
        // from its parent.
        rvNotice.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.cb_all_radio, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_radio:
                break;
            case R.id.tv_notice:
                // Forwards the mode so the preview picks matching titles and button behaviour.
                Intent intent = new Intent(NoticeActivity.this,NoticePreviewActivity.class);
                intent.putExtra("notice", notice);
                startActivity(intent);
                break;
        }
    }
}
