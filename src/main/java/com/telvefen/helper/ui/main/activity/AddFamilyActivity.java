/*
 * Collects one family member's details, either blank or prefilled from a "familyBean" extra, and
 * hands them back to the calling activity as a FamilyPo result. Startup asks the presenter for
 * type "zy". showInfo adds a code-1 response to cooList and then requests "family", and turns a
 * code-3 response into relationList. Sex, relation and occupation are chosen through showpopw,
 * which reuses one inflated popup view, dims the window, and stores the chosen codes in relation
 * and occ. The Next button checks the required fields and returns a new FamilyPo built from the
 * form.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.FamilyPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.lawyer.adapter.SpecialityAdapter;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

//家庭成员
public class AddFamilyActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.etRelat)
    TextView etRelat;
    @BindView(R.id.tvCoop)
    TextView tvCoop;
    @BindView(R.id.etWork)
    EditText etWork;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Rebuilt on every showpopw call; the item click, "all" button and dismiss callbacks act on
     * whichever popup is current.
     */
    private PopupWindow popWindow;
    /**
     * Inflated once in initEventAndData and reused as the content of every popup, so it must exist
     * before showpopw runs.
     */
    private View view;
    private SpecialityAdapter specialityAdapter = null;
    /**
     * Filled locally with two entries at startup; cooList and relationList stay empty until the
     * matching showInfo responses arrive.
     */
    private List<ConsulTypeBean> sexList = new ArrayList<>();
    private List<ConsulTypeBean> cooList = new ArrayList<>();
    private List<ConsulTypeBean> relationList = new ArrayList<>();
    /**
     * relation and occ hold the codes returned alongside the displayed names; they stay "" unless
     * prefilled or picked.
     */
    private String occ = "", relation = "", address = "";
    private FamilyPo familyBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The address extra prefills the work unit, but an edit bean's danwei overwrites it a few
        // lines below.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
            address = getIntent().getStringExtra("address");
            etWork.setText(address);
        }
        if (getIntent().getSerializableExtra("familyBean") != null) {
            familyBean = (FamilyPo) getIntent().getSerializableExtra("familyBean");
            tvTitle.setText("编辑家庭成员");
            etName.setText(familyBean.getName());//姓名
            etAge.setText(familyBean.getAge());//年龄
            etIncome.setText(familyBean.getIncome());//月收入
            etRelat.setText(familyBean.getRelationName());//家庭关系
            tvCoop.setText(familyBean.getWorkName());//主要职业
            relation = familyBean.getRelation();
            occ = familyBean.getWork();
            etWork.setText(familyBean.getDanwei());//工作单位
            // Only "1" shows 男; any other value, including null, shows 女.
            if ("1".equals(familyBean.getSex())) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        } else {
            tvTitle.setText("添加家庭成员");
        }
        // Starts the request chain: the response to this call triggers the "family" request in
        // showInfo.
        mPresenter.getType("zy");
        view = LayoutInflater.from(this).inflate(R.layout.pop_search_rb, null);
        sexList.add(new ConsulTypeBean("男", 1));
        sexList.add(new ConsulTypeBean("女", 0));
    }

    /**
     * Each case first drops clicks that Utils.isFastrequest(1500) flags, so a quick double tap
     * cannot open two popups or return twice.
     */
    @OnClick({R.id.layout_occ, R.id.tvSex, R.id.etRelat, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSex://性别
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // etIncome only supplies the window token, because showPop centres the popup on
                // screen; type 0 selects the 90dp-high sex list.
                showpopw(etIncome, sexList, 0);
                break;
            case R.id.etRelat://家庭关系
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                showpopw(etIncome, relationList, 7);
                break;
            case R.id.layout_occ://主要职业
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                showpopw(etIncome, cooList, 5);
                break;
            case R.id.tvNext:

                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // Only name, relation, occupation and income are required, checked in that order,
                // and the first empty one stops with a toast; age, work unit and sex may be blank.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入家庭成员姓名!");
                    return;
                }
                if (TextUtils.isEmpty(etRelat.getText().toString().trim())) {
                    showToast("请输入您和他(她)的家庭关系!");
                    return;
                }
                if (TextUtils.isEmpty(tvCoop.getText().toString().trim())) {
                    showToast("请输入他(她)职业!");
                    return;
                }
                if (TextUtils.isEmpty(etIncome.getText().toString().trim())) {
                    showToast("请输入他(她)月收入!");
                    return;
                }
                // A fresh object is built, so only the fields set below reach the caller even when
                // editing.
                FamilyPo familyPo = new FamilyPo();
                String sex;
                // Any text other than 男, including an empty field, is sent as "0".
                if ("男".equals(tvSex.getText().toString().trim())) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                familyPo.setName(etName.getText().toString().trim());
                familyPo.setSex(sex);
                familyPo.setDanwei(etWork.getText().toString().trim());
                familyPo.setAge(etAge.getText().toString().trim());
                familyPo.setRelationName(etRelat.getText().toString().trim());
                familyPo.setWorkName(tvCoop.getText().toString().trim());
                familyPo.setRelation(relation);
                familyPo.setWork(occ);
                familyPo.setIncome(etIncome.getText().toString().trim());
                // setResult delivers the extras to the activity that started this one for a result
                // and does not launch ApplyHelpActivity.
                Intent intent = new Intent(this, ApplyHelpActivity.class);
                intent.putExtra("familyBean", familyPo);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Runs on every dismissal (item pick, the "all" button, an outside touch or back), so the
     * dimming from showpopw is always undone.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // popupWindow隐藏时恢复屏幕正常透明度
            backgroundAlpha(1.0f);
        }

    }

    /**
     * Dims the window to half alpha and builds a popup whose width is the screen width minus 60dp;
     * on a 1080px screen at density 3 that is 1080 - 180 = 900px. Type 0 is 90dp high, type 5 is
     * 140dp and type 7 is 200dp.
     */
    private void showpopw(View v, List<ConsulTypeBean> strList, int type) {
        backgroundAlpha(0.5f);
        RecyclerView rvSelect = view.findViewById(R.id.rvSelect);
        TextView tvAll = view.findViewById(R.id.tvAll);

        if (type == 0) {
            popWindow = new PopupWindow(view,
                    Utils.getScreenWidth(this) - Utils.dip2px(this, 60), Utils
                    .dip2px(this, 90));
        } else if (7 == type) {
            popWindow = new PopupWindow(view,
                    Utils.getScreenWidth(this) - Utils.dip2px(this, 60), Utils
                    .dip2px(this, 200));
        } else if (5 == type) {
            popWindow = new PopupWindow(view,
                    Utils.getScreenWidth(this) - Utils.dip2px(this, 60), Utils
                    .dip2px(this, 140));
        }

        // A new adapter is made on each show, and type is passed so the adapter can render the
        // list accordingly.
        specialityAdapter = new SpecialityAdapter(this, strList, type);
        // 为RecycleView添加一个layoutmanager
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        rvSelect.setAdapter(specialityAdapter);
        specialityAdapter.setOnItemClickListener(new SpecialityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 0 copies getSex() into tvSex. Type 7 stores getPosId() as text in relation
                // and shows getSex(). Any other type reads cooList directly, putting getName() on
                // screen and getValue() into occ.
                if (type == 0) {
                    tvSex.setText(strList.get(position).getSex());
                } else if (7 == type) {
                    relation = strList.get(position).getPosId() + "";
                    etRelat.setText(strList.get(position).getSex());
                } else {
                    tvCoop.setText(cooList.get(position).getName());
                    occ = cooList.get(position).getValue();
                }
                // Dismissing fires poponDismissListener, which restores full alpha.
                popWindow.dismiss();
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        showPop(v, popWindow);
    }

    /**
     * Focusable and outside-touchable with a background drawable set, so a tap outside or the back
     * key closes the popup; the input settings let the soft keyboard resize it.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while a popup is open and 1.0 after
     * dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {

    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> baseBean) {

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {
        // Code 1 carries the occupation list. The "family" request is sent even when that list is
        // empty, but only after a code-1 response.
        if (1 == baseBean.getCode()) {
            if (baseBean.getContent() != null && baseBean.getContent().size() > 0) {
                cooList.addAll(baseBean.getContent());
            }
            mPresenter.getType("family");
        } else if (3 == baseBean.getCode()) {
            if (baseBean.getContent() != null && baseBean.getContent().size() > 0) {
                for (int i = 0; i < baseBean.getContent().size(); i++) {
                    // Each relation's value is parsed as an int; a non-numeric value throws
                    // NumberFormatException here.
                    relationList.add(new ConsulTypeBean(baseBean.getContent().get(i).getName(), Integer.parseInt(baseBean.getContent().get(i).getValue())));
                }
            }
        }
    }

    @Override
    public void showString(BaseBean<String> baseBean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {

    }

    @Override
    public void showError() {

    }
}
