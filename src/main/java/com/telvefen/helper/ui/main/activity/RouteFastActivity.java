/*
 * Collects the route for an existing waybill (start point, end point, optional transfer point)
 * plus one loading address and submits them through the presenter's addquick. Start and end come
 * from the waybill passed in the Intent, and tapping either name opens the point search screen,
 * whose result (request 606) replaces that slot in contactList. The province/city/county picker
 * reads province.json through a Handler-posted task, so the picker lists fill after
 * initEventAndData returns. Saving validates the form, serialises contactList as point_list and
 * the address fields as loads_list, and the presenter answers through showRouteaAdd, which returns
 * the created RouteBean to the caller.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.RoutePresent;
import com.telvefen.helper.presenter.contract.RouteContract;
import com.telvefen.helper.search.Contact;
import com.telvefen.helper.ui.mine.activity.SearchDestinationActivity;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteFastActivity extends BaseActivity<RoutePresent> implements RouteContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.tv_addr)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.layout_5)
    LinearLayout layout_5;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEndName)
    TextView tvEndName;


    /**
     * Province level of the picker; replaced wholesale by initJsonData, so it is empty until the
     * posted parse task has run.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Ordered route points: index 0 is the start, index 1 the end, and index 2 the optional
     * transfer; onActivityResult and the checkbox handler rely on these fixed positions.
     */
    private List<Contact> contactList = new ArrayList<>();
    /**
     * Sent to the server as has_extend_point; 1 only while the transfer checkbox is checked.
     */
    private int has_extend_point=0;
    private String deliver_id="";
    private int selectPosition=0;//用于判断是否是点击了起点or终点or经由点
    private Handler mHandler = new Handler();
    /**
     * Set only when the launching Intent carries a "waybillBean" extra; the checkbox handler
     * dereferences it.
     */
    RouteWaybillBean waybillBean=null;
    /**
     * Passed to every point search screen opened from this activity.
     */
    ArrayList<String> address_idList=new ArrayList<>();
    /**
     * Set only when an end point is picked through the search screen, so it stays empty while the
     * waybill's own end point is in place.
     */
    private String selectPoint_id="";//终点id

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fast_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("完善路线");
        // Posting defers the JSON parse until after this method returns, on the thread that
        // created mHandler.
        mHandler.post(mRunnable);
        if (getIntent().getSerializableExtra("waybillBean")!=null) {
            waybillBean = (RouteWaybillBean) getIntent().getSerializableExtra("waybillBean");
            tvName.setText(waybillBean.getStart_point_name());
            tvEndName.setText(waybillBean.getMain_point_name());
            deliver_id=waybillBean.getDeliver_id()+"";

            // Seeds slots 0 and 1 from the waybill so that later picks can overwrite them with
            // set() instead of add().
            contactList.add(new Contact(waybillBean.getStart_point_name(),"",waybillBean.getSrc_area_id(),waybillBean.getStart_point_id(),waybillBean.getSrc_address_name(),1,"start"));
            contactList.add(new Contact(waybillBean.getMain_point_name(),"",waybillBean.getDest_area_id(),waybillBean.getMain_point_id(),waybillBean.getDest_area_name(),1,"end"));
            // Defaults the loading address to the waybill destination until the picker or a 707
            // result changes it.
            RegionId=waybillBean.getDest_area_id();
            tvAddress.setText(waybillBean.getDest_area_name());

            etName.setFilters(new InputFilter[]{emojiFilter});
            etAddress.setFilters(new InputFilter[]{emojiFilter});
        }

        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Example: before any end point is picked, selectPoint_id is "", so checking is
                // refused. The setChecked(false) call re-enters this listener with b false, which
                // hides layout_5 and drops a transfer point before return.
                if (b && TextUtils.isEmpty(selectPoint_id)){
                    cb_1.setChecked(false);
                    showToast(waybillBean.getMain_point_name()+"已经是此路线终点，不可添加中转点!");
                    return;
                }else {
                    // A transfer is also refused when the newly picked end point has the same id
                    // as the waybill's main point.
                    if (b && waybillBean.getMain_point_id().equals(selectPoint_id)){
                        cb_1.setChecked(false);
                        showToast(contactList.get(1).getName()+"已经是此路线终点，不可添加中转点!");
                        return;
                    }
                }
                // Sent as "1" or "0". Unchecking hides layout_5 and removes a transfer already
                // in contactList, so it is not sent in point_list.
                if (b) {
                    has_extend_point = 1;
                    layout_5.setVisibility(View.VISIBLE);
                } else {
                    has_extend_point = 0;
                    layout_5.setVisibility(View.GONE);
                    if (contactList.size() >= 3) {
                        contactList.remove(2);
                    }
                }
            }
        });
    }

    /**
     * Picker positions, preset by initJsonData from fixed region names and overwritten by each
     * picker selection.
     */
    int proviceIndex;
    int cityIndex;
    @OnClick({R.id.tvName, R.id.view_4,R.id.tvEndName, R.id.tvTransfer, R.id.tv_save, R.id.tv_addr, 2131296621})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:
                showPickerView();//只用选择几级就选择几级
                break;
            case R.id.tvName:
                selectPosition=0;
                //添加网点，跳到选择网点的页面
                Intent intent2 = new Intent(this, SearchDestinationActivity.class);
                intent2.putExtra("address_idList",address_idList);
                startActivityForResult(intent2, 606);
                break;
            // No break here, so view_4 falls through to the tvEndName case and opens the search
            // screen for the end point.
            case R.id.view_4:
                selectPosition=1;
            case R.id.tvEndName:
                selectPosition=1;
                Intent intent1 = new Intent(this, SearchDestinationActivity.class);
                intent1.putExtra("address_idList",address_idList);
                startActivityForResult(intent1, 606);
                break;
            case R.id.tvTransfer:
                // The transfer pick uses slot 2; onActivityResult appends it when only start and
                // end exist.
                selectPosition=2;
                Intent intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("address_idList",address_idList);
                startActivityForResult(intent, 606);
                break;
            case R.id.tv_save:
                // A save rejected by Utils.isFastrequest(500) does nothing, before any validation
                // runs.
                if (Utils.isFastrequest(500))
                    return;
                if (contactList.size() < 2) {
                    showToast("请完善线路的起始点和终点!");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    showToast("请选择省/市/区县!");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    showToast("请输入详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入联系人!");
                    return;
                }
                // A phone or a landline is enough, and only a non-empty phone is checked for
                // format, so a landline alone passes.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) && TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToast("请输入手机号码或者电话号码");
                    return;
                }
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    showToast("输入的手机号码格式不对");
                    return;
                }
                List<String> pointList = new ArrayList<>();
                for (int i = 0; i < contactList.size(); i++) {
                    pointList.add(contactList.get(i).getPoint_id());
                }
                // Duplicate point ids collapse in the set. Example: a start and end that both have
                // id "12" give a set of size 1, below 2, and the save is refused.
                Set<String> set = new HashSet<>(pointList);
                if (set.size() < pointList.size()) {
                    showToast("同一地区不能同时存在两个物流网点!");
                    return;
                }

                JSONArray jsonLoad = new JSONArray();
                JSONObject jsonObject1;
                // The loop runs once, so loads_list always holds exactly one address object.
                for (int i = 0; i < 1; i++) {
                    jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("load_name", "");
                        // RegionId comes from the waybill destination, a picked county (or city,
                        // where it has none), or a request-707 result, whichever was set last.
                        jsonObject1.put("address_id", RegionId);
                        jsonObject1.put("address_name", tvAddress.getText().toString().trim());
                        jsonObject1.put("detailed_address", etAddress.getText().toString().trim());
                        jsonObject1.put("contacts_person", etName.getText().toString().trim());
                        jsonObject1.put("contacts_phone", etPhone.getText().toString().trim());
                        jsonObject1.put("contacts_tel", etTel.getText().toString().trim());
                        jsonObject1.put("door_photo_url", "");
                        jsonObject1.put("is_default", "0");
                        jsonLoad.put(jsonObject1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject;
                // point_type comes from the search result handling ("start", "end" or "extend") or
                // from the seeded waybill entries.
                for (int i = 0; i < contactList.size(); i++) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("point_id", contactList.get(i).getPoint_id());
                        jsonObject.put("point_name", contactList.get(i).getName());
                        jsonObject.put("address_id", contactList.get(i).getAdcode());
                        jsonObject.put("address_name", contactList.get(i).getFullname());
                        jsonObject.put("point_type", contactList.get(i).getPoint_type());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                LogUtils.d("point_list" + jsonArray.toString()
                        + "loads_list" + jsonLoad.toString()
                );
                //point_list ：物流网点列表 has_extend_point：是否包含中转点（“0”否 “1”是） deliver_id  ：运单id loads_list：装卸点列表 地址信息 json
                Map<String, String> params = new HashMap<>();
                params.put("point_list",jsonArray.toString());
                params.put("has_extend_point",has_extend_point+"");
                params.put("loads_list",jsonLoad.toString());
                params.put("deliver_id",deliver_id+"");
                mPresenter.addquick(params);
                break;
        }
    }


    /**
     * Applied to the name and detailed-address fields only when a waybill was passed in.
     */
    InputFilter emojiFilter = new InputFilter() {

        // The pattern covers two surrogate-pair emoji ranges and the U+2600–U+27FF symbol block.
        Pattern emoji = Pattern.compile(//此处加入Unicode编码集
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" discards the whole inserted chunk, so a paste that holds one matching
            // character loses all its text. Returning null keeps the input unchanged.
            if (emojiMatcher.find()) {
                showToast( "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    public void showError(String error) {
        showToast( error+"，请重新添加!");
    }

    
    /**
     * 线路添加结果
     *
     * @param response
     */
    @Override
    public void showRouteaAdd(BaseBean<RouteBean> response) {
        // Only code 1 closes the screen; any other code leaves the form open with no message from
        // this method.
        if (response.getCode() == 1) {
            showToast("线路添加成功!");
            Intent intent=new Intent();
            // The caller receives the created route under "RouteBean" together with RESULT_OK.
            intent.putExtra("RouteBean",response.getData());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    public void showPonitList(BaseBean<NetDotBean> response) {
    }

    public void showRoute(BaseBean<String> response) {
    }

    public void showContent(BaseBean<MineRouteBean> response) {

    }

    private String RegionId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 606) {//搜索网点
                if (data.getSerializableExtra("contact")!=null){
                    Contact contact = (Contact) data.getSerializableExtra("contact");
                    if (selectPosition==0) {
                        //起点
                        contact.setPoint_type("start");
                        // Overwrites slot 0 or 1, which the waybill seeding filled, so the start
                        // and end always stay in their positions.
                        contactList.set(selectPosition,contact);
                        tvName.setText(contact.getName());
                    }else if (selectPosition==1){
                        //当前终点
                        contact.setPoint_type("end");
                        // Recording the id here is what later lets the transfer checkbox be
                        // checked.
                        selectPoint_id=contact.getPoint_id();
                        contactList.set(selectPosition,contact);
                        tvEndName.setText(contact.getName());
                    }else {
                        //经由点
                        contact.setPoint_type("extend");
                        // A second transfer pick replaces slot 2 instead of adding a fourth point.
                        if (contactList.size()>=3) {
                            contactList.set(selectPosition, contact);
                        }else {
                            contactList.add(contact);
                        }
                        tvTransfer.setText(contact.getName());
                    }
                }
            } else if (requestCode == 707) {//搜索地址
                // A missing Intent or an empty address_id leaves the current address and RegionId
                // unchanged.
                if (data == null || TextUtils.isEmpty(data.getStringExtra("address_id")))
                    return;
                tvAddress.setText(data.getStringExtra("address"));
                etAddress.setText(data.getStringExtra("addressDetail"));
                RegionId = data.getStringExtra("address_id");
                LogUtils.d("RegionId" + RegionId);
            }
        }
    }

    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        // Indices index the parallel lists that initJsonData builds: options2Items[province][city]
        // and options3Items[province][city][county].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                // With options3 below 0 there is no county level. The text then shows only
                // province and city, and RegionId is the city's.
                if (options3 >= 0) {
                    // The display text concatenates region names with no separator.
                    tx = options1Items.get(options1).getRegionName() + options2Items.get(options1).get(options2).getRegionName() + options3Items.get(options1).get(options2).get(options3).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = options3;
                } else {
                    tx = options1Items.get(options1).getRegionName() + options2Items.get(options1).get(options2).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                }
                tvAddress.setText(tx);
                // Example: picking (2, 0, -1) shows only province and city and stores the city's
                // region id; with options3 = 4 it stores that county's id.
                if (options3 >= 0)
                    RegionId = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                else
                    RegionId = options2Items.get(options1).get(options2).getRegionId() + "";
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists must align index for index; initJsonData keeps each city's county list
        // in the position of that city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    int countyIndex = 0;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Builds the picker's second and third levels in parallel with the province list and presets
     * proviceIndex, cityIndex and countyIndex from fixed region names.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            if ("浙江省".equals(jsonBean.get(i).getPickerViewText())) {
                proviceIndex = i;
            }
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                if ("金华市".equals(jsonBean.get(i).getDistricts().get(c).getPickerViewText())) {
                    cityIndex = c;
                }
                cityItemsBean CityName = jsonBean.get(i).getDistricts().get(c);
                CityList.add(CityName);//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空对象，防止三个选项长度不匹配造成崩溃

                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    // A null county entry becomes an empty bean, so positions in City_AreaList
                    // still match the source list.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) == null || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                        countyIndex = 0;
                    } else {
                        if ("义乌市".equals(jsonBean.get(i).getDistricts().get(c).getDistricts().get(d).getPickerViewText())) {
                            countyIndex = d;
                        }
                        areaItemsBean AreaName = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(1);

    }

    /**
     * Each array element is converted separately through Gson. Any exception, including an element
     * that is not an object, stops parsing and returns only the provinces read so far, which can
     * be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the parse task if it is still pending when the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }
}
