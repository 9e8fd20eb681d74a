/*
 * Profile screen that loads the user's details on every resume and edits the address. showResult
 * fills the views, and its isReal value decides whether the address section is shown. A worker
 * thread parses a bundled province.json into three index-aligned region lists. A main-thread
 * Handler then swaps those lists into the fields, and the address row opens its picker only after
 * that. A pick stores region IDs in province, city and area and shows the joined names in
 * tvCompany. The confirm button sends these with the detail text to personalEdit, and a success
 * code toasts and closes the screen.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.XCRoundRectImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class MineinfoActivity extends BaseActivity<MinePresenter> implements MineContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvRen)
    TextView tvRen;
    @BindView(R.id.tvStauts)
    TextView tvStauts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.iv_head)
    XCRoundRectImageView iv_head;
    @BindView(R.id.layoutDetail)
    RelativeLayout layoutDetail;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;

    /**
     * Null until a showResult with code 1; it is passed as-is to the head and nickname screens.
     */
    UserInfo userInfo = null;
    /**
     * Mirrors userInfo.getIsReal(): 0 when that is 0, and 1 for any other value.
     */
    private int is_auth =0;

    /**
     * Created during construction on the main thread, so posted Runnables run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * These three lists are aligned by index. For example, options2Items.get(i) lists the cities
     * of province i, and options3Items.get(i).get(c) lists the areas of city c. All are empty
     * until the loader publishes them.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();
    /**
     * Holds the region ID of the deepest level picked: the area if there is one, otherwise the
     * city.
     */
    private String address_id="";

    /**
     * Region IDs kept as strings. They are seeded from the server profile and overwritten by a
     * picker selection, then sent unchanged by the confirm button.
     */
    private String province = "";
    private String city = "";
    private String area = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("个人资料");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Parsing the asset file runs off the main thread; results reach the fields only through
        // mHandler.
        new Thread(runnable).start();

        // Only the values 1 and 2 set the label; any other stored value leaves the layout's
        // default text.
        if(1 ==SPUtils.getInt(this,"role_lawyer")){
            tvRole.setText("当事人");
        }
        else if (2 == SPUtils.getInt(this,"role_lawyer")){
            tvRole.setText("律师");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in screens opened from here, such as nickname
        // or authentication, appear on return.
        mPresenter.personalDetail();
    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {
        // Codes other than 1 leave every view and field as it was.
        if (1 == b.getCode()) {
            userInfo = b.getContent();

            tvUsername.setText(userInfo.getNickName());

            // With isReal 0, the address row and detail field are hidden, so the picker and
            // confirm path are out of reach. Any other value shows them and puts the real name in
            // the status label.
            if(userInfo.getIsReal() == 0){
                tvStauts.setText("未认证");
                tvRen.setVisibility(View.GONE);
                layout_address.setVisibility(View.GONE);
                layoutDetail.setVisibility(View.GONE);
                is_auth =0;
            }else {
                is_auth =1;
                layout_address.setVisibility(View.VISIBLE);
                layoutDetail.setVisibility(View.VISIBLE);
                tvRen.setVisibility(View.VISIBLE);
                tvStauts.setText(userInfo.getName());

            }
            if(!TextUtils.isEmpty(userInfo.getMobile())){
                tvPhone.setText(userInfo.getMobile());

            }else{
                // When the profile has no mobile number, the phone stored at login is shown
                // instead.
                tvPhone.setText(SPUtils.getString(this,"login_phone"));
            }
            // Seeding the IDs from the profile means confirming without re-picking sends the
            // existing region back unchanged.
            province = userInfo.getProvince();
            city = userInfo.getCity();
            area = userInfo.getArea();
            etDetail.setText(userInfo.getAddress());
            // Puts the cursor after the existing text.
            etDetail.setSelection(userInfo.getAddress().length());

            tvCompany.setText(Utils.getFilterNull(userInfo.getAddStr()));

            ImageLoader.load(this, userInfo.getHeadPic(), iv_head);
        }
    }

    @OnClick({R.id.layout_renz, R.id.layout_head, R.id.layout_nick, R.id.layout_address, R.id.layoutConfrim})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_renz:
                // Does nothing until a successful showResult has set userInfo.
                if (userInfo != null && userInfo.getIsReal() == 0) {
                    intent = new Intent(this, NameAuthenActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            case R.id.layout_head:
                intent = new Intent(this, ImageEnlargeActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.layout_nick:
                intent = new Intent(this, NikeNameActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.layout_address:
                // Taps within 1500 ms of a previous one are dropped.
                if (Utils.isFastrequest(1500L))
                    return;

                // The lists are built on the worker thread and published on the UI thread. Until
                // options3Items has entries, this click does nothing.
                if(options3Items.size()>0){
                    if (options3Items.size() > 0) {
                        Utils.hideSoftKeyboard(this);
                        showPickerView();
                    }
                }
                break;
            case R.id.layoutConfrim:
                // Sends the trimmed detail text, the three region IDs and tvCompany's text (the
                // joined region names), with empty strings in the other three slots.
                mPresenter.personalEdit("","",etDetail.getText().toString().trim(), province,city,area,tvCompany.getText().toString().trim(),"");
                break;
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = "";

                // options3 is negative when there is no third-level selection. In that case area
                // is cleared.
                if(options3>=0){

                    // Example: picking indexes 0, 1 and 2 sets province to the ID of province 0,
                    // city to the ID of its city 1, and area to the ID of that city's area 2. The
                    // address becomes the three names joined as "P-C-A".
                    province = options1Items.get(options1).getRegionId()+"";
                    city = options2Items.get(options1).get(option2).getRegionId()+"";
                    area = options3Items.get(options1).get(option2).get(options3).getRegionId()+"";

                    address = options1Items.get(options1).getRegionName() + "-"
                            + options2Items.get(options1).get(option2).getRegionName() + "-"
                            + options3Items.get(options1).get(option2).get(options3).getRegionName();
                } else {
                    // A two-level pick clears area and shows only "Province-City".
                    province = options1Items.get(options1).getRegionId()+"";
                    city = options2Items.get(options1).get(option2).getRegionId()+"";
                    area = "";
                    address = options1Items.get(options1).getRegionName() + "-"
                            + options2Items.get(options1).get(option2).getRegionName();
                }
                tvCompany.setText(address);
                if(options3>=0){
                    address_id= options3Items.get(options1).get(option2).get(options3).getRegionId()+"";
                } else {
                    address_id= options2Items.get(options1).get(option2).getRegionId()+"";
                }

            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker reads the three lists by the same indexes, which is why the loader adds
        // exactly one area list per city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData returns an empty or partial list when parsing fails. With an empty list,
        // options3Items stays empty and the address row never opens the picker.
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     */
        final ArrayList<ArrayList<cityItemsBean>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<areaItemsBean>>> items3 = new ArrayList<>();

        // For each province i, CityList and Province_AreaList are built side by side, so their
        // positions match city by city.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第2级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                cityItemsBean CityName = jsonBean.get(i).getDistricts().get(c);
                CityList.add(CityName);//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据，添加空对象，防止数据为null 导致三个选项长度不匹配造成崩溃
                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    // A null area entry is replaced by an empty areaItemsBean instead of being
                    // skipped, so later area indexes keep their positions.
                    if(jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) != null && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0){
                        areaItemsBean AreaName = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    } else {
                        City_AreaList.add(new areaItemsBean());
                    }
                }

                    // Added once per city even when that city has no areas, keeping the third
                    // level the same shape as the second.
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据

            }

            items2.add(CityList);
            items3.add(Province_AreaList);
    }

    // All three lists are complete before this post. They are assigned together on the UI thread,
    // where the click handler reads them.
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
     * Started on a plain Thread in initEventAndData; it is not posted to mHandler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };
    /**
     * Each element of the JSON array is converted by Gson on its own. If any step throws, the
     * stack trace is printed and the entries parsed so far are returned.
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
    public void showContent(BaseBean<OSSBean> b) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void showString(BaseBean<String> b) {
        // Only code 1 toasts and closes; otherwise the screen stays open with its edits.
        if (1 ==b.getCode()) {
            showToast("地址修改成功!");
            finish();
        }
    }

    @Override
    public void showImg(String imgUrl) {

    }
}
