/*
 * Shows a menu of ways to add an item of the given textType to a case. Each of the three entries
 * opens a different screen and passes on caseId and textType: layout_1 opens
 * TextMouldListActivity, layout_2 opens TextImgActivity and layout_3 opens OnlineProductActivity.
 * The first entry is hidden when the "position" extra is above 1.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;

public class TextTypeAddActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;

    /**
     * caseId stays "" unless the intent carries a non-empty value; textType is taken as sent.
     */
    private String textType = "", caseId = "";
    private int position = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_text_type;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textType = getIntent().getStringExtra("textType");
        position = getIntent().getIntExtra("position", 0);
        // Positions 0 and 1, including the default 0 when the extra is missing, show the first
        // entry; 2 and above hide it.
        if (position > 1) {
            layout_1.setVisibility(View.GONE);
        } else {
            layout_1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            caseId = getIntent().getStringExtra("caseId");
        }

        tvTitle.setText("添加" + textType);
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_1:
                // No "type" extra is sent, so TextMouldListActivity reads 0 and runs in template
                // mode.
                intent = new Intent(TextTypeAddActivity.this, TextMouldListActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("textType", textType);
                startActivity(intent);
                break;
            case R.id.layout_2:
                intent = new Intent(TextTypeAddActivity.this, TextImgActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("textType", textType);
                startActivity(intent);
                break;
            case R.id.layout_3:
                intent = new Intent(TextTypeAddActivity.this, OnlineProductActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("textType", textType);
                startActivity(intent);
                break;
        }
    }
}
