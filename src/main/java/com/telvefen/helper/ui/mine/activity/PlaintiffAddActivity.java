/*
 * Collects and submits one opposing party or third party for a case, as either a natural person or
 * a legal person. On start it reads the intent extras, fills the form when an EntrustPo is passed
 * for editing, and parses the bundled province.json on a worker thread to feed the three-level
 * address picker. Confirming validates the fields for the chosen subject type, then either saves
 * at once through the presenter or first asks it to check the ID card or organization code. Both
 * replies arrive in showString, which may save, ask the user whether to continue, or return the
 * entered party to the caller with RESULT_OK.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
import com.telvefen.helper.ui.lawyer.adapter.SpecialityAdapter;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

//新增或编辑对方当事人、第三人
public class PlaintiffAddActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etFaRen)
    EditText etFaRen;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etCD)
    EditText etCD;
    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.etNation)
    TextView etNation;//民族
    @BindView(R.id.layoutPerson)
    LinearLayout layoutPerson;//个人布局
    @BindView(R.id.layoutCompany)
    LinearLayout layoutCompany;//公司布局
    @BindView(R.id.etSex)
    TextView etSex;//个人-性别
    @BindView(R.id.et_year)
    TextView et_year;

    @BindView(R.id.tv_top)
    TextView tv_top;

    private OSSBean ossBean = null;


    /**
     * Party-role value sent to duifangEdit as text: it stays 1 for a new opposing party, is read
     * from the "sue" extra when editing one, and is set to 3 for any third party.
     */
    private int sue = 1;//3是第三人
    /**
     * Read from the "type" extra; any value other than 1 is handled as a third party when choosing
     * the titles and sue.
     */
    private int type = 1;//1当事人对方,2第三人
    /**
     * Copied into the returned EntrustPo when a save succeeds.
     */
    private int positionEdit = 0;//编辑项在列表中的位置
    /**
     * Decides which layout is shown and which fields are required; checkUser receives mainType +
     * 1, so "1" for a natural person and "2" for a legal person.
     */
    private int mainType = 0;//0自然人，1法人
    /**
     * Region ids, as strings, of the chosen province, city and area; filled from the picker or
     * from the edited entry, with area empty when the city has no third level.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String agencyId = "";
    private String caseId;
    /**
     * Number sent to checkUser: the ID card for a natural person or the organization code for a
     * legal person, recomputed on each confirm.
     */
    private String idCard = "";


    /**
     * Created with the activity on the main thread; initJsonData uses it to hand the parsed lists
     * back to that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The three picker lists are replaced as whole lists on the main thread once parsing ends;
     * until then they are empty and taps on the address row do nothing.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();
    private LitigantCaseBean litigantCaseBean = null;
    private EntrustPo entrustPoEdit = null;
    private PopupWindow popWindow;
    private View view;
    /**
     * Id of the entry being edited, passed to duifangEdit; it stays empty for a new entry.
     */
    private String myId = "";
    /**
     * Choices for the subject-type popup; the order matters because the click handler treats
     * position 1 as a legal person.
     */
    private List<ConsulTypeBean> typetList = new ArrayList<>();
    private SpecialityAdapter specialityAdapter = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_plaintiff_add;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Parsing province.json runs off the main thread; its results are posted back through
        // mHandler.
        new Thread(mRunnable).start();//开启线程
        type = getIntent().getIntExtra("type", 1);
        positionEdit = getIntent().getIntExtra("position", 0);
        typetList.add(new ConsulTypeBean("自然人", 0));
        typetList.add(new ConsulTypeBean("法人", 1));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("agencyId")))
            agencyId = getIntent().getStringExtra("agencyId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId")))
            caseId = getIntent().getStringExtra("caseId");
        String title;
        // An EntrustPo extra means edit mode: the form is filled from it and its id is kept in
        // myId.
        if (null != getIntent().getSerializableExtra("entrustPo")) {
            entrustPoEdit = (EntrustPo) getIntent().getSerializableExtra("entrustPo");
            etDetail.setText(entrustPoEdit.getAddress());
            tvCompany.setText(entrustPoEdit.getAddStr());
            // The name field prefers userReal and falls back to name, matching how showString
            // writes both fields.
            if (TextUtils.isEmpty(entrustPoEdit.getUserReal())) {
                etName.setText(entrustPoEdit.getName());
            } else {
                etName.setText(entrustPoEdit.getUserReal());
            }
            etCD.setText(entrustPoEdit.getIdcard());
            etTel.setText(entrustPoEdit.getTel());

            if (!TextUtils.isEmpty(entrustPoEdit.getIdcard())) {
                idCard = entrustPoEdit.getIdcard();
            }
            if (TextUtils.isEmpty(entrustPoEdit.getOrgCode())) {
                idCard = entrustPoEdit.getOrgCode();
            }
            // A non-empty company name marks a legal person, so the company layout is shown and
            // mainType set to 1; otherwise the person layout is used.
            if (!TextUtils.isEmpty(entrustPoEdit.getCompanyName())) {
                etCode.setText(entrustPoEdit.getOrgCode());
                etCompanyName.setText(entrustPoEdit.getCompanyName());
                tvType.setText("法人");
                mainType = 1;
                layoutCompany.setVisibility(View.VISIBLE);
                layoutPerson.setVisibility(View.GONE);
            } else {
                tvType.setText("自然人");
                mainType = 0;
                layoutCompany.setVisibility(View.GONE);
                layoutPerson.setVisibility(View.VISIBLE);
            }

            // The legal-representative field takes name in both cases, because for a legal person
            // the saved name is the representative's.
            etFaRen.setText(entrustPoEdit.getName());
            myId = entrustPoEdit.getId();
            province = Utils.getFilterNull(entrustPoEdit.getProvince());
            ;
            city = Utils.getFilterNull(entrustPoEdit.getCity());
            ;
            area = Utils.getFilterNull(entrustPoEdit.getArea());
            ;
            // Only edit mode reads sue from the extras, with 1 as default; the third-party branch
            // then overrides it with 3.
            sue = getIntent().getIntExtra("sue", 1);
            if (1 == type) {
                title = "编辑对方当事人";
                tv_top.setText("对方当事人信息");
            } else {
                title = "编辑第三人";
                tv_top.setText("第三人人信息");
                sue = 3;
            }
        } else {
            if (1 == type) {
                title = "新增对方当事人";
                tv_top.setText("对方当事人信息");
            } else {
                title = "新增第三人";
                tv_top.setText("第三人信息");
                sue = 3;
            }
        }


        tvTitle.setText(title);
        // Inflated once and used as the content of every type popup that showpopw builds.
        view = LayoutInflater.from(PlaintiffAddActivity.this).inflate(R.layout.pop_search_rb, null);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_back, R.id.layoutType, R.id.tv_comfirm, R.id.layout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutType:
                if (Utils.isFastrequest(1500)) return;
                showpopw(tvTitle, typetList, 0);
                break;
            case R.id.layout_address:
                // Nothing happens until the worker thread's lists have been posted, so the picker
                // never opens on empty data.
                if (Utils.isFastrequest(1500) || options3Items.size() <= 0) return;
                if (options3Items.size() > 0) {
                    Utils.hideSoftKeyboard(PlaintiffAddActivity.this);
                    showPickerView();
                }
                break;
            case R.id.tv_comfirm:
                if (Utils.isFastrequest(1000)) return;
                // Checks run in order and stop at the first failure: name and ID card for a
                // natural person, subject type for both, then company name and legal
                // representative for a legal person.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) && mainType == 0) {
                    showToast("请填写您的真实姓名!");
                    break;
                }
                if (TextUtils.isEmpty(etCD.getText().toString().trim()) && mainType == 0) {
                    showToast("请填写您的真实身份证号!");
                    break;
                }
                if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                    showToast("请选择主体类型!");
                    break;
                }
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && mainType == 1) {
                    showToast("请输入企业名称!");
                    break;
                }
                if (TextUtils.isEmpty(etFaRen.getText().toString().trim()) && mainType == 1) {
                    showToast("请输入法人真实姓名!");
                    break;
                }
                // For a natural person the ID card is already required above, so idCard is never
                // empty here and checkUser always runs; for a legal person the organization code
                // is optional.
                if (mainType == 0) {
                    idCard = etCD.getText().toString().trim();
                } else {
                    idCard = etCode.getText().toString().trim();
                }
                // Example: a legal person with a blank organization code skips the check and is
                // saved at once, with the representative's name as the name argument.
                if (TextUtils.isEmpty(idCard)) {
                    String str;
                    if (mainType == 1) {
                        str = etFaRen.getText().toString().trim();
                    } else {
                        str = etName.getText().toString().trim();
                    }
                    mPresenter.duifangEdit(etCompanyName.getText().toString().trim(), myId, caseId, etTel.getText().toString().trim(),
                            sue + "", str, etCD.getText().toString(), etCode.getText().toString().trim(), province, city, area, tvCompany.getText().toString().trim(), etDetail.getText().toString().trim());
                } else {
                    // The reply arrives in showString, which decides whether to save.
                    mPresenter.checkUser(agencyId, idCard, String.valueOf(mainType + 1));
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showContent(BaseBean<OSSBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        // Replies are handled only when the stored role_lawyer value is 2; otherwise nothing
        // happens, not even a toast.
        if (2 == SPUtils.getInt(this, "role_lawyer")) {
            // Code 2 is taken as a finished save: the form is packed into a new EntrustPo,
            // returned to the caller, and the activity closes.
            if (2 == b.getCode()) {
                showToast("操作成功!");
                EntrustPo entrustPo = new EntrustPo();
                // name holds the representative for a legal person, while userReal always holds
                // the person-name field, which the edit fill reads first.
                if (mainType == 1) {
                    entrustPo.setName(etFaRen.getText().toString().trim());
                } else {
                    entrustPo.setName(etName.getText().toString().trim());
                }
                entrustPo.setTel(etTel.getText().toString().trim());
                entrustPo.setIdcard(etCD.getText().toString().trim());
                entrustPo.setAddress(etDetail.getText().toString());
                entrustPo.setAddStr(tvCompany.getText().toString());
                entrustPo.setUserReal(etName.getText().toString().trim());
                entrustPo.setPosition(positionEdit);
                entrustPo.setOrgCode(etCode.getText().toString().trim());
                entrustPo.setCompanyName(etCompanyName.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("entrustPo", entrustPo);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // Code 1 sends the same save request as the direct path in onViewClicked; this
                // argument list appears in three places and all must stay in step.
                if (1 == b.getCode()) {
                    String str;
                    if (mainType == 1) {
                        str = etFaRen.getText().toString().trim();
                    } else {
                        str = etName.getText().toString().trim();
                    }
                    mPresenter.duifangEdit(etCompanyName.getText().toString().trim(), myId, caseId, etTel.getText().toString().trim(),
                            sue + "", str, etCD.getText().toString(), etCode.getText().toString().trim(), province, city, area, tvCompany.getText().toString().trim(), etDetail.getText().toString().trim());
                } else if (-3 == b.getCode2()) {
                    showExitDialog();
                }
                showToast(b.getContent());
            }
        }

    }

    @Override
    public void showBean(BaseBean<LawyerBean> b) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // options3 is negative when the chosen city has no third level. The text then has
                // two parts, as in "A-B" instead of "A-B-C", and area is cleared.
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName()
                            + "-" + options2Items.get(options1).get(options2).getRegionName()
                            + "-" + options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options1Items.get(options1).getRegionName()
                            + "-" + options2Items.get(options1).get(options2).getRegionName();
                }

                tvCompany.setText(tx);

                if (options3 >= 0) {
                    // The stored values are region ids, not names; the names only go into the
                    // display text.
                    province = String.valueOf(options1Items.get(options1).getRegionId());
                    city = options2Items.get(options1).get(options2).getRegionId() + "";
                    area = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    province = String.valueOf(options1Items.get(options1).getRegionId());
                    city = options2Items.get(options1).get(options2).getRegionId() + "";
                    area = "";
                }
            }
        })

                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The lists must stay index-aligned: options2Items.get(i) holds province i's cities and
        // options3Items.get(i).get(j) holds that city's areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread from mRunnable; it builds new lists locally and only swaps them
     * into the fields on the main thread.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        final ArrayList<ArrayList<cityItemsBean>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<areaItemsBean>>> areaItems = new ArrayList<>();

        // Builds both nested levels in province order, so index i in every list refers to the same
        // province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空对象，防止数据为null 导致三个选项长度不匹配造成崩溃
                for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {
                    if (null != jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));//添加该城市所有地区数据
                    } else {
                        City_AreaList.add(new areaItemsBean());
                    }
                }
                // A city with no areas still adds an empty list, so area lists stay aligned with
                // the cities.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */

            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }

        // The assignment is posted rather than done here, so the fields that the click handler and
        // the picker read change only on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
        mHandler.sendEmptyMessage(1);

    }

    /**
     * Converts each element of the JSON array text to a JsonBean; any failure is printed and ends
     * parsing, returning what was read so far, which is an empty list for unreadable text.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson's 解析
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

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            initJsonData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Builds a new PopupWindow each time over the shared inflated view, sized to the screen width
     * minus 60dp by 100dp, and dims the window first; the dismiss listener set in showPop undoes
     * the dimming.
     */
    private void showpopw(View v, List<ConsulTypeBean> strList, int type) {
        backgroundAlpha((float) 0.5);//0.0-1.0
        RecyclerView rvSelect = (RecyclerView) view.findViewById(R.id.rvSelect);
        popWindow = new PopupWindow(view, Utils.getScreenWidth(PlaintiffAddActivity.this) - Utils.dip2px(PlaintiffAddActivity.this, 60), Utils.dip2px(PlaintiffAddActivity.this, 100));
        rvSelect.setLayoutManager(new LinearLayoutManager(PlaintiffAddActivity.this));
        specialityAdapter = new SpecialityAdapter(this, strList, type);
        rvSelect.setAdapter(specialityAdapter);
        specialityAdapter.setOnItemClickListener(new SpecialityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvType.setText(strList.get(position).getSex());
                // Position 1 is the legal-person choice in typetList.
                if (1 == position) {
                    mainType = 1;
                    layoutCompany.setVisibility(View.VISIBLE);
                    layoutPerson.setVisibility(View.GONE);

                    // A new entry has nothing to pre-fill, so the popup just closes.
                    if (null == entrustPoEdit) {
                        popWindow.dismiss();
                        return;
                    }

                    // When editing, the company name falls back to the entry's name if it has
                    // none, and the representative field takes the name.
                    if (!TextUtils.isEmpty(entrustPoEdit.getCompanyName())) {
                        etCompanyName.setText(entrustPoEdit.getCompanyName());
                    } else {
                        etCompanyName.setText(entrustPoEdit.getName());
                    }
                    etFaRen.setText(entrustPoEdit.getName());

                } else {
                    // Switching to natural person clears both company fields, so the party is
                    // saved with an empty company name and a later edit fill does not take it for
                    // a legal person.
                    mainType = 0;
                    etCompanyName.setText("");
                    etFaRen.setText("");
                    layoutCompany.setVisibility(View.GONE);
                    layoutPerson.setVisibility(View.VISIBLE);
                }
                popWindow.dismiss();
            }
        });
        showPop(v, popWindow);
    }

    /**
     * 显示pop
     */
    public void showPop(View v, PopupWindow popWindow) {

        // 需要设置如下三项，PopupWindow点击外围以及返回键才会消失
        // 设置PopupWindow可获得焦点
        popWindow.setFocusable(true);
        // 设置PopupWindow可触摸补充区域
        popWindow.setOutsideTouchable(true);
        // 必须要给调用setOutsideTouchable的PopupWindow设置一个背景才有效
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 解决被键盘遮挡的问题
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 解决被键盘遮挡的问题
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores full window alpha whichever way the popup closes: outside tap, back key or item
        // click.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);//0.0-1.0
        }

    }

    /**
     * 利益审查未通过时弹窗确认是否继续提交
     */
    private void showExitDialog() {
        String str = "提示" + "\n\n" + "利益审查未通过是否继续!";
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(str)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Confirming sends the same save request as the other two call sites; cancel
                    // only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String str;
                        if (mainType == 1) {
                            str = etFaRen.getText().toString().trim();
                        } else {
                            str = etName.getText().toString().trim();
                        }
                        mPresenter.duifangEdit(etCompanyName.getText().toString().trim(), myId, caseId, etTel.getText().toString().trim(),
                                sue + "", str, etCD.getText().toString(), etCode.getText().toString().trim(), province, city, area, tvCompany.getText().toString().trim(), etDetail.getText().toString().trim());
                    }
                }).create();
        dialog.show();
        // The dialog's buttons exist only after show(), so their colors are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }
}
