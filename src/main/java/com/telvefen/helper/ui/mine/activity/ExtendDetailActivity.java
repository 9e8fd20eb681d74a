/*
 * Shows the bidding bill detail screen: a list of three rows plus a two-column year/month picker
 * that writes the chosen period into tvYear. The picker's options are built from the current date
 * so that at least six recent months can be chosen, reaching back into the previous year when the
 * current year has fewer than six elapsed months. The picker must be built in setup before the
 * select area is tapped, since the click handler calls show on it directly.
 */
package com.telvefen.helper.ui.mine.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.ExtendsDetailAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 竞价账单明细
 */
public class ExtendDetailActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.tvYear)
    TextView tvYear;

    ExtendsDetailAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * First picker column: the current year label, and the previous year label when it is needed.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Second picker column, one month list per entry of options1Items at the same index, which the
     * select listener relies on.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_detail;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("竞价账单明细");

        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new ExtendsDetailAdapter(ExtendDetailActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(ExtendDetailActivity.this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);

        initOptionPicker();

        mAdapter.setOnItemClickListener(new ExtendsDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void initOptionPicker() {

        Calendar cd = Calendar.getInstance();
        options1Items.add(cd.get(Calendar.YEAR) + "年");
        //月
        ArrayList<String> options2Items_01 = new ArrayList<>();
        // Lists the months of the current year from the current month down to 1; Calendar.MONTH is
        // zero-based, hence the plus one. In March this gives 3月, 2月, 1月.
        for (int i = cd.get(Calendar.MONTH) + 1; i > 0; i--) {
            options2Items_01.add(i + "月");
        }
        options2Items.add(options2Items_01);
        // Fewer than six months so far this year means the previous year is added to make six in
        // all. In March, 6 - 3 = 3 months are added: 12月, 11月, 10月. From June on, the current year
        // alone has six or more and no previous year appears.
        if (options2Items_01.size() < 6) {
            options1Items.add((cd.get(Calendar.YEAR) - 1) + "年");
            ArrayList<String> options2Items_02 = new ArrayList<>();
            for (int i = 0; i < 6 - options2Items_01.size(); i++) {
                options2Items_02.add((12 - i) + "月");
            }
            options2Items.add(options2Items_02);
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the chosen year label and the month label at the same year index, for
                // example the current year label followed by 3月.
                String tx = options1Items.get(options1) + options2Items.get(options1).get(options2);
                tvYear.setText(tx);
            }
        })
                .setTitleText("日期选择")
                .setTitleSize(16)
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.parseColor("#3e6bbe"))
                .setSubmitColor(Color.parseColor("#3e6bbe"))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String s = "options1: " + options1 + "\noptions2: " + options2;
                    }
                })
                .build();
        pvOptions.setPicker(options1Items, options2Items);
    }

    @OnClick({R.id.id_tv_right, R.id.layoutSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_tv_right:

                break;
            case R.id.layoutSelect:

                // Uses the picker built in initOptionPicker; setup must have run before this.
                pvOptions.show();
                break;
        }
    }
}
