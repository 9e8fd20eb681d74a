/*
 * Lists search results for one of four categories chosen by the "type" intent extra: laws and
 * regulations (1), case search (2), contract templates (3) or legal document templates (any other
 * value). getData picks the presenter query for that type from the trimmed keyword and the page
 * fields. The presenter then calls back into showContent, which replaces or extends firmList and
 * refreshes the adapter. Pull refresh, the keyboard search action and the search icon all reset to
 * page 1 before querying, while load-more only advances the page for types 1 and 2. Tapping a row
 * opens RuleDetailActivity with extras that depend on the type.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawerFirmPresenter;
import com.telvefen.helper.presenter.contract.LawerFirmContract;
import com.telvefen.helper.ui.main.adapter.SearchRuleAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 法律法规、模板
 */
public class SearchRuleActivity extends BaseActivity<LawerFirmPresenter> implements LawerFirmContract.View {

    @BindView(R.id.rvFirm)
    RecyclerView rvFirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchRuleAdapter searchFrimAdapter = null;
    @BindView(R.id.etSearch_key)
    EditText etSearch_key;
    /**
     * Rows on screen: showContent clears it for page 1 and appends for later pages, and item
     * clicks index into it by adapter position.
     */
    private List<LawyerBean.RecordsBean> firmList = new ArrayList<>();
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Category code from the intent extra: 1 and 2 page through results, while 3 and above query
     * templates without a page number.
     */
    private int type = 1;
    /**
     * One-based page number sent to the presenter for types 1 and 2.
     */
    private int current = 1;
    /**
     * Page size, used only by the type 1 query; type 2 sends 15 instead.
     */
    private int size = 10;
    /**
     * Turns false once a later page comes back empty, and load-more then sends no more requests. A
     * pull refresh or a new search sets it back to true.
     */
    private boolean onMore = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_rule;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchFrimAdapter = new SearchRuleAdapter(this, firmList, 0);
        type = getIntent().getIntExtra("type", 1);

        FullyLinearLayoutManager ml = new FullyLinearLayoutManager(this);
        rvFirm.setLayoutManager(ml);
        rvFirm.setItemAnimator(new DefaultItemAnimator());
        rvFirm.setAdapter(searchFrimAdapter);
        type = getIntent().getIntExtra("type", 1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 and re-enables load-more, which an earlier empty page may
                // have switched off.
                current = 1;
                onMore = true;
                getData();
                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Types 3 and up have no paging in their query, so load-more just stops the
                // spinner for them, as it does after an empty page.
                if (onMore && 3 > type) {
                    current++;
                    getData();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
        //表情过滤
        InputFilter emojiFilter = new InputFilter() {
            // Any typed or pasted text containing a character matched by this pattern is rejected
            // with a toast.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    showToast("不支持输入表情");
                    // Returning an empty string drops the whole inserted chunk, so pasting text
                    // with one such character discards all of it; returning null keeps the input
                    // as typed.
                    return "";
                }
                return null;
            }
        };
        etSearch_key.setFilters(new InputFilter[]{emojiFilter});
        etSearch_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same reset as pull refresh, then the soft keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    current = 1;
                    onMore = true;
                    refreshLayout.setEnableLoadMore(true);
                    getData();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        searchFrimAdapter.setOnItemClickListener(new SearchRuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent mIntent = new Intent(SearchRuleActivity.this, RuleDetailActivity.class);
                // Types 3 and up open the document by appending its url to a fixed viewer address
                // and pass the title; type 1 passes only the id; type 2 passes title and content.
                if (3 <= type) {
                    mIntent.putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=" + firmList.get(position).getUrl());
                    mIntent.putExtra("title", firmList.get(position).getTitle());

                } else {
                    if (1 == type) {
                        mIntent.putExtra("ruleId", firmList.get(position).getId());
                    } else {
                        mIntent.putExtra("title", firmList.get(position).getTitle());
                        mIntent.putExtra("content", firmList.get(position).getContent());
                    }
                }
                startActivity(mIntent);
            }
        });


    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<LawyerBean> baseBean) {
        // Both spinners are stopped first, whichever one started the request; a response whose
        // code is not 1 changes nothing else.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (1 == baseBean.getCode()) {
            if (null != baseBean.getContent() && baseBean.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list and later pages append; for example, after two full
                // type 1 pages the list holds 20 rows.
                if (1 == current) {
                    firmList.clear();
                }
                firmList.addAll(baseBean.getContent().getRecords());
                searchFrimAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 means no matches and empties the list. An empty later page ends
                // paging until the next reset, and the page counter stays at that page's number,
                // e.g. 3, until refresh or a new search sets it to 1.
                if (1 == current) {
                    firmList.clear();
                    searchFrimAdapter.notifyDataSetChanged();
                } else {
                    showToast("没有更多数据!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }


    @Override
    public void showString(BaseBean<String> baseBean) {

    }

    /**
     * Each call also sets the title and, for types 2 and up, the search hint, so the header
     * matches the type even before results arrive.
     */
    public void getData() {
        if (1 == type) {//法律法规
            tvTitle.setText("法律法规");
            mPresenter.contentList(etSearch_key.getText().toString().trim(), current + "", size + "");
        } else if (2 == type) {///案件检索
            tvTitle.setText("案件检索");
            etSearch_key.setHint("输入案件检索进行搜索");
            // Case search asks for 15 rows per page rather than size.
            mPresenter.legalList(etSearch_key.getText().toString().trim(), current + "", 15 + "");
        } else if (3 == type) {///合同范本
            tvTitle.setText("合同范本");
            etSearch_key.setHint("输入合同范本进行搜索");
            // Both template types share one query, told apart by the second argument: "1" for type
            // 3 and "2" for any higher type.
            mPresenter.fanQuery(etSearch_key.getText().toString().trim(), "1");
        } else {///法律文书
            etSearch_key.setHint("输入法律文书范本进行搜索");
            tvTitle.setText("法律文书范本");
            mPresenter.fanQuery(etSearch_key.getText().toString().trim(), "2");
        }
    }

    @OnClick({R.id.ivSearch, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same reset and query as the keyboard search action, without hiding the keyboard.
            case R.id.ivSearch:
                current = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                getData();
                break;
            case R.id.tvCancel:
                // Clearing the text does not reload; the next search sends an empty keyword.
                etSearch_key.setText("");
                break;

        }
    }
}
