/*
 * Lets the user tick waybill rows for printing and keeps a select-all checkbox and a
 * selected-count label in step with those ticks. The adapter's per-position check map is the
 * shared state. The row listener writes one entry and recounts, while the select-all listener
 * overwrites every entry, and both then redraw the list. The syncingAll flag stops the two
 * listeners from feeding back into each other.
 */
package com.telvefen.helper.ui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.PrintAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrintActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_print)
    RecyclerView rvPrint;
    @BindView(R.id.cb_all_radio)
    CheckBox cb_all_radio;
    @BindView(R.id.tv_num)
    TextView tv_num;
    List<String> stringList = new ArrayList<>();
    PrintAdapter mAdapter;
    private int count ;
    /**
     * True only while the row listener sets the select-all box, so that box's own change listener
     * ignores the change.
     */
    private boolean syncingAll;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_print_order;
    }

    @Override
    protected void initEventAndData(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("打印运单");

        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        stringList.add("义乌");
        mAdapter = new PrintAdapter(this,stringList);
        rvPrint.setLayoutManager(new LinearLayoutManager(this));
        rvPrint.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PrintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean b) {
                // Recounts from scratch on every tap. With five rows and three ticked, the label
                // shows 3 and select-all is cleared. Ticking the other two makes count equal the
                // list size of 5, which checks the box.
                count = 0;
                mAdapter.getCbMap().put(position,b);
                // Reads positions 0 to size-1, so the map is expected to hold one entry per
                // consecutive row position.
                for (int i = 0;i < mAdapter.getCbMap().size();i++){
                    if (mAdapter.getCbMap().get(i))
                        count++;
                }
                // setChecked fires the select-all listener. Without this flag, unticking one row
                // of a fully ticked list would clear the box, and that listener would then untick
                // every row.
                syncingAll = true;
                if (count == stringList.size()){
                    cb_all_radio.setChecked(true);
                }else {
                    cb_all_radio.setChecked(false);
                }
                syncingAll = false;

                tv_num.setText("已选" + count + "张");
                mAdapter.notifyDataSetChanged();
            }
        });
        cb_all_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingAll) return;
                for (int i = 0;i < mAdapter.getCbMap().size();i++){
                    mAdapter.getCbMap().put(i,isChecked);
                }
                // The label shows either the full list size or zero, because every entry was just
                // set to the same value.
                if (isChecked){
                    tv_num.setText("已选" + stringList.size() + "张");
                }else{
                    tv_num.setText("已选" + 0 + "张");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
