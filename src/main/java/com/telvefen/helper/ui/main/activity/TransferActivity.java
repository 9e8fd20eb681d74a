/*
 * Shows a waybill forwarding screen titled with the Shaoyang to Dongkou route, listing the entries
 * of listString in a two-column grid through TransferAdapter. The back arrow closes the screen.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.TransferAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvTransfer)
    RecyclerView rvTransfer;
    TransferAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("运单转发(邵阳-洞口)");
        // Three empty strings give the adapter three items, and nothing else fills the list.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new TransferAdapter(this, listString);
        FullyLinearLayoutManager ml = new FullyLinearLayoutManager(this);
        // With two columns, the three items fill one full row and one cell of a second row.
        rvTransfer.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing decoration is sized for the same two columns, so its span count has to match
        // the grid's if either one changes.
        rvTransfer.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        rvTransfer.setAdapter(mAdapter);
    }
}
