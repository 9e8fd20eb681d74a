/*
 * Lists the user's colleagues and lets the user unbind one. Each onResume clears the list and asks
 * ColleaguePresenter for a page through collList, and the reply arrives in showContent, which
 * fills mList and re-sets the adapter. Tapping a row opens a confirm dialog. Confirming sends the
 * colleague's user id through getData, whose reply comes to showString, which shows a toast and
 * requests the list again. showError empties the list, and a result for request code 709 reloads
 * it.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.presenter.ColleaguePresenter;
import com.telvefen.helper.presenter.contract.ColleagueContract;
import com.telvefen.helper.ui.mine.adapter.MineColleagueAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineColleagueActivity extends BaseActivity<ColleaguePresenter> implements ColleagueContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @BindView(R.id.rvColleague)
    RecyclerView rvColleague;

    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;

    /**
     * Shared with the adapter, which renders this same list; changes show only after the adapter
     * is notified or set again.
     */
    List<ColleageBean> mList = new ArrayList<>();
    MineColleagueAdapter mAdapter = null;
    /**
     * Sent as strings with each list request; pageindex stays 1 here, so every request asks for
     * the first six colleagues.
     */
    private int pagesize = 6;
    private int pageindex = 1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_colleague;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的同事");

        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("+邀请同事");

        // Created before any data arrives; it is attached to the list only in showContent and
        // showError through setAdapter.
        mAdapter = new MineColleagueAdapter(this,mList);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvColleague.setLayoutManager(manager);
        rvColleague.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new MineColleagueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mList, so the list and the adapter must agree on order when
                // a row is tapped.
                showExitDialog(mList.get(position).getUser_id());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求列表数据
        mList.clear();
        mAdapter.notifyDataSetChanged();
        Map<String,String> params = new HashMap<>();
        params.put("pagesize",""+pagesize);
        params.put("pageindex",""+pageindex);
        mPresenter.collList(params);
    }

    /**
     * 解除同事绑定弹窗
     */
    private void showExitDialog(final String route_id) {

        // A null negative listener lets "cancel" just close the dialog; only confirming sends a
        // request.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("提示\n确认解除绑定么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String,String> params = new HashMap<>();
                        params.put("employee_user_id",route_id);
                        // The unbind request is keyed by employee_user_id; its reply is handled in
                        // showString.
                        mPresenter.getData(params);
                    }
                }).create();

        // Buttons exist only after show, so the colors are set afterwards; calling getButton
        // earlier returns null.
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }

    @Override
    public void showError(String msg) {
        // On error the list is emptied and the adapter set again, so the screen shows no rows.
        mList.clear();
        rvColleague.setAdapter(mAdapter);
    }

    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;
        }
    }

    @Override
    public void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> b) {
        // Code 1 means success. A null or empty first page empties the list and redraws it.
        if (1 == b.getCode()) {
            if (b.getData().getData() != null && b.getData().getData().size() > 0 ){
                if (1 == pageindex){
                    // Page 1 replaces the old rows and later pages would append to them.
                    mList.clear();
                }
                mList.addAll(b.getData().getData());
                // Setting the adapter again rebinds every row rather than notifying about a range.
                rvColleague.setAdapter(mAdapter);
            } else if (1 == pageindex){
                mList.clear();
                rvColleague.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void showString(BaseBean<String> b) {
        // Code 1 means the unbind succeeded; the server's message is shown and the same first page
        // is requested again.
        if (1 == b.getCode()){
            showToast(b.getData());
            //请求接口刷新数据
            Map<String,String> params = new HashMap<>();
            params.put("pagesize",""+pagesize);
            params.put("pageindex",""+pageindex);
            mPresenter.collList(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 709 clear the list and fetch the first page again.
        if (709 == requestCode){
            //刷新数据
            mList.clear();
            Map<String,String> params = new HashMap<>();
            params.put("pagesize",""+pagesize);
            params.put("pageindex",""+pageindex);
            mPresenter.collList(params);
        }

    }
}
