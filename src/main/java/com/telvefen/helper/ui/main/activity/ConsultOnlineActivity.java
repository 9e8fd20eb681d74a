/*
 * Serves two flows chosen by the "type" intent extra. Without it, the user posts a consultation:
 * they pick one question type from a four-column grid and write a description of at most 100
 * characters. The release button then sends both through ConsultPresenter.quesAdd, and a success
 * reply in showContent opens SuccessActivity. With the extra, the same grid selects up to three
 * speciality fields, kept in hasString, and the release button returns them to the caller in a
 * BackBean through setResult. Both flows depend on showInfo, which fills listString, the list the
 * adapter shares, from the getType("question") request.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.BackBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.ui.main.adapter.ConsultOnlineAdapter;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenActivity;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ConsultOnlineActivity extends BaseActivity<ConsultPresenter> implements ConsultContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvProblem)
    RecyclerView rvProblem;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.etWord)
    EditText etWord;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    /**
     * Value of the chosen question type in posting mode; showInfo sets it to the first type and
     * each tap replaces it.
     */
    private String counsulType = "";
    /**
     * Empty means posting mode and any other value means selection mode; it is also handed to the
     * adapter.
     */
    private String type = "";
    private String special = "";
    ConsultOnlineAdapter mAdapter = null;
    List<ConsulTypeBean> listString = new ArrayList<>();
    /**
     * Selected speciality fields in selection mode; showInfo replaces this with the incoming
     * BackBean's list when there is one, so later taps edit that same list.
     */
    List<ConsulTypeBean> hasString = new ArrayList<>();
    private BackBean backBean = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_consult_onlin;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Selection mode sets its own title, hint and button text and hides layout_1.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
            tvTitle.setText("选择专长的领域");

            tv_1.setText("最多选择3个专长领域");
            layout_1.setVisibility(View.GONE);
            tvRelease.setText("确定");
        }else {
            tvTitle.setText("在线咨询");
        }
        if (getIntent().getSerializableExtra("backBean") != null){
            backBean = (BackBean) getIntent().getSerializableExtra("backBean");

        }

        // The types arrive later in showInfo; until then listString is empty and the grid shows
        // nothing.
        mPresenter.getType("question");

        mAdapter = new ConsultOnlineAdapter(ConsultOnlineActivity.this,listString,type);
        rvProblem.setItemAnimator(new DefaultItemAnimator());
        rvProblem.setLayoutManager(new GridLayoutManager(ConsultOnlineActivity.this,4));
        rvProblem.setAdapter(mAdapter);
        if (backBean != null){
            mAdapter.setBackBean(backBean);
        }


        etWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // len ignores every space while str keeps the inner ones, so str is never shorter
                // than len and substring(0, 100) cannot run past its end. For example, typing 105
                // letters gives len 105, so the text is cut to its first 100 characters and the
                // cursor is put at its end. The setText call runs this watcher again, which now
                // measures at most 100 and only updates the counter.
                int len = etWord.getText().toString().trim().replace(" ","").length();
                String str = etWord.getText().toString().trim();
                if (len <= 100){
                    tvCount.setText(len+"/100");
                }else {
                    etWord.setText(str.substring(0,100));
                    tvCount.setText("100/100");
                    etWord.setSelection(100);
                    showToast("咨询问题不可超过100个字符!");
                }

            }
        });
        mAdapter.setOnItemClickListener(new ConsultOnlineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,boolean isCheck,CheckBox tv_constant) {
                // Posting mode is single choice: the adapter is told the tapped position and
                // counsulType follows it.
                if (TextUtils.isEmpty(type)){
                    mAdapter.setSelectPosition(position);
                    counsulType= listString.get(position).getValue();
                }else {
                    // Unchecking removes the entry whose value equals the tapped type's value;
                    // matching by value rather than by object lets entries from an incoming
                    // BackBean match the fetched types.
                    if (!isCheck){
                        for (int i = 0;i<hasString.size();i++){
                            if (listString.get(position).getValue().equals(hasString.get(i).getValue())){
                                hasString.remove(hasString.get(i));
                                return;
                            }
                        }
                    }else {
                        // Checking a fourth field is undone on the checkbox itself and not
                        // recorded, so taps never push hasString past three entries.
                        if (hasString.size() >=3){
                            tv_constant.setChecked(false);
                            showToast("最多选择3个专长领域!");
                        }else {
                            hasString.add(listString.get(position));
                        }

                    }

                }

            }
        });

        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early on a repeated tap, as judged by Utils.isFastrequest(1500), before
                // any post or result is sent.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                if (TextUtils.isEmpty(type)){
                    // The type is checked before the description; the first one that is empty
                    // shows its toast and stops the send.
                    if (TextUtils.isEmpty(counsulType)){
                        showToast("咨询问题不能为空!");
                        return;
                    }
                    if (TextUtils.isEmpty(etWord.getText().toString().trim())){
                        showToast("咨询问题描述不能为空!");
                        return;
                    }
                    mPresenter.quesAdd(counsulType,etWord.getText().toString().trim());
                }else {
                    // After showInfo, an incoming BackBean already holds hasString, so only a
                    // newly created bean needs the list attached.
                    if (backBean == null){
                        backBean = new BackBean();
                        backBean.setListString(hasString);
                    }
                    Intent intent = new Intent(ConsultOnlineActivity.this,LawyerAuthenActivity.class);
                    intent.putExtra("backBean",backBean);
                    // The caller reads the selection from the "backBean" extra.
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void showData(BaseBean<MineConsultBean> b) {

    }

    @Override
    public void showContent(BaseBean<String> b) {
        // Only code 1 counts as success; any other reply leaves the form open with no message.
        if (1 == b.getCode()){
            showToast("咨询发布成功!");

            Intent intent = new Intent(ConsultOnlineActivity.this,SuccessActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> c) {
        // The first type becomes the default consult type, so posting without tapping a type uses
        // it. Without a BackBean, it is also the initial selected field, shown ticked.
        if (1 == c.getCode() && c.getContent() != null && c.getContent().size() > 0){
            listString.addAll(c.getContent());
            counsulType= listString.get(0).getValue();
            if (backBean != null){
                // The incoming list is aliased, not copied, so taps and the returned bean share
                // one selection.
                hasString = backBean.getListString();
            }else {
                hasString.add(listString.get(0));
                BackBean initial = new BackBean();
                initial.setListString(hasString);
                mAdapter.setBackBean(initial);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError() {

    }


}
