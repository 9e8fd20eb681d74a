/*
 * Lets the user search a paged server list of organizations and pick one, or add a new one. The
 * 'type' intent extra selects the kind: 3, 4 and 5 each get their own branch, 2 gets its own
 * title, and anything else is treated as a law firm. initEventAndData sets titles and listeners,
 * onResume triggers a refresh, and getData sends the trimmed keyword and page number to the
 * presenter. showContent merges list pages into firmList, which the adapter shares, and showString
 * handles replies to add and change requests. The fields current and onMore carry the paging state
 * between refresh and load-more.
 */
package com.telvefen.helper.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.LawyerBean.RecordsBean;
import com.telvefen.helper.presenter.LawerFirmPresenter;
import com.telvefen.helper.presenter.contract.LawerFirmContract;
import com.telvefen.helper.ui.main.adapter.SearchFrimAdapter;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenActivity;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择律师事务所
 */

public class SearchLawFirmActivity extends BaseActivity<LawerFirmPresenter>
        implements LawerFirmContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etSearch_key)
    EditText etSearch_key;
    @BindView(R.id.rvFirm)
    RecyclerView rvFirm;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tv_result)
    TextView tvResult;
    /**
     * Replaced in initEventAndData by the 'type' extra. A missing extra makes it null, and every
     * comparison below puts the literal first, so null takes the law-firm branches.
     */
    private String type = "2"; //3审理机关 4法律援助机构 5顾问单位
    /**
     * Stays empty unless the intent carries a non-empty orgId. For type 4 it is used to flag the
     * user's current agency on the first page.
     */
    private String orgId = "";//当前所律师所属机构
    private SearchFrimAdapter searchFrimAdapter = null;
    private List<RecordsBean> firmList = new ArrayList<>();
    /**
     * Set to false when a later page comes back empty, which stops onLoadMore from requesting
     * more. Only a pull-to-refresh sets it back to true.
     */
    private boolean onMore = true;
    private int selectPosition = -1;
    /**
     * 1-based page number, sent to the presenter as a string. Refreshes and new searches reset it
     * to 1, and load-more increments it before the request.
     */
    private int current = 1; //当前页
    /**
     * Inflated once and reused by every shoEdit call, so each popup is built around this same
     * view.
     */
    private View editView;
    private PopupWindow popEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.search_law_firm;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchLawFirmActivity.this.finish();
            }
        });
        type = getIntent().getStringExtra("type");
        // The adapter holds the same list instance as firmList. Every change to firmList below
        // must therefore be followed by a notify call.
        searchFrimAdapter = new SearchFrimAdapter(this, firmList, type);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orgId"))) {
            orgId = getIntent().getStringExtra("orgId");
        }

        editView = LayoutInflater.from(this).inflate(R.layout.pop_edit, null);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFirm.setLayoutManager(manager);
        rvFirm.setItemAnimator(new DefaultItemAnimator());
        rvFirm.setAdapter(searchFrimAdapter);
        // Sets the title, the search hint, the add-button text and the empty-layout visibility for
        // each type. Type 2 changes only the title.
        if ("3".equals(type)) {
            tvTitle.setText("选择审理机关");
            etSearch_key.setHint("输入审理机关名称进行搜索");
            tvAdd.setText("新增审理机关");
            layoutEmpty.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            tvTitle.setText("选择法律援助机构");
            etSearch_key.setHint("输入法律援助机构名称进行搜索");
            layoutEmpty.setVisibility(View.GONE);
            tvAdd.setText("新增法律机构");
        } else if ("5".equals(type)) {
            tvTitle.setText("我的顾问单位");
            etSearch_key.setHint("输入顾问单位名称进行搜索");
            layoutEmpty.setVisibility(View.VISIBLE);
            tvAdd.setText("新增顾问单位");
        } else if ("2".equals(type)) {
            tvTitle.setText("选择机构");
        } else {
            tvTitle.setText("选择律所");
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1 and re-arms load-more, undoing the stop that showContent
                // sets when a later page is empty.
                current = 1;
                onMore = true;
                getData();
                refreshLayout.setEnableLoadMore(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances only while onMore is true. For example, if page 3 comes back
                // empty, current stays 3 and onMore stays false until the next refresh resets
                // both.
                if (onMore) {
                    current++;
                    getData();
                }
            }
        });

        //监听表情
        InputFilter emojiFilter = new InputFilter() {
            // A single match anywhere in the inserted text rejects the whole insertion, not just
            // the matching characters.
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string discards the inserted text, and returning null accepts
                // it unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so this becomes its only input
        // filter.
        etSearch_key.setFilters(new InputFilter[]{emojiFilter});

        //监听键盘事件
        etSearch_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false still lets the default editor action run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search always asks for page 1 using the field's current trimmed
                    // text.
                    current = 1;
                    getData();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        searchFrimAdapter.setOnItemClickListener(new SearchFrimAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // setResult hands this intent back as data, so the caller receives its extras.
                // Type 3 sends getName as anyName, the final branch sends getAgencyName, and both
                // send getId as anyId.
                Intent intent = new Intent(SearchLawFirmActivity.this, LawyerAuthenActivity.class);
                SearchLawFirmActivity.this.selectPosition = position;
                if ("3".equals(type)) {//审理机关
                    intent.putExtra("anyName", firmList.get(position).getName());
                    intent.putExtra("anyId", firmList.get(position).getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else if ("4".equals(type)) {

                    // If the saved role_lawyer value is not 1, no result is returned. Tapping the
                    // flagged current agency offers to leave it, and tapping any other agency
                    // offers to switch to it.
                    if (1 != SPUtils.getInt(SearchLawFirmActivity.this, "role_lawyer")) {
                        if (firmList.get(position).isMineAnccy()) {
                            showExitDialog("提示\n取消入驻" + firmList.get(position).getAgencyName() + "!", "0", firmList.get(position).isMineAnccy());
                        } else {
                            showExitDialog("提示\n只能入驻一家公益机构!", firmList.get(position).getId(), firmList.get(position).isMineAnccy());
                        }
                    } else {
                        intent.putExtra("anyName", firmList.get(position).getAgencyName());
                        intent.putExtra("anyId", firmList.get(position).getId());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else if ("5".equals(type)) {//顾问
                    intent = new Intent(SearchLawFirmActivity.this, MineGuWenAddActivity.class);
                    // The record is cast to Serializable for the extra, so RecordsBean must
                    // implement it or this cast throws.
                    intent.putExtra("guwen", (Serializable) firmList.get(position));
                    startActivity(intent);

                } else {

                    intent.putExtra("anyName", firmList.get(position).getAgencyName());
                    intent.putExtra("anyId", firmList.get(position).getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so each resume reloads page 1. This includes the
        // first start and a return from MineGuWenAddActivity.
        refreshLayout.autoRefresh();
    }

    /**
     * Chooses the presenter call by type. For example, type "1", keyword "abc" and page 2 give
     * agencyQuery("abc", "1", "2", acode). Type 4 always sends the fixed category "2" instead of
     * its own type.
     */
    public void getData() {
        if ("3".equals(type)) {
            mPresenter.gearQuery(etSearch_key.getText().toString().trim(), current + "");
        } else if ("5".equals(type)) {
            mPresenter.guwenQuery(etSearch_key.getText().toString().trim(), current + "");
        } else if ("4".equals(type)) {
            mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(SearchLawFirmActivity.this, "acode"));
        } else {
            mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), type, current + "", SPUtils.getString(SearchLawFirmActivity.this, "acode"));
        }
    }

    @OnClick({R.id.ivSearch, R.id.tvAdd, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search icon and the cancel button both rerun the query from page 1 with the
            // current text.
            case R.id.ivSearch:
            case R.id.tvCancel:
                current = 1;
                getData();
                break;
            case R.id.tvAdd:
                // Type 5 opens the adviser editor. Type 3 shows the popup with its own title and
                // hint. Every other type, including 4, gets the law-firm popup.
                if ("5".equals(type)) {  //新增顾问单位
                    Intent intent = new Intent(this, MineGuWenAddActivity.class);
                    startActivity(intent);
                } else if ("3".equals(type)) {
                    shoEdit(tvTitle, 3);
                } else {  //新增律师事务所
                    shoEdit(tvTitle, 1);
                }
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<LawyerBean> baseBean) {

        // Both loading indicators are stopped and the list view is restored before the code is
        // checked. Any code other than 1 therefore leaves the previous list unchanged.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        rvFirm.setVisibility(View.VISIBLE);
        tvResult.setVisibility(View.GONE);
        if (1 == baseBean.getCode()) {
            // A non-empty page is merged into the list. Empty or missing content means no matches
            // on page 1, or the end of the data on later pages.
            if (baseBean.getContent() != null && baseBean.getContent().getRecords().size() != 0) {
                int count = baseBean.getContent().getRecords().size();
                if (1 == current) {

                    // Page 1 replaces the whole list instead of appending to it.
                    firmList.clear();
                    firmList.addAll(baseBean.getContent().getRecords());
                    if ("4".equals(type)) {
                        // Only the first record whose id equals orgId is flagged. The item click
                        // uses that flag to offer leaving instead of switching.
                        for (int i = 0; i < firmList.size(); i++) {
                            if (orgId.equals(firmList.get(i).getId())) {
                                firmList.get(i).setMineAnccy(true);
                                break;
                            }
                        }
                    }
                    searchFrimAdapter.notifyDataSetChanged();
                } else {

                    // For example, 20 existing items plus a page of 10 make the list size 30, so
                    // 10 items are inserted from position 20.
                    firmList.addAll(baseBean.getContent().getRecords());
                    // count is the size of the new page, so the inserted range starts at the old
                    // list size.
                    searchFrimAdapter.notifyItemRangeInserted(firmList.size() - count, count);
                }
            } else {
                // An empty first page hides the list, shows the no-result text and clears any old
                // entries.
                if (1 == current) {
                    rvFirm.setVisibility(View.GONE);
                    tvResult.setVisibility(View.VISIBLE);
                    firmList.clear();
                    searchFrimAdapter.notifyDataSetChanged();

                } else {
                    // An empty later page disables load-more and sets onMore to false, so no
                    // further pages are requested until a refresh.
                    showToast("没有更多数据!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }

    /**
     * Code 1 answers changeAgency. Codes 2 (agencyAdd) and 3 (hearedit) return the typed name and
     * the new id to the caller and finish. They need etName, which only shoEdit assigns. Any other
     * code is a failure and changes nothing.
     */
    @Override
    public void showString(BaseBean<String> baseBean) {

        if (1 == baseBean.getCode()) {
            showToast("机构更换成功!");
            finish();
        } else if (3 == baseBean.getCode()) {
            Intent intent = new Intent(SearchLawFirmActivity.this, CaseAppealActivity.class);
            intent.putExtra("anyName", etName.getText().toString().trim());
            intent.putExtra("anyId", baseBean.getContent());
            setResult(Activity.RESULT_OK, intent);
            finish();

            showToast("操作成功成功!");
            finish();

        } else if (2 == baseBean.getCode()) {
            Intent intent = new Intent(SearchLawFirmActivity.this, CaseAppealActivity.class);
            intent.putExtra("anyName", etName.getText().toString().trim());
            intent.putExtra("anyId", baseBean.getContent());
            setResult(Activity.RESULT_OK, intent);
            finish();

            RecordsBean recordsBean = new LawyerBean().new RecordsBean("", etName.getText().toString().trim());
            firmList.add(recordsBean);
            searchFrimAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Kept as a field so that showString can read the typed name after the popup has been
     * dismissed. It is null until shoEdit first runs.
     */
    EditText etName = null;

    /**
     * Dims the window, sets up the shared editView for a name-only entry and shows it centered on
     * the window. Confirm sends hearedit when viewType is 3 and agencyAdd otherwise.
     */
    private void shoEdit(View v, int viewType) {
        // Paired with poponDismissListener, which sets alpha back to 1 whichever control closes
        // the popup.
        backgroundAlpha(0.5f);
        TextView tvAncy = (TextView) editView.findViewById(R.id.tvAncy);
        TextView tvTitle = (TextView) editView.findViewById(R.id.tvTitle);
        LinearLayout layout_2 = (LinearLayout) editView.findViewById(R.id.layout_2);
        LinearLayout layout_3 = (LinearLayout) editView.findViewById(R.id.layout_3);
        etName = (EditText) editView.findViewById(R.id.etName);
        editView.findViewById(R.id.etID);
        editView.findViewById(R.id.etTel);
        ImageView ivClose = (ImageView) editView.findViewById(R.id.ivClose);

        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // The label and hint start with the law-firm text. viewType 3 then replaces the title and
        // the hint but keeps this label.
        tvAncy.setText("律所名称");
        etName.setHint("请输入律所名称");
        // Hides the two other input rows, so only the name field remains.
        layout_2.setVisibility(View.GONE);
        layout_3.setVisibility(View.GONE);
        if (1 == viewType) {
            tvTitle.setText("新增律师事务所");
        } else if (3 == viewType) {
            tvTitle.setText("新增审理机关");
            etName.setHint("请输入审理机关名称");
        }
        // Each call creates a new PopupWindow around the same editView. The listeners are set
        // again so that they capture this call's viewType.
        popEdit = new PopupWindow(editView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) editView.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) editView.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popEdit.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popEdit.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and leaves the popup open. Otherwise the request is
                // sent and the popup is dismissed.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("律师事务所名称不能为空!");
                    return;
                } else {
                    if (3 == viewType) {

                        mPresenter.hearedit(etName.getText().toString().trim());
                    } else {
                        // Of the fifteen arguments, only the second and third are filled, with "1"
                        // and the typed name.
                        mPresenter.agencyAdd("", "1", etName.getText().toString().trim(), "", "", "", "", "", "", "", "", "", "", "", "");
                    }
                }
                popEdit.dismiss();
            }
        });

        showPop(v, popEdit);

    }

    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // INPUT_METHOD_NEEDED lets the soft keyboard open for etName while the focusable popup is
        // showing.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//使键盘不遮挡pop
        popWindow.setOnDismissListener(new poponDismissListener());//设置pop关闭监听，用于改变背景透明度
        // Centered in the window that holds v, with zero offsets.
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 监听popu窗口关闭事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * A positive answer sends changeAgency with "0" when isAncy is true, and with the given id
     * otherwise. The negative button only closes the dialog.
     */
    private void showExitDialog(String title, final String id, final boolean isAncy) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (isAncy) {
                            mPresenter.changeAgency("0");
                        } else {
                            mPresenter.changeAgency(id);
                        }

                    }
                })
                .create();
        dialog.show();

        // AlertDialog creates its buttons only when the dialog is shown, so the buttons are
        // recolored after dialog.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

}
