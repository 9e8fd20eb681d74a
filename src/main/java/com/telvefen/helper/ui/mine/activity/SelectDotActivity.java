/*
 * Shows a paged, searchable list of network points, and lets the user check rows to send along
 * with a through_id, delete a row after a confirmation dialog, or open another screen to add one.
 * Page requests go through the presenter's pointlist with the shared params map, which carries
 * pagesize, pageindex and search_key. Results come back in showPonitList, which replaces the list
 * on page 1 and appends on later pages. Search, pull-to-refresh and the reloads after a delete or
 * an add all reset pageindex and onMore, while load-more advances the page. Confirm builds a JSON
 * array from the checked rows for loadsAdd, and a code-2 response in showPonitList sets RESULT_OK
 * and closes the screen.
 */
package com.telvefen.helper.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.presenter.NetDotPresenter;
import com.telvefen.helper.presenter.contract.NetDotContract;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.ui.mine.adapter.NetDotAdapter;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择网点地址
 */
public class SelectDotActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;
    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    /**
     * Rows of every page loaded so far, in order. Positions passed to the adapter callbacks index
     * into this list.
     */
    List<RouteBean> mList = new ArrayList<>();
    NetDotAdapter mAdapter = null;
    /**
     * Screen mode from the "type" extra, default 1. Only mode 1 sets the title, shows confirm,
     * loads on open, and acts on search, delete and the reloads.
     */
    private  int type = 1;
    private int pagesize = 15;
    /**
     * One-based page number sent as pageindex. Search, refresh and the reloads reset it to 1, and
     * load-more increments it while onMore is true.
     */
    private int pageindex = 1;
    private  String cityName = "";
    /**
     * Sent with the confirmed rows. It is read, together with contact, title and selectList, only
     * when the through_id extra is non-empty.
     */
    private String through_id = "";
    private String title = "";
    /**
     * Rows the user has checked. These are what confirm sends. A row is dropped again by its
     * point_id when it is unchecked, also after a reload has replaced the row objects.
     */
    private  List<RouteBean> load_idList = new ArrayList<>();
    /**
     * point_id values that are already attached. Checking a row whose point_id is in this list is
     * refused.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    Contact contact = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_consult;
    }
    /**
     * Shared query map for page requests. pagesize is put once in initEventAndData, and search,
     * refresh and load-more overwrite pageindex and search_key before each call.
     */
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Set to false after an empty page or an error. Pull-to-refresh, a search and the reloads
     * after delete or add set it back to true.
     */
    private boolean onMore = true;
    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id_iv_right.setImageResource(R.drawable.icon_add_black);
        type = getIntent().getIntExtra("type",1);
        params.put("pagesize", pagesize + "");
        params.put("pageindex", pageindex + ""); //页码(从 1 开始)
        params.put("search_key", etSearch.getText().toString().trim()); //搜索关键词
        if(!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))){
            through_id = getIntent().getStringExtra("through_id");
            contact = (Contact) getIntent().getSerializableExtra("contact");
            title = getIntent().getStringExtra("title");
            if(getIntent().getSerializableExtra("selectList")!=null) {
                selectList = (ArrayList<String>) getIntent().getSerializableExtra("selectList");
            }
        }
        // A cityName extra fills the search box and replaces the search_key put just above, so the
        // first load is already filtered by that text.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cityName"))){
            cityName = getIntent().getStringExtra("cityName");
            etSearch.setText(cityName);
            params.put("search_key", etSearch.getText().toString().trim()); //搜索关键词
        }
        // Only type 1 loads the first page on open. It also gets a 60dp bottom margin on the list
        // while the confirm view is made visible.
        if (1 == type) {
            tvTitle.setText("选择网点地址");
            tvComfirm.setVisibility(View.VISIBLE);
            mPresenter.pointlist(params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvAddress.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(this, 60);
            rvAddress.setLayoutParams(layoutParams);
        }
        // The adapter is built after the initial request is started, but it is only attached in
        // showPonitList once a non-empty page arrives.
        mAdapter = new NetDotAdapter(this,mList,type);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);
        mAdapter.setOnItemDelete(new NetDotAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (1 == type) {//删除
                    // The point_id is read from mList at tap time, so it matches the row currently
                    // shown at that position.
                    showExitDialog(mList.get(position).getPoint_id());
                }
            }
        });
        mAdapter.setOnItemClickListener(new NetDotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isSelect, CheckBox cb_radio) {
                // Checking first compares the row's point_id with each entry of selectList. For
                // example, with selectList ["7"] a row with point_id "7" gets the toast, its box
                // is unchecked and nothing is stored.
                if (isSelect) {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).equals(mList.get(position).getPoint_id())) {
                            showToast("此网点已是(" + contact.getPoint_name() + ")的" + title + "，请勿重复添加");
                            cb_radio.setChecked(false);
                            return;
                        }

                    }

                    // The row object itself is stored, so confirm sends the name and id it had
                    // when it was checked.
                    load_idList.add(mList.get(position));
                } else {
                    // Walking backwards lets remove(i) run without skipping the entry that shifts
                    // into slot i, so every entry with the same point_id goes.
                    for (int i = load_idList.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(load_idList.get(i).getPoint_id(), mList.get(position).getPoint_id())) {
                            load_idList.remove(i);
                        }
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // A new search restarts at page 1 and turns onMore and the load-more switch back
                // on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    pageindex = 1;
                    onMore = true;
                    refreshLayout.setEnableLoadMore(true);
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    if (1 == type) {
                        mPresenter.pointlist(params);
                    }
                    // The keyboard is hidden after a search. Returning false still lets the editor
                    // apply its default handling of the action.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets onMore and turns load-more back on.
                pageindex = 1;
                onMore = true;
                params.put("pageindex", pageindex + "");
                params.put("search_key", etSearch.getText().toString().trim());
                // Unlike search, refresh requests the list whatever the type.
                mPresenter.pointlist(params);
                refreshLayout.setEnableLoadMore(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With onMore false no request is made. Paging has already been switched off by
                // setEnableLoadMore(false) wherever onMore becomes false.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    params.put("search_key", etSearch.getText().toString().trim());
                    mPresenter.pointlist(params);
                }
            }
        });

    }

    /**
     * Both add entries open EstablishAddressActivity with type 1 under request code 909, and
     * onActivityResult reloads the list when it returns RESULT_OK.
     */
    @OnClick({R.id.id_iv_right, R.id.tvAddNot, R.id.ivSearch, R.id.tvComfirm})
    public void onViewClicked(View view) {
        Intent mintent;
        switch (view.getId()) {
            case R.id.id_iv_right: //添加网点地址
                mintent = new Intent(this, EstablishAddressActivity.class);
                mintent.putExtra("type", 1);
                startActivityForResult(mintent,909);
                break;
            case R.id.tvAddNot: //添加网点地址
                mintent = new Intent(this, EstablishAddressActivity.class);
                mintent.putExtra("type", 1);
                startActivityForResult(mintent,909);
                break;
            // Same steps as the keyboard search action, except that the keyboard is left open.
            case R.id.ivSearch: //搜索
                pageindex = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                params.put("pageindex", pageindex + "");
                params.put("search_key", etSearch.getText().toString().trim());
                if (1 == type) {
                    mPresenter.pointlist(params);
                }
                break;

            // Each checked row becomes {load_name, address_id, is_default "0"}, with a null or
            // empty name sent as "". Two checked rows give a two-element array, and no checked
            // rows still send "[]". The local map hides the paging params field, so the list query
            // is left untouched.
            case R.id.tvComfirm:
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < load_idList.size();i++){
                    JSONObject json = new JSONObject();
                    try {
                        json.put("load_name",TextUtils.isEmpty(load_idList.get(i).getPoint_name())?"":load_idList.get(i).getPoint_name());
                        json.put("address_id",load_idList.get(i).getPoint_id());
                        json.put("is_default","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(json);
                }
                LogUtils.d("jsonArray.toString()"+jsonArray.toString());
                Map<String, String> params = new HashMap<String, String>();
                params.put("through_id",through_id);
                params.put("point_list",jsonArray.toString());
                mPresenter.loadsAdd(params);
                break;
        }
    }

    /**
     * On page 1 the empty view replaces the list, while on later pages the rows already shown
     * stay. In both cases refresh is marked failed, the footer is closed and paging stops.
     */
    @Override
    public void showError(String msg) {
        if (pageindex == 1) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    /**
     * Code 1 carries a page of points and code 2 ends the screen with RESULT_OK. With pagesize 15,
     * page 1 replaces the list and page 2 appends to give up to 30 rows.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> result) {
        if(1 == result.getCode()) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            if (result.getData() != null && result.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(result.getData().getData());
                // The adapter is attached again on each non-empty page, so the view is bound to
                // the updated mList.
                rvAddress.setAdapter(mAdapter);
            } else {
                // An empty page ends paging until a refresh or a new search turns it back on.
                if (pageindex == 1) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.setEnableLoadMore(false);
                onMore = false;

            }
        }else if(2 == result.getCode()){
            showToast("网点地址增加成功!");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * A code-1 result shows the server message. For type 1 it then reloads page 1 with the current
     * search text and shows a second, fixed toast. Any other code only shows the returned data as
     * a message.
     */
    @Override
    public void showResult(BaseBean<String> result) {
        if (1 == result.getCode()) {
            showToast(result.getData());
            // A fresh map that reloads from page 1. The shared params field is left as it was.
            Map<String, String> params = new HashMap<String, String>();
            if (1 == type) {
                pageindex = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + ""); //页码(从 1 开始)
                params.put("search_key", etSearch.getText().toString().trim()); //搜索关键词
                mPresenter.pointlist(params);
                showToast("网点删除成功!");
            }
        } else {
            showToast(result.getData());
        }
    }

    @Override
    public void showImg(String path) {

    }

    /**
     * 删除确认dialog
     */
    private void showExitDialog(String point_id) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("提示\n确认删除此网点么!") //设置显示的内容
                .setNegativeButton("取消", null)

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // 添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<String, String>();
                        if (1 == type) {
                            params.put("point_id", point_id);
                            mPresenter.pointDelete(params);
                        }

                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
    /**
     * Only request code 909 with RESULT_OK triggers a reload. For type 1 it builds a new query map
     * from page 1 with the current search text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((909 == requestCode) && (Activity.RESULT_OK  == resultCode) ) {
            Map<String, String> params = new HashMap<String, String>();
            if (1 == type) {
                pageindex = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + ""); //页码(从 1 开始)
                params.put("search_key", etSearch.getText().toString().trim()); //搜索关键词
                mPresenter.pointlist(params);
            }
        }
    }

}
