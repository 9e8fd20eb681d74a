/*
 * Shows a paged list of lawyers and a list of law firms in one RecyclerView, switched by two radio
 * buttons. Each search, refresh, load-more or filter choice calls the presenter, which replies
 * through showContent. Code 1 results go into lawyerList, and code 2 results replace firmList
 * under a new adapter. Three mutually exclusive checkboxes open the filters: cb_1 opens a region
 * picker built on a background thread, cb_2 opens a speciality popup and cb_3 opens a
 * years-of-practice popup. Their choices are kept in the speciality, ageType and area fields and
 * sent with later lawyer queries.
 */
package com.telvefen.helper.ui.lawyer.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.contract.LawyerContract;
import com.telvefen.helper.ui.lawyer.adapter.LawyerListAdapter;
import com.telvefen.helper.ui.lawyer.adapter.SpecialityAdapter;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 律师页面
 */
public class LawyerListFragment extends BaseFragment<LawyerPresenter> implements LawyerContract.View {

    @BindView(R.id.rvLawyer)
    RecyclerView rvLawyer;
    @BindView(R.id.rb_lawyer)
    RadioButton rb_lawyer;
    @BindView(R.id.rb_lawyCom)
    RadioButton rb_lawyCom;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    /**
     * Recreated on each showpopw call for the list being shown, so its type argument (2 or 3)
     * always matches the popup that is open.
     */
    private SpecialityAdapter specialityAdapter = null;
    private LawyerListAdapter lawyerListAdapter = null;
    /**
     * Stays null until the first non-empty code 2 response, so the refresh handler null-checks it
     * before notifying.
     */
    private LawyerListAdapter firmAdapter = null;
    /**
     * Filled by showInfo with a leading "全部" entry whose value is empty, so picking it clears the
     * speciality filter.
     */
    private List<ConsulTypeBean> fieldList = new ArrayList<>();
    /**
     * Item order matters: showpopw maps positions 3 and 4 to fixed ranges and parses the text of
     * the others.
     */
    private List<ConsulTypeBean> yearList = new ArrayList<>();
    private List<LawyerBean.RecordsBean> lawyerList = new ArrayList<>();
    private List<LawyerBean.RecordsBean> firmList = new ArrayList<>();
    /**
     * 0 while the lawyer tab is active and 1 for the firm tab; search actions branch on it.
     */
    private int type = 0;
    /**
     * These three filters start empty and are passed unchanged to lawyerQuery until a popup or the
     * picker sets them.
     */
    private String speciality = "";
    private String ageType = "";
    private String area = "";
    /**
     * Page size sent with every lawyer query; pageindex is reset to 1 by search, refresh and any
     * filter change, and only load-more raises it.
     */
    private int pagesize = 15;
    private int pageindex = 1;
    private int current = 1;
    /**
     * One inflated popup layout, reused by every showpopw call; only the PopupWindow around it is
     * rebuilt.
     */
    private View view;
    private PopupWindow popWindow;
    /**
     * Cleared when a later page comes back empty, which stops onLoadMore from requesting again
     * until a refresh or tab switch sets it back to true.
     */
    private boolean onMore = true;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //省级数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    //市级数据
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    //地区数据
    private volatile ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    /**
     * Search text feeds lawyer and firm queries from the IME search action, the search icon and
     * refresh or load-more, but not the filter selections.
     */
    @BindView(R.id.etSearch_key)
    EditText etSearch_key;

    /**
     * Runs on a plain background thread started in initEventAndData, so the three options lists
     * are built while the UI is already live and assigned once complete. The cb_1 handler only reads them on the UI thread once
     * options3Items is non-empty.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();//子线程中解析省市区数据
        }
    };

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawer_list;
    }

    @Override
    protected void initEventAndData() {

        // Inflated with a null parent because it becomes the content of a PopupWindow rather than
        // part of this fragment's layout.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_rb, null);
        yearList.add(new ConsulTypeBean("1-2年"));
        yearList.add(new ConsulTypeBean("3-6年"));
        yearList.add(new ConsulTypeBean("6-10年"));
        yearList.add(new ConsulTypeBean("10年以上"));
        yearList.add(new ConsulTypeBean("15年以上"));

        // Started before any UI wiring, so the picker data may still be loading while the list is
        // already in use.
        new Thread(mRunnable).start();

        // Requests the speciality list, which arrives in showInfo and fills fieldList for the cb_2
        // popup.
        mPresenter.getType("question");

        // The lawyer adapter wraps lawyerList itself, so later clear and addAll calls only need
        // notifyDataSetChanged.
        lawyerListAdapter = new LawyerListAdapter(getActivity(), lawyerList, type);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rvLawyer.setLayoutManager(manager);
        rvLawyer.setItemAnimator(new DefaultItemAnimator());
        rvLawyer.setAdapter(lawyerListAdapter);
        // Triggers onRefresh below, which issues the first lawyer query because rb_lawyer is
        // expected to start checked.
        refreshLayout.autoRefresh();//自动刷新

        // Rejects any typed or pasted chunk that contains a character matched by the pattern, and
        // shows a toast instead.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    showToast("不支持输入表情");
                    // Returning an empty string drops the whole inserted chunk, not only the
                    // matched characters.
                    return "";
                }
                // Null keeps the input as typed.
                return null;
            }
        };
        etSearch_key.setFilters(new InputFilter[]{emojiFilter});

        etSearch_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key triggers a query; other editor actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (type == 0) {
                        pageindex = 1;
                        mPresenter.lawyerQuery(pagesize + "", pageindex + "", etSearch_key.getText().toString().trim(), "", "", "", ageType, "1", area);
                    } else {
                        // Firm searches send the page value current and the "acode" string stored
                        // in SPUtils along with the keyword.
                        mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(getActivity(), "acode"));
                    }
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Returning false leaves the event unconsumed, so default IME handling still runs
                // after the query is sent.
                return false;
            }

        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                // Both lists are emptied and shown as empty before the new response arrives,
                // whichever tab is active.
                lawyerList.clear();
                firmList.clear();
                lawyerListAdapter.notifyDataSetChanged();
                if (firmAdapter != null) {
                    firmAdapter.notifyDataSetChanged();
                }
                if (rb_lawyer.isChecked()) {
                    mPresenter.lawyerQuery(pagesize + "", pageindex + "", etSearch_key.getText().toString().trim(), "", "", "", ageType, "1", area);
                } else if (rb_lawyCom.isChecked()) {
                    mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(getActivity(), "acode"));
                }
                // Re-enables load-more in case an earlier empty page had turned it off.
                refreshLayout.setEnableLoadMore(true);
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When onMore is false the gesture does nothing and no request is sent.
                if (onMore) {
                    // Advanced before the query so showContent sees the new page number and
                    // appends instead of replacing.
                    pageindex = pageindex + 1;
                    if (rb_lawyer.isChecked()) {
                        mPresenter.lawyerQuery(pagesize + "", pageindex + "", etSearch_key.getText().toString().trim(), "", "", "", ageType, "1", area);
                    } else if (rb_lawyCom.isChecked()) {
                        mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(getActivity(), "acode"));
                    }
                }

            }
        });

        // The two radio buttons are unchecked by hand, so each listener clears the other; that
        // nested call arrives with isChecked false and does nothing.
        rb_lawyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onMore = true;
                    refreshLayout.setEnableLoadMore(true);
                    rb_lawyCom.setChecked(false);
                    view_2.setBackgroundColor(getResources().getColor(R.color.white));
                    view_1.setBackgroundColor(getResources().getColor(R.color.blue));
                    type = 0;
                    layout_3.setVisibility(View.VISIBLE);
                    layout_2.setVisibility(View.VISIBLE);
                    // Both branches reattach the lawyer adapter. With no cached rows, a fresh
                    // first page is fetched using an empty keyword and no speciality but keeping
                    // ageType and area.
                    if (lawyerList.size() > 0) {
                        rvLawyer.setAdapter(lawyerListAdapter);
                    } else {
                        rvLawyer.setAdapter(lawyerListAdapter);
                        pageindex = 1;
                        mPresenter.lawyerQuery(pagesize + "", pageindex + "", "", "", "", "", ageType, "1", area);
                    }

                }
            }
        });
        // Hides the two filter rows that only apply to lawyers.
        rb_lawyCom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_lawyer.setChecked(false);
                    onMore = true;
                    refreshLayout.setEnableLoadMore(true);
                    view_1.setBackgroundColor(getResources().getColor(R.color.white));
                    view_2.setBackgroundColor(getResources().getColor(R.color.blue));
                    type = 1;
                    layout_3.setVisibility(View.GONE);
                    layout_2.setVisibility(View.GONE);
                    // Cached firms are shown at once through firmAdapter; otherwise the query
                    // response builds a new firmAdapter in showContent.
                    if (firmList.size() > 0) {
                        rvLawyer.setAdapter(firmAdapter);
                    } else {
                        mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(getActivity(), "acode"));
                    }

                }
            }
        });

        // Checking one filter box unchecks the others, so only one popup or picker is opened at a
        // time.
        cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_1.setChecked(false);
                    cb_3.setChecked(false);
                    showpopw(layout_2, fieldList, 2);
                }
            }
        });

        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_3.setChecked(false);
                    cb_2.setChecked(false);
                    // If the background parse has not finished, or produced nothing, the box
                    // checks but no picker opens.
                    if (options3Items.size() > 0) {
                        showPickerView();
                    }
                }
            }
        });
        cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_1.setChecked(false);
                    cb_2.setChecked(false);
                    showpopw(layout_2, yearList, 3);
                }
            }
        });


    }

    /**
     * Builds a three-level picker over options1Items, options2Items and options3Items, whose lists
     * are indexed in parallel. A selection sets area to a region id and reloads lawyers from page
     * 1.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                //返回的分别是三个级别的选中位置
                tx = options3 >= 0 ? options3Items.get(options1).get(options2).get(options3).getRegionName()
                        : options2Items.get(options1).get(options2).getRegionName();

                // A negative options3 means the chosen city has no third-level entry. For example
                // (2, 5, -1) takes the region id of city 5 in province 2 instead.
                if (options3 >= 0) {
                    area = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    area = options2Items.get(options1).get(options2).getRegionId() + "";
                }
                // Like the popup filters, this query ignores the typed search text and restarts
                // at the first page.
                pageindex = 1;
                mPresenter.lawyerQuery(pagesize + "", pageindex + "", "", "", "", speciality, ageType, "1", area);
                cb_1.setText(tx);//选择的地址显示
            }
        }).setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();

        // The three lists must stay index-aligned: options2Items.get(i) holds the cities of
        // province i, and options3Items.get(i).get(c) holds the areas of city c.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets through GetJsonDataUtil and flattens the nested districts
     * into the three parallel picker lists.
     */
    private void initJsonData() {//解析数据

        // Uses getActivity() from the worker thread.
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");//读取省市区json数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        ArrayList<ArrayList<cityItemsBean>> cityItems = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<areaItemsBean>>> areaItems = new ArrayList<>();

        // Each province adds exactly one city list and one per-city area list, which keeps the
        // outer indices aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    //地区为null时添加空对象占位
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) != null
                            && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        // The loop only runs when the district list is non-empty, so the null
                        // check on the element is what chooses between the two branches.
                        areaItemsBean values = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);
                        City_AreaList.add(values);//添加该城市所有地区数据
                    } else {
                        // A null area is replaced with an empty bean rather than skipped, so the
                        // positions the picker reports still match the source data.
                        City_AreaList.add(new areaItemsBean());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
        //添加省份数据
        options1Items = jsonBean;
        options2Items = cityItems;
        // options3Items is volatile and written last. Once the UI thread reads it as non-empty,
        // the two earlier assignments are visible too.
        options3Items = areaItems;
    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Any exception, including a malformed document or a non-object element, ends the loop
            // and keeps the entries parsed so far.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May be empty. initJsonData then builds empty lists, and cb_1 never opens the picker.
        return detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles both lawyer results (code 1) and firm results (code 2), and always ends any running
     * refresh or load-more animation first.
     */
    @Override
    public void showContent(BaseBean<LawyerBean> b) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (1 == b.getCode()) {
            if (b.getContent() != null && b.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list and later pages append to it.
                if (1 == pageindex)
                    lawyerList.clear();
                lawyerList.addAll(b.getContent().getRecords());
                lawyerListAdapter.notifyDataSetChanged();
            } else {//用户分页到最后一页，不能再请求网络
                // An empty first page is a valid empty result and clears the list. An empty later
                // page means there are no more pages, so load-more is switched off.
                if (1 == pageindex) {
                    lawyerList.clear();
                    lawyerListAdapter.notifyDataSetChanged();
                } else {
                    showToast("已经拉到底了，没有更多的律师!");
                    onMore = false;
                    refreshLayout.setEnableLoadMore(false);
                }

            }
        } else if (2 == b.getCode()) {
            if (b.getContent() != null && b.getContent().getRecords().size() > 0) {
                firmList.clear();
                firmList.addAll(b.getContent().getRecords());
                // Each firm response replaces firmList and installs a new adapter rather than
                // notifying the existing one.
                firmAdapter = new LawyerListAdapter(getActivity(), firmList, 1);
                rvLawyer.setAdapter(firmAdapter);
            } else {//用户分页到最后一页，不能再请求网络
                // Firm paging is checked against pageindex, the lawyer page counter, which
                // onLoadMore raises for both tabs.
                if (1 != pageindex) {
                    onMore = false;
                    showToast("已经拉到底了，没有更多的律所!");
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Fills the speciality list once results arrive; a failed or empty response leaves fieldList
     * empty, and the cb_2 popup then shows no rows.
     */
    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> c) { //擅长领域
        if (1 == c.getCode()) {
            if (c.getContent() != null && c.getContent().size() > 0) {
                // This empty-valued first row sits at position 0, ahead of the server's types.
                fieldList.add(new ConsulTypeBean("全部", ""));
                fieldList.addAll(c.getContent());
            }
        }
    }

    /**
     * Leaves the refresh state untouched, unlike the overload that takes a message.
     */
    @Override
    public void showError() {

    }

    /**
     * Any error with a message shows it.
     */
    @Override
    public void showError(String mes) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(mes);
    }

    /**
     * The checkbox ids are bound here too, but only the search icon acts; the checkboxes respond
     * through their change listeners.
     */
    @OnClick({R.id.ivSearch, R.id.cb_1, R.id.cb_2, R.id.cb_3})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivSearch) {
            // When Utils.isFastrequest(1500) returns true, the tap is ignored without a query.
            if (Utils.isFastrequest(1500))
                return;
            if (type == 0) {
                pageindex = 1;
                mPresenter.lawyerQuery(pagesize + "", pageindex + "", etSearch_key.getText().toString().trim(), "", "", "", ageType, "1", area);
            } else {
                mPresenter.agencyQuery(etSearch_key.getText().toString().trim(), "2", current + "", SPUtils.getString(getActivity(), "acode"));
            }
        }

    }

    /**
     * The type parameter shadows the tab field. Here 3 means the years list, and any other value
     * means the speciality list.
     */
    private void showpopw(View v, final List<ConsulTypeBean> strList, final int type) {
        // 弹出popwindow

        backgroundAlpha(0.5f);
        // Looked up again on each call from the shared inflated view, so every popup gets a fresh
        // adapter on the same RecyclerView.
        RecyclerView rvSelect = view.findViewById(R.id.rvSelect);
        TextView tvAll = view.findViewById(R.id.tvAll);

        // Full width and 230dp tall, converted to pixels for the current screen density.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), 230));
        rvSelect.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialityAdapter = new SpecialityAdapter(getActivity(), strList, type);
        rvSelect.setAdapter(specialityAdapter);
        specialityAdapter.setOnItemClickListener(new SpecialityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (3 == type) {
                    // Positions 3 and 4 get fixed ranges; other rows are parsed from text. For
                    // example, a getCoopyear() value of "3-6年" becomes "3~6".
                    if (4 == position) { //大于15年
                        ageType = "15~100";
                    } else if (3 == position) {
                        ageType = "10~15";
                    } else {
                        //把“1-2年”转换成“1~2”
                        ageType = strList.get(position).getCoopyear().replaceAll("-", "~");
                        // Strips the year suffix after the dash has become a tilde.
                        ageType = ageType.replaceAll("年", "");
                    }
                } else {
                    // Any selection in the speciality list, including the empty-valued first row,
                    // replaces the speciality filter.
                    speciality = strList.get(position).getValue();
                }
                // Filter queries send an empty search key, restart at the first page and keep the
                // area and the other filter already chosen.
                pageindex = 1;
                mPresenter.lawyerQuery(pagesize + "", pageindex + "", "", "", "", speciality, ageType, "1", area);
                popWindow.dismiss();
            }
        });
        // Closes the popup without changing any filter or sending a query.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The window was dimmed above, and the dismiss listener set in showPop restores it however
        // the popup closes.
        showPop(v, popWindow);
    }

    /**
     * Prepares a popup so taps outside close it and the keyboard can resize it, then anchors it
     * under v.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);// 设置popwindow可聚焦
        // Outside taps need the background drawable set below; without a background the popup does
        // not dismiss on them.
        popWindow.setOutsideTouchable(true);

        // 设置背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置输入法模式
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 当popwindow消失时候，恢复背景亮度
        popWindow.setOnDismissListener(new poponDismissListener());
        // 在anchor下方偏移10dp显示
        popWindow.showAsDropDown(v, 0, Utils.dip2px(getActivity(), 10));
    }

    // 更改背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // The alpha is applied to the whole activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full brightness on every dismiss, whether it came from an item click, the "all"
     * text or an outside tap.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
