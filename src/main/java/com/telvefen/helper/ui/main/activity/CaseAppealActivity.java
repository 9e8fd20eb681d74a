/*
 * Collects the details of a legal case on one form and passes them to the next screen, with two
 * layouts chosen by the integer stored under "role_lawyer". Role 1 gathers the address, town,
 * description, demands and one opposing party name, then opens SignatureActivity with a PostBean.
 * Role 2 loads an existing case through the presenter, fills the form from it, checks many more
 * fields and opens CaseNextActivity. Region data is parsed from province.json on a worker thread
 * and handed to the main thread. Case types, party roles, case detail and delete results arrive
 * through the LitigantCaseContract.View callbacks. Each of the three party lists keeps a blank
 * entry at its end, and child screens started for a result add to or replace entries in those
 * lists by request code.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.Sub;
import com.telvefen.helper.moder.bean.Sub2;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.lawyer.adapter.SpecialityAdapter;
import com.telvefen.helper.ui.main.adapter.CaseAccroAdapter;
import com.telvefen.helper.ui.mine.activity.PlaintiffAddActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view side of the litigant-case presenter: user actions call mPresenter methods, and
 * replies come back into showInfo, showCaseBean and showString, each keyed by the code in its
 * BaseBean.
 */
public class CaseAppealActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.rvPlaintiff)
    RecyclerView rvPlaintiff;
    @BindView(R.id.rvDefendant)
    RecyclerView rvDefendant;
    @BindView(R.id.rvThree)
    RecyclerView rvThree;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.etPursue)
    EditText etPursue;
    @BindView(R.id.layout_hidden)
    LinearLayout layout_hidden;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.layoutHelp)
    LinearLayout layoutHelp;
    @BindView(R.id.tvEmploy)
    TextView tvEmploy;
    @BindView(R.id.etCaseNo)
    EditText etCaseNo;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tvAnyou)
    EditText tvAnyou;
    @BindView(R.id.tvDiwei)
    TextView tvDiwei;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.layoutDuif)
    LinearLayout layoutDuif;
    @BindView(R.id.tvDuif)
    EditText tvDuif;
    @BindView(R.id.layoutButtom)
    LinearLayout layoutButtom;
    @BindView(R.id.layoutLaywer)
    LinearLayout layoutLaywer;
    @BindView(R.id.tvMechanism)
    TextView tvMechanism;
    @BindView(R.id.layoutThree)
    LinearLayout layoutThree;
    @BindView(R.id.layout_yuan)
    LinearLayout layout_yuan;
    @BindView(R.id.layout_bei)
    LinearLayout layout_bei;
    @BindView(R.id.tvJIguang)
    TextView tvJIguang;
    @BindView(R.id.layoutJIguang)
    LinearLayout layoutJIguang;
    @BindView(R.id.layout_tong)
    LinearLayout layout_tong;

    private String address_id = "";
    /**
     * Read from the "type" intent extra when case detail arrives; a value of 1 hides layout_hidden
     * and layoutHelp.
     */
    private int type = 0;
    /**
     * Party role id, default 1. It is overwritten from case detail or by the type-9 pop-up, and is
     * sent in the PostBean and to PlaintiffAddActivity. Its value also decides the order of the
     * tv_1..tv_3 labels.
     */
    private int sue = 1;
    /**
     * posId of the chosen needList entry, 0 or 1; sent as isNeed.
     */
    private int isNeed = 0;
    private int scope = 0;
    /**
     * Court id, set from the court search result or from the loaded case, and sent as a string.
     */
    private int hearId = 0;
    private String orgAgencyId = "";
    /**
     * Region ids kept as strings, filled by the address picker or from loaded case detail. area
     * stays "" when the chosen city has no third level.
     */
    private String province = "";
    private String city = "";
    /**
     * Case-type value from the type picker or from loaded case detail; sent with the role-2
     * submit.
     */
    private String typeId = "";
    private String area = "";
    private String street = "";
    private String desLy = "";
    private String pursueLy = "";
    /**
     * Case id from the "id" intent extra, role 2 only. It stays "" when the extra is missing or
     * empty, and that is then the value caseDetail and caseNoType receive.
     */
    private String id = "";

    /**
     * Created with the activity on the main thread, so runnables posted from the region worker run
     * there.
     */
    private Handler mHandler = new Handler();
    /**
     * Pop-up content inflated once; every showpopw call reuses it inside a new PopupWindow.
     */
    private View view;
    private PopupWindow popWindow;
    /**
     * Province level of the address picker. This list and the two below are replaced together by
     * the worker's posted runnable and must stay index-aligned: options2Items.get(i) holds the
     * cities of province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    //选项2
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    //选项3
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList();
    /**
     * Submission data. It may be replaced by the intent's postBean, and it is filled field by
     * field when tvNext is pressed.
     */
    private PostBean postBean = new PostBean();
    /**
     * Fixed town list for the type-8 pop-up; only each entry's name is read on selection.
     */
    private List<ConsulTypeBean> streetList = new ArrayList<>();
    private SpecialityAdapter specialityAdapter = null;
    private OptionsPickerView pvOptions;
    /**
     * Null until showCaseBean receives code 2. While it is null, the agency check in tvNext
     * applies and a code-1 reply opens SignatureActivity; once it is set, a code-1 reply just
     * finishes.
     */
    private LitigantCaseBean litigantCaseBean = null;
    /**
     * Party-role options from showInfo code 2; the type-9 pop-up reads labels with getSex and ids
     * with getPosId.
     */
    private List<ConsulTypeBean> susongList = new ArrayList<>();
    private List<ConsulTypeBean> rightList = new ArrayList<>();    //委托权限（1 特别授权，0 一般委托）
    private List<ConsulTypeBean> needList = new ArrayList<>();

    /**
     * Case-type tree for the type picker, held in three index-aligned levels built by showInfo.
     * twoItems.get(i) holds the children of oneItems.get(i), and thireeItems.get(i).get(j) holds
     * the children of twoItems.get(i).get(j).
     */
    private ArrayList<ConsulTypeBean> oneItems = new ArrayList<>();
    private ArrayList<ArrayList<Sub>> twoItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Sub2>>> thireeItems = new ArrayList<>();
    private CaseAccroAdapter accroAdapter = null;
    private CaseAccroAdapter duiAdapter = null;
    private CaseAccroAdapter threeAdapter = null;
    /**
     * Party lists for the three grids. After case detail loads, each ends with one blank entry,
     * which onActivityResult keeps in the last slot.
     */
    private List<AccuserPo> accuseList = new ArrayList<>();
    private List<EntrustPo> duifList = new ArrayList<>();
    private List<EntrustPo> threList = new ArrayList<>();
    /**
     * Set true on the role-1 submit; it lets a rapid repeat tap on tvNext continue past the
     * double-tap check.
     */
    private boolean isUpload = false;
    /**
     * Positions of the party last tapped in each grid. They are stored before the delete dialog
     * opens, so showString can remove the same entry once the presenter reports success.
     */
    private int posiAccor = 0;
    private int posiDuifang = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_case_appeal;
    }

    @Override
    protected void initEventAndData() {

        App.getInstance().addActivityTwo(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressDialog.dismiss();
        // Region parsing runs off the main thread. Until its results are posted, options3Items is
        // empty and taps on layout_2 do nothing.
        new Thread(mRunnable).start();
        view = LayoutInflater.from(this).inflate(R.layout.pop_search_rb, null);
        // Town options for the type-8 pop-up; the row holding them is shown only for one area id.
        streetList.add(new ConsulTypeBean("稠城街道", 1, false, false));
        streetList.add(new ConsulTypeBean("北苑街道", 1, false, false));
        streetList.add(new ConsulTypeBean("稠江街道", 1, false, false));
        streetList.add(new ConsulTypeBean("后宅街道", 1, false, false));
        streetList.add(new ConsulTypeBean("城西街道", 1, false, false));
        streetList.add(new ConsulTypeBean("廿三里街道", 1, false, false));
        streetList.add(new ConsulTypeBean("福田街道", 1, false, false));
        streetList.add(new ConsulTypeBean("上溪镇", 1, false, false));
        streetList.add(new ConsulTypeBean("义亭镇", 1, false, false));
        streetList.add(new ConsulTypeBean("佛堂镇", 1, false, false));
        streetList.add(new ConsulTypeBean("赤岸镇", 1, false, false));
        streetList.add(new ConsulTypeBean("苏溪镇", 1, false, false));
        streetList.add(new ConsulTypeBean("大陈镇", 1, false, false));

        // Any value other than 1 or 2 keeps the layout's default visibility and fills none of the
        // option lists.
        if (1 == SPUtils.getInt(this, "role_lawyer")) {
            layoutLaywer.setVisibility(View.GONE);
            layout_tong.setVisibility(View.GONE);
            layout_yuan.setVisibility(View.GONE);
            layout_bei.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);
            layoutJIguang.setVisibility(View.GONE);
            layoutDuif.setVisibility(View.VISIBLE);
            layoutButtom.setVisibility(View.VISIBLE);
            tvTitle.setText("案情&诉求");
        } else if (2 == SPUtils.getInt(this, "role_lawyer")) {
            layoutLaywer.setVisibility(View.VISIBLE);
            layout_tong.setVisibility(View.GONE);
            layoutButtom.setVisibility(View.GONE);
            layout_yuan.setVisibility(View.VISIBLE);
            layout_bei.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            layoutJIguang.setVisibility(View.VISIBLE);
            layoutDuif.setVisibility(View.GONE);
            mPresenter.caseType();

            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                id = getIntent().getStringExtra("id");
            }
            tvNext.setText("下一步");
            tvTitle.setText("案件委托处理");
            mPresenter.caseDetail(id);
            // Each option pairs a label with a posId; the pop-up copies the posId into scope or
            // isNeed on selection.
            rightList.add(new ConsulTypeBean("特别授权", 1));
            rightList.add(new ConsulTypeBean("一般委托", 0));
            needList.add(new ConsulTypeBean("非不要", 0));
            needList.add(new ConsulTypeBean("必要", 1));
        }

        // A postBean passed in the intent replaces the empty default. Its party lists are used by
        // the role-1 submit.
        if (getIntent().getSerializableExtra("postBean") != null) {
            postBean = (PostBean) getIntent().getSerializableExtra("postBean");
        }


    }

    /**
     * Each click is routed by view id. Most branches first call Utils.isFastrequest(1500) and
     * return when it reports true, so a burst of taps opens one pop-up or screen.
     */
    @OnClick({R.id.layout_2, R.id.layout_1, R.id.tvBottom, R.id.tvRight, R.id.layoutHelp, R.id.layout_3, R.id.tvDiwei, R.id.tvNext, R.id.tvJIguang, R.id.layout_bei})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_1:
                // pvOptions is built only after showInfo receives the case-type tree, so earlier
                // taps are ignored.
                if (pvOptions != null) pvOptions.show();   //选择案由
                break;
            case R.id.layout_2:
                if (Utils.isFastrequest(1500)) return;
                if (options3Items.size() > 0) {
                    Utils.hideSoftKeyboard(this);
                    showPickerView();
                }
                break;
            case R.id.tvJIguang:    //所在法院
                // Court search; the pick returns under request 1030, which sets tvJIguang and
                // hearId.
                intent = new Intent(this, SearchLawFirmActivity.class);
                intent.putExtra("type", "3");
                startActivityForResult(intent, 1030);
                break;
            case R.id.layoutHelp:
                // Legal-aid agency search; the pick returns under request 1023, which sets
                // tvMechanism and orgAgencyId.
                intent = new Intent(this, SearchLawFirmActivity.class);
                intent.putExtra("type", "4");
                startActivityForResult(intent, 1023);
                break;
            case R.id.tvBottom: //是否必要
                if (Utils.isFastrequest(1500)) return;
                // Every pop-up is shown centred over the window reached through tvTitle; the int
                // picks which list is shown and which field a tap updates in showpopw.
                showpopw(tvTitle, needList, 11);
                break;
            case R.id.tvDiwei: //诉讼地位
                if (Utils.isFastrequest(1500)) return;
                showpopw(tvTitle, susongList, 9);
                break;
            case R.id.layout_3: //所在的镇
                if (Utils.isFastrequest(1500)) return;
                showpopw(tvTitle, streetList, 8);
                break;
            case R.id.tvRight:  //委托权限
                if (Utils.isFastrequest(1500)) return;
                showpopw(tvTitle, rightList, 10);
                break;
            case R.id.layout_bei:   //被告方
                if (Utils.isFastrequest(1500)) return;
                // Adding a defendant passes the loaded case, its id, the agency and the current
                // role; the returned entry is appended under request 1026.
                intent = new Intent(this, PlaintiffAddActivity.class);
                intent.putExtra("litigantCaseBean", litigantCaseBean);
                intent.putExtra("caseId", id);
                intent.putExtra("agencyId", orgAgencyId);
                intent.putExtra("sue", sue);
                startActivityForResult(intent, 1026);
                break;
            case R.id.tvNext:
                // A rapid repeat tap is stopped with a toast only while isUpload is false. After
                // the role-1 path has set it, repeat taps fall through to validation.
                if (Utils.isFastrequest(1500)) {
                    if (!isUpload) {
                        showToast("正在提交!");
                        return;
                    }
                }

                // Checks shared by both roles, run in order; the first failure shows a toast and
                // stops. The agency check is skipped once case detail is loaded, since the agency
                // id then comes from that detail.
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    showToast("请选择案件的所在省市区!");
                    return;
                }
                if (TextUtils.isEmpty(tvMechanism.getText().toString().trim()) && litigantCaseBean == null) {
                    showToast("请选择法律援助机构!");
                    return;
                }

                if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
                    showToast("请填写案件的描述!");
                    return;
                }
                if (TextUtils.isEmpty(etPursue.getText().toString().trim())) {
                    showToast("请填您的诉求!");
                    return;
                }

                // Shared fields are written before the role-specific checks, so postBean keeps
                // them even when a later check fails.
                postBean.setProvince(province);
                postBean.setCity(city);
                postBean.setCaseNo(etCaseNo.getText().toString().trim());
                postBean.setArea(area);
                postBean.setAddress(tvStreet.getText().toString().trim());
                postBean.setAddStr(tvAddress.getText().toString().trim());
                postBean.setAgencyId(orgAgencyId);
                postBean.setIsDp("1");
                postBean.setIsAid(1);
                postBean.setDes(etDes.getText().toString().trim());
                postBean.setPursue(etPursue.getText().toString().trim());
                postBean.setDesLy(desLy);
                postBean.setPursueLy(pursueLy);


                // Role 2 needs every field below; the checks run top to bottom and stop at the
                // first gap.
                if (2 == SPUtils.getInt(this, "role_lawyer")) {
                    if (TextUtils.isEmpty(tvEmploy.getText().toString().trim())) {
                        showToast("请选择您的聘请内容!");
                        return;
                    } else if (TextUtils.isEmpty(tvDiwei.getText().toString().trim())) {
                        showToast("请选择您的诉讼地位!");
                        return;
                    } else if (TextUtils.isEmpty(tvAnyou.getText().toString().trim())) {
                        showToast("请填写案由!");
                        return;
                    } else if (TextUtils.isEmpty(etIncome.getText().toString().trim())) {
                        showToast("请案件争议金额!");
                        return;
                    } else if (TextUtils.isEmpty(tvRight.getText().toString().trim())) {
                        showToast("请选择委托人权限!");
                        return;
                    } else if (TextUtils.isEmpty(tvJIguang.getText().toString().trim())) {
                        showToast("请选择审理机关!");
                        return;
                    } else if (accuseList.size() <= 1) {
                        showToast("请添加我方当事人!");
                        return;
                    } else if (duifList.size() <= 1) {
                        showToast("请添加对方当事人!");
                        return;
                    }

                    postBean.setSue(sue);   //诉讼地位
                    postBean.setScope(scope);
                    postBean.setHearId(hearId + "");
                    postBean.setIsNeed(isNeed);
                    // Strips the "元" suffix that showCaseBean appends, so "1500元" is sent as
                    // "1500".
                    postBean.setAmount(etIncome.getText().toString().trim().replaceAll("元", ""));
                    // Uses the case id from the loaded detail, so this path expects showCaseBean
                    // code 2 to have run.
                    postBean.setId(litigantCaseBean.getLawCase().getId());
                    postBean.setAnyou(tvAnyou.getText().toString().trim());
                    postBean.setType(tvEmploy.getText().toString().trim());
                    postBean.setTypeId(typeId);
                    intent = new Intent(this, CaseNextActivity.class);
                    intent.putExtra("postBean", postBean);
                    startActivity(intent);

                } else {
                    // Role 1 sends exactly one opposing party, built from the tvDuif text with
                    // type "2", in place of whatever the PostBean held.
                    EntrustPo entrustPo = new EntrustPo();
                    entrustPo.setUserReal(tvDuif.getText().toString().trim());
                    entrustPo.setName(tvDuif.getText().toString().trim());
                    entrustPo.setType("2");
                    postBean.getDuifangPos().clear();
                    postBean.getDuifangPos().add(entrustPo);
                    isUpload = true;
                    // startActivity does not block, so the gray background is swapped back to
                    // orange within the same click.
                    tvNext.setBackground(getResources().getDrawable(R.drawable.shape_gray_3));
                    intent = new Intent(this, SignatureActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("postBean", postBean);
                    // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                    // SignatureActivity in the task instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.shape_orange_3));
                }
                break;
        }
    }

    //案由选择器
    private void initOptionPicker() {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // On a pick, builds a label from two or three levels, sets typeId, calls editType and
            // caseNoType, and shows or hides the defendant and third-party blocks.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                String value;
                // showInfo pads a null third level with one blank Sub2, so the two-level branch
                // runs only when a second-level item has an empty, non-null child list.
                if (thireeItems.get(options1).get(options2).size() > 0) {
                    //返回的分别是一二三级的选中data位置
                    tx = oneItems.get(options1).getPickerViewText()
                            + "·" + twoItems.get(options1).get(options2).getPickerViewText()
                            + "·" + thireeItems.get(options1).get(options2).get(options3).getPickerViewText();
                    mPresenter.editType(thireeItems.get(options1).get(options2).get(options3).getValue());   //案由选择
                    value = thireeItems.get(options1).get(options2).get(options3).getValue();
                    typeId = thireeItems.get(options1).get(options2).get(options3).getValue();
                } else {
                    typeId = twoItems.get(options1).get(options2).getValue();
                    tx = oneItems.get(options1).getPickerViewText()
                            + "·" + twoItems.get(options1).get(options2).getPickerViewText();
                    value = twoItems.get(options1).get(options2).getValue();
                    mPresenter.editType(twoItems.get(options1).get(options2).getValue());   //案由选择
                }
                // The case-number format is looked up by the first-level name together with the
                // current case id.
                mPresenter.caseNoType(oneItems.get(options1).getPickerViewText(), id); //案号格式

                // Type values "22" and "23" hide the defendant and third-party blocks; any other
                // value shows them.
                if ("22".equals(value) || "23".equals(value)) {
                    layout_bei.setVisibility(View.GONE);
                    layoutThree.setVisibility(View.GONE);
                } else {
                    layout_bei.setVisibility(View.VISIBLE);
                    layoutThree.setVisibility(View.VISIBLE);
                }
                tvEmploy.setText(tx);
            }
        }).setTitleText("聘请内容")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        // The three lists must share one shape, with one inner list per parent entry, as showInfo
        // builds them.
        pvOptions.setPicker(oneItems, twoItems, thireeItems);
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {
        // Code 1 carries the case-type tree and code 2 carries the party-role options; other codes
        // are ignored. New items are appended to oneItems, twoItems and thireeItems, and the
        // picker is then built from them.
        if (1 == baseBean.getCode()) {
            if (baseBean.getContent() != null && baseBean.getContent().size() > 0) {
                for (int i = 0; i < baseBean.getContent().size(); i++) {
                    oneItems.add(baseBean.getContent().get(i));
                }
                for (int j = 0; j < oneItems.size(); j++) {
                    ArrayList<Sub> mList = new ArrayList<>();
                    ArrayList<ArrayList<Sub2>> mThressList = new ArrayList<>();
                    for (int k = 0; k < oneItems.get(j).getSub().size(); k++) {
                        ArrayList<Sub2> reaList = new ArrayList<>();
                        mList.add(oneItems.get(j).getSub().get(k));

                        // A blank Sub2 stands in for a missing third level, so thireeItems keeps
                        // one inner list per second-level entry and the picker indexes stay in
                        // step.
                        if (oneItems.get(j).getSub().get(k).getSub() == null) {
                            reaList.add(new Sub2());
                        } else {
                            for (int m = 0; m < oneItems.get(j).getSub().get(k).getSub().size(); m++) {
                                reaList.add(oneItems.get(j).getSub().get(k).getSub().get(m));
                            }
                        }

                        mThressList.add(reaList);
                    }

                    twoItems.add(mList);
                    thireeItems.add(mThressList);
                }
                initOptionPicker();

            }
        } else if (2 == baseBean.getCode()) { //诉讼地位
            if (baseBean.getContent() != null && baseBean.getContent().size() > 0) {
                // The first role list is only stored. A later one replaces it and refreshes the
                // labels: tv_1 and tvDiwei take item 0. With three or more items, tv_3 takes item
                // 2 and the third-party block shows; with exactly two, tv_2 takes item 1 and the
                // block hides.
                if (susongList.size() == 0) {
                    susongList.addAll(baseBean.getContent());
                } else {
                    susongList.clear();
                    susongList.addAll(baseBean.getContent());
                    tv_1.setText(susongList.get(0).getSex());
                    tvDiwei.setText(susongList.get(0).getSex());
                    if (baseBean.getContent().size() > 2) { //三条及以上时显示第三方当事人
                        tv_3.setText(susongList.get(2).getSex());
                        layoutThree.setVisibility(View.VISIBLE);
                    } else if (baseBean.getContent().size() == 2) {
                        tv_2.setText(susongList.get(1).getSex());
                        layoutThree.setVisibility(View.GONE);
                    } else {
                        layoutThree.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> baseBean) {
        // If case detail was loaded, the screen just closes. Otherwise SignatureActivity opens
        // with the new case id, the case number and, when present, the first accuser's name.
        if (1 == baseBean.getCode()) {    //案件委托
            if (litigantCaseBean != null) {
                tvNext.setBackground(getResources().getDrawable(R.drawable.shape_orange_3));
                finish();
                return;
            }
            Intent intent = new Intent(this, SignatureActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("caseId", baseBean.getContent().getId());
            intent.putExtra("caseNo", baseBean.getContent().getCaseNo());
            if (baseBean.getContent().getAccusers() != null && baseBean.getContent().getAccusers().size() > 0) {
                intent.putExtra("accusersName", baseBean.getContent().getAccusers().get(0).getName());
            }
            startActivity(intent);
            tvNext.setBackground(getResources().getDrawable(R.drawable.shape_orange_3));
            finish();
        } else if (2 == baseBean.getCode()) {
            // Code 2 fills the form from an existing case; any code other than 1 or 2 shows its
            // message as a toast.
            if (baseBean.getContent() != null) {
                litigantCaseBean = baseBean.getContent();
                tvEmploy.setText(litigantCaseBean.getLawCase().getType());
                if (!TextUtils.isEmpty(litigantCaseBean.getLawCase().getHear())) {
                    // Numeric ids arrive as strings and are parsed only when non-empty, so
                    // otherwise the defaults hearId 0, sue 1 and scope 0 remain. A non-numeric
                    // value makes Integer.parseInt throw.
                    hearId = Integer.parseInt(litigantCaseBean.getLawCase().getHear());
                }

                if (!TextUtils.isEmpty(litigantCaseBean.getLawCase().getCaseDetail().getSue())) {
                    sue = Integer.parseInt(litigantCaseBean.getLawCase().getCaseDetail().getSue());
                }
                if (!TextUtils.isEmpty(litigantCaseBean.getLawCase().getScope())) {   //委托权限
                    scope = Integer.parseInt(litigantCaseBean.getLawCase().getScope());
                }

                province = litigantCaseBean.getLawCase().getProvince();
                city = litigantCaseBean.getLawCase().getCity();
                area = litigantCaseBean.getLawCase().getArea();
                orgAgencyId = litigantCaseBean.getLawCase().getAgencyId();
                typeId = litigantCaseBean.getLawCase().getTypeId();
                mPresenter.editType(typeId);
                if (!TextUtils.isEmpty(litigantCaseBean.getLawCase().getCaseDetail().getAmount())) {    //案件争议金额
                    // The amount is shown with a "元" suffix, which tvNext removes again.
                    etIncome.setText(Utils.getFilterNull(litigantCaseBean.getLawCase().getCaseDetail().getAmount()) + "元");
                }

                etCaseNo.setText(litigantCaseBean.getLawCase().getCaseNo());    //案号
                tvRight.setText(litigantCaseBean.getLawCase().getScopeStr());   //委托权限

                if (!TextUtils.isEmpty(litigantCaseBean.getLawCase().getCaseDetail().getSueStr())) {

                    tvDiwei.setText(litigantCaseBean.getLawCase().getCaseDetail().getSueStr());
                } else {
                    // Falls back to the label "原告" when the case has no role text.
                    tvDiwei.setText("原告");
                }

                etDes.setText(litigantCaseBean.getLawCase().getCaseDetail().getDes());
                etPursue.setText(litigantCaseBean.getLawCase().getCaseDetail().getPursue());
                tvJIguang.setText(litigantCaseBean.getLawCase().getHearStr());
                tvAnyou.setText(litigantCaseBean.getLawCase().getCaseDetail().getAnyou());

                // Only this one area id shows the town row; the address picker applies the same
                // rule.
                if (litigantCaseBean.getLawCase() != null && "330782".equals(litigantCaseBean.getLawCase().getArea())) {
                    layout_3.setVisibility(View.VISIBLE);
                    tvStreet.setText(litigantCaseBean.getLawCase().getAddress());   //所在的镇
                } else {
                    layout_3.setVisibility(View.GONE);
                }
                tvAddress.setText(Utils.getFilterNull(litigantCaseBean.getLawCase().getAddStr()));     //案件所在的区域
                //我方当事人
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                accroAdapter = new CaseAccroAdapter(this, accuseList, sue, litigantCaseBean, 0);
                rvPlaintiff.setLayoutManager(manager);
                rvPlaintiff.setNestedScrollingEnabled(false);
                if (litigantCaseBean.getAccuserList() != null && litigantCaseBean.getAccuserList().size() > 0) {
                    accuseList.addAll(litigantCaseBean.getAccuserList());
                    tv_1.setText(litigantCaseBean.getAccuserList().get(0).getTypeStr());
                }

                // The blank entry stays last. Results for requests 1025, 1026 and 1029 remove it,
                // append the new party and add it back.
                accuseList.add(new AccuserPo());
                rvPlaintiff.setAdapter(accroAdapter);
                accroAdapter.setOnItemClickListener(new CaseAccroAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        posiAccor = position;
                        // The tapped position is stored first, then confirmation is asked with the
                        // role text as the message suffix; partyType 0 deletes from accuseList.
                        deleleAccro(litigantCaseBean.getLawCase().getCaseDetail().getSueStr(), position, accuseList, 0, duifList);
                    }
                });

                //对方当事人
                manager = new GridLayoutManager(this, 3);
                // Defendant grid; its adapter takes role id 2, while the third-party grid below
                // takes 3.
                duiAdapter = new CaseAccroAdapter(this, duifList, 2, litigantCaseBean, 1, 0);
                rvDefendant.setLayoutManager(manager);
                rvDefendant.setNestedScrollingEnabled(false);
                if (litigantCaseBean.getDuifangs().size() > 0) {
                    duifList.addAll(litigantCaseBean.getDuifangs());
                    tv_2.setText(litigantCaseBean.getDuifangs().get(0).getTypeStr());
                }

                duifList.add(new EntrustPo());
                rvDefendant.setAdapter(duiAdapter);

                //三方当事人
                manager = new GridLayoutManager(this, 3);
                threeAdapter = new CaseAccroAdapter(this, threList, 3, litigantCaseBean, 2, 0);
                rvThree.setLayoutManager(manager);
                rvThree.setNestedScrollingEnabled(false);
                // Third parties come from getThrees and get the same grid layout and trailing
                // blank entry as the other two lists.
                if (baseBean.getContent().getThrees().size() > 0) {
                    threList.addAll(baseBean.getContent().getThrees());
                    tv_3.setText(baseBean.getContent().getThrees().get(0).getTypeStr());
                }

                threList.add(new EntrustPo());
                rvThree.setAdapter(threeAdapter);

                duiAdapter.setOnItemClickListener(new CaseAccroAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        posiDuifang = position;
                        // partyType 1 makes deleleAccro read the name and id from duifList.
                        deleleAccro(litigantCaseBean.getLawCase().getCaseDetail().getSueStr(), position, accuseList, 1, duifList);
                    }
                });

                type = getIntent().getIntExtra("type", 0);
                if (1 == type) {
                    layout_hidden.setVisibility(View.GONE);
                    layoutHelp.setVisibility(View.GONE);
                }

                // Address, description and demands are set again, this time with nulls filtered
                // through Utils.getFilterNull. The agency row is hidden whenever a law case is
                // present.
                if (litigantCaseBean.getLawCase() != null) {
                    tvAddress.setText(litigantCaseBean.getLawCase().getAddStr());
                    etDes.setText(Utils.getFilterNull(litigantCaseBean.getLawCase().getCaseDetail().getDes()));
                    etPursue.setText(Utils.getFilterNull(litigantCaseBean.getLawCase().getCaseDetail().getPursue()));
                    layoutHelp.setVisibility(View.GONE);
                }
            }
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {

    }

    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {

    }

    @Override
    public void showString(BaseBean<String> baseBean) {

        // Removes the entry at the position stored when the delete dialog was opened. For example,
        // tapping the third accuser sets posiAccor to 2, and code 2 then removes accuseList
        // element 2 and redraws the grid.
        if (2 == baseBean.getCode()) {  //删除我方当事人
            accuseList.remove(accuseList.get(posiAccor));
            accroAdapter.notifyDataSetChanged();
            showToast("我方当事人删除成功!");
        } else if (1 == baseBean.getCode()) { //删除对方当事人
            duifList.remove(duifList.get(posiDuifang));
            duiAdapter.notifyDataSetChanged();
            showToast("对方当事人删除成功!");
        } else if (5 == baseBean.getCode()) {
            // Code 5 fills in the case number and puts the cursor at the end of the trimmed text.
            etCaseNo.setText(baseBean.getContent());
            etCaseNo.setSelection(baseBean.getContent().toString().trim().length());
        }
    }

    @Override
    public void showError() {

    }

    /**
     * Each request code maps to the screen started for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1023 and 1030 take a name and id from the search screen. Requests 1025, 1026
        // and 1029 append a party before the blank entry. Requests 1027, 1028 and 10270 replace
        // the party at the position carried by the returned object. Results other than RESULT_OK
        // are ignored.
        if (1023 == requestCode && RESULT_OK == resultCode) {
            // An empty name leaves the previous agency in place.
            if (!TextUtils.isEmpty(data.getStringExtra("anyName"))) {
                tvMechanism.setText(data.getStringExtra("anyName"));
                orgAgencyId = data.getStringExtra("anyId");
            }
        } else if (1025 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("accuserPo") != null) {
                AccuserPo accuserPo = (AccuserPo) data.getSerializableExtra("accuserPo");
                // The returned accuser goes before the blank placeholder.
                accuseList.remove(accuseList.size() - 1);
                accuseList.add(accuserPo);
                accuseList.add(new AccuserPo());
                accroAdapter.notifyDataSetChanged();
            }

        } else if (1026 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("entrustPo") != null) {
                EntrustPo accuserPo = (EntrustPo) data.getSerializableExtra("entrustPo");
                // Same blank-entry swap for defendants: [A, blank] becomes [A, B, blank].
                duifList.remove(duifList.size() - 1);
                duifList.add(accuserPo);
                duifList.add(new EntrustPo());
                duiAdapter.notifyDataSetChanged();
            }
        } else if (1027 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("entrustPo") != null) {
                EntrustPo accuserPo = (EntrustPo) data.getSerializableExtra("entrustPo");
                // The returned object carries its own index, so the entry is replaced in place and
                // the list size does not change.
                duifList.set(accuserPo.getPosition(), accuserPo);
                duiAdapter.notifyDataSetChanged();
            }
        } else if (1028 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("accuserPo") != null) {
                AccuserPo accuserPo = (AccuserPo) data.getSerializableExtra("accuserPo");
                accuseList.set(accuserPo.getPosition(), accuserPo);
                accroAdapter.notifyDataSetChanged();
            }

        } else if (1029 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("entrustPo") != null) {
                EntrustPo accuserPo = (EntrustPo) data.getSerializableExtra("entrustPo");
                threList.remove(threList.size() - 1);
                threList.add(accuserPo);
                threList.add(new EntrustPo());
                threeAdapter.notifyDataSetChanged();
            }
        } else if (10270 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("entrustPo") != null) {
                EntrustPo accuserPo = (EntrustPo) data.getSerializableExtra("entrustPo");
                threList.set(accuserPo.getPosition(), accuserPo);
                threeAdapter.notifyDataSetChanged();
            }
        } else if (1030 == requestCode && RESULT_OK == resultCode) { //法院选择
            if (!TextUtils.isEmpty(data.getStringExtra("anyName"))) {
                tvJIguang.setText(data.getStringExtra("anyName"));
                // Integer.parseInt throws NumberFormatException if the returned anyId is not a
                // decimal integer.
                hearId = Integer.parseInt(data.getStringExtra("anyId"));
            }
        }

    }

    /**
     * Builds a new picker from the current region lists on each call. The chosen indexes set the
     * address text, address_id, province, city and area.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String tx;
                // A negative third index means no district was chosen, so the text has two parts
                // joined by "-" and area becomes "".
                if (options3 >= 0) {
                    //返回的分别是三个级别的选中位置
                    tx = options1Items.get(options1).getRegionName()
                            + "-" + options2Items.get(options1).get(options2).getRegionName()
                            + "-" + options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options1Items.get(options1).getRegionName() +
                            "-" + options2Items.get(options1).get(options2).getRegionName();
                }
                tvAddress.setText(tx);

                if (options3 >= 0) {
                    // address_id takes the id of the deepest chosen level: the district when
                    // present, otherwise the city.
                    address_id = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    address_id = options2Items.get(options1).get(options2).getRegionId() + "";
                }
                province = options1Items.get(options1).getRegionId() + "";
                city = options2Items.get(options1).get(options2).getRegionId() + "";
                area = options3 >= 0 ? options3Items.get(options1).get(options2).get(options3).getRegionId() + "" : "";
                // Choosing that area id shows the town row; any other id hides it.
                if ("330782".equals(area)) {
                    layout_3.setVisibility(View.VISIBLE);
                } else {
                    layout_3.setVisibility(View.GONE);
                }

            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started in initEventAndData. It builds the three region lists in
     * the same order and hands them to the main thread together.
     */
    private void initJsonData() {//解析数据
        // GetJsonDataUtil reads province.json as one string, and parseData turns it into provinces
        // with nested cities and districts.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        ArrayList<ArrayList<cityItemsBean>> items2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<areaItemsBean>>> items3 = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                cityItemsBean districts = jsonBean.get(i).getDistricts().get(c);
                CityList.add(districts);//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int a = 0; a < districts.getDistricts().size(); a++) {
                    // Null district entries are replaced with a blank areaItemsBean, so each
                    // city's list keeps one slot per source entry.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) == null || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                    } else {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));//该省的所有地区
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据

            }
            items2.add(CityList);
            items3.add(Province_AreaList);
        }
        mProgressDialog.dismiss();
        // All three lists are swapped in one runnable posted to the main thread, so the picker
        // never sees one level updated without the others.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Field runnable handed to the thread started in initEventAndData.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Shows a list pop-up for one option set: type 8 is the town list, 9 the party role, 10 the
     * scope and 11 the need flag. It dims the window first, and the dismiss listener set in
     * showPop restores it.
     */
    private void showpopw(View v, List<ConsulTypeBean> strList, int type) {
        //设置背景色为半透明
        backgroundAlpha(0.5f);

        RecyclerView rvSelect = view.findViewById(R.id.rvSelect);
        TextView tvAll = view.findViewById(R.id.tvAll);
        // The town list gets a taller window, 230 dp against 145 dp for the others; all are the
        // screen width less 60 dp.
        if (8 == type) {  //镇列表使用更高的弹窗
            popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60), Utils.dip2px(this, 230));
        } else {
            popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60), Utils.dip2px(this, 145));
        }
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        specialityAdapter = new SpecialityAdapter(this, strList, type);
        rvSelect.setAdapter(specialityAdapter);
        specialityAdapter.setOnItemClickListener(new SpecialityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (8 == type) {
                    street = streetList.get(position).getName();
                    tvStreet.setText(street);
                } else if (9 == type) { //诉讼地位
                    tvDiwei.setText(susongList.get(position).getSex());
                    tv_3.setText(susongList.get(position).getSex());
                    // posId picks the label order: 1 keeps items 0, 1, 2 for tv_1..tv_3, 2 swaps
                    // the first two, and any other value reverses them. With [A, B, C] and posId
                    // 2, tv_1 shows B, tv_2 shows A and tv_3 shows C. The role list needs at least
                    // three items here.
                    sue = susongList.get(position).getPosId();
                    if (1 == sue) {
                        tv_1.setText(susongList.get(0).getSex());
                        tv_2.setText(susongList.get(1).getSex());
                        tv_3.setText(susongList.get(2).getSex());
                    } else if (2 == sue) {
                        tv_1.setText(susongList.get(1).getSex());
                        tv_2.setText(susongList.get(0).getSex());
                        tv_3.setText(susongList.get(2).getSex());
                    } else {
                        tv_1.setText(susongList.get(2).getSex());
                        tv_2.setText(susongList.get(1).getSex());
                        tv_3.setText(susongList.get(0).getSex());
                    }
                } else if (10 == type) {    //委托权限
                    scope = rightList.get(position).getPosId();
                    tvRight.setText(rightList.get(position).getSex());
                } else if (11 == type) {    //是否需要
                    isNeed = needList.get(position).getPosId();
                    tvBottom.setText(needList.get(position).getSex());
                }
                // Dismissing fires poponDismissListener, which brings the window alpha back to 1.
                popWindow.dismiss();
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The anchor view only supplies the window that showAtLocation places the centred pop-up
        // on.
        showPop(v, popWindow);
    }

    /**
     * Focus, outside touch and a non-null background together let a tap outside close the pop-up.
     * The input mode and resize setting keep the keyboard from covering it.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        //点击其他的地方让其消失
        popWindow.setOutsideTouchable(true);
        //设置一个空的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 防止虚拟软键盘被弹出菜单遮住
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        //设置菜单显示的位置
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Pairs with backgroundAlpha(0.5f) in showpopw, so the dimming lasts only while a pop-up is
     * open.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        //在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //解析数据
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Each array element is decoded with Gson into a JsonBean. Any exception stops the loop
        // and returns what was decoded so far. Empty or invalid input gives an empty list, which
        // leaves the address picker unable to open.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Asks for confirmation before deleting one party, naming it in the message with the suffix
     * appended. partyType 0 reads and deletes from accuseList, and any other value uses enList.
     * Only the presenter request is sent here; the list itself changes in showString.
     */
    public void deleleAccro(String suffix, int posit, List<AccuserPo> accuseList, int partyType, List<EntrustPo> enList) {
        String personName;
        if (partyType == 0) {
            personName = accuseList.get(posit).getName();
        } else {
            personName = enList.get(posit).getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("确定要删除" + personName + suffix)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (partyType == 0) {
                            mPresenter.accuserDel(accuseList.get(posit).getId());      //我方当事人删除
                        } else {
                            mPresenter.duiDel(enList.get(posit).getId());   //对方当事人删除
                        }
                    }
                }).create();
        dialog.show();
        // AlertDialog creates its buttons on show, so getButton is called only after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }

}
