/*
 * Shows the stops of one route, chosen by the "route_id" extra, and closes when the confirm button
 * is pressed. Every onResume clears contactList and asks the presenter for page 1 with a page size
 * of 10. showContent then fills the list from the first route in the reply and gives that route's
 * id to the adapter. Tapping an item opens SearchDestinationActivity for a result, and the list is
 * reloaded when a result with request code 1101 comes back OK.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.presenter.RoutePresent;
import com.telvefen.helper.presenter.contract.RouteContract;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.ui.mine.adapter.AddFinishAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善线路
 */
public class RouteFinishActivity extends BaseActivity<RoutePresent> implements RouteContract.View {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;

    /**
     * Holds the stops shown by the adapter. It is cleared before each request, so repeated resumes
     * do not stack duplicate entries.
     */
    List<Contact> contactList = new ArrayList<>();
    AddFinishAdapter mAdapter = null;
    private ArrayList<String> listDot = new ArrayList<>();
    /**
     * Stays empty when the extra is missing or empty, and that empty id is still sent in the
     * request.
     */
    private String route_id = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("完善线路");

        // The second constructor argument is an empty string; the real route id is set later
        // through setRoute_id.
        mAdapter = new AddFinishAdapter(RouteFinishActivity.this, "");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(RouteFinishActivity.this);

        rvRoute.setLayoutManager(manager);
        mAdapter.setData(contactList);
        rvRoute.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AddFinishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(RouteFinishActivity.this, SearchDestinationActivity.class);
                // The search screen is started with request code 606.
                startActivityForResult(intent, 606);
            }
        });

        mAdapter.setOnItemListener(new AddFinishAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=null;
                // Returns early on an empty list, before contactList is indexed by position.
                if(contactList.size()<=0){
                    return;
                }
                contactList.get(position).getExtend_point_count();
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        contactList.clear();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("route_id"))){
            route_id=getIntent().getStringExtra("route_id");

        }
        Map<String, String> params = new HashMap<>();
        params.put("route_id", route_id);
        // Only the first page of up to 10 entries is requested.
        params.put("pagesize", "10");
        params.put("pageindex", "1");
        mPresenter.getData(params);

    }

    @OnClick({R.id.id_tv_right, R.id.tvComfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

                // The right-hand title button has no action.
                break;
            case R.id.tvComfirm:
                // Confirm only closes the screen; nothing is saved here.
                finish();
                break;
        }
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> content) {
        if (1 == content.getCode()) {
            // Only the first route is used, and only when it has at least one stop. The isEmpty
            // check comes first so that get(0) is never called on an empty routes list; for
            // example, a reply with no routes leaves contactList empty.
            if (!content.getData().getData().getRoutes_list().isEmpty() && content.getData().getData().getRoutes_list().get(0).getDetail() != null && content.getData().getData().getRoutes_list().get(0).getDetail().size() > 0) {
                contactList.addAll(content.getData().getData().getRoutes_list().get(0).getDetail());
                // The adapter takes the route id from the server reply, not from the extra.
                mAdapter.setRoute_id(content.getData().getData().getRoutes_list().get(0).getRoute_id());
                mAdapter.setData(contactList);
            }
        }
    }

    @Override
    public void showRoute(BaseBean<String> contentBean) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> contentBean) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> contentBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1101 == requestCode) {
            // Only on RESULT_OK is the list cleared and reloaded with the same parameters as
            // onResume.
            if (RESULT_OK == resultCode) {
                contactList.clear();
                Map<String, String> params = new HashMap<>();
                params.put("route_id", route_id);
                params.put("pagesize", "10");
                params.put("pageindex", "1");
                mPresenter.getData(params);
            }
        }
    }
}
