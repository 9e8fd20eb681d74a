/*
 * Drives a form for creating a consignee address or adding or editing a network point, with a
 * three-level region picker and three photo slots. On start the form reads the "type" and optional
 * "bean" extras, fills the fields from a bean when one is given, and posts the parsing of
 * province.json into the three picker lists. Photos come back through onActivityResult, are
 * uploaded by the presenter, and return via showImg. That callback reads the stored request code
 * to pick the slot. Save validates the fields, builds a parameter map, and calls getData for a new
 * point or pointSave for an edited one. showPonitList closes the screen with RESULT_OK when the
 * server answers with code 1.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.NetDotPresenter;
import com.telvefen.helper.presenter.contract.NetDotContract;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Acts as the NetDotContract view. The presenter is injected in initInject and reached as
 * mPresenter for creating, saving and uploading.
 */
public class EstablishAddressActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View {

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
    @BindView(R.id.etpointName)
    EditText etpointName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ivUrl)
    ImageView ivUrl;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.ivUrl2)
    ImageView ivUrl2;
    @BindView(R.id.ivUrl3)
    ImageView ivUrl3;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;

    @BindView(R.id.layoutCopy)
    LinearLayout layoutCopy;

    /**
     * Region id sent as address_id. It is set together with the region text by the bean, the
     * picker and result 707.
     */
    private String RegionId;
    /**
     * Request code of the latest activity result. showImg reads it to decide which photo slot an
     * uploaded path fills.
     */
    private int requeCode;
    private int reltCode;
    private String point_name;
    @BindView(R.id.ivPic1)
    ImageView ivPic1;
    @BindView(R.id.ivPic3)
    ImageView ivPic3;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;
    PopwIcon iconPopw;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    /**
     * Created with the activity, so posted runnables run on the main thread.
     */
    private Handler mHandler = new Handler();


    /**
     * Non-null only in edit mode. It switches the save call to pointSave with point_id and picks
     * the success toast.
     */
    RouteBean routeBean = null;
    /**
     * Picker data indexed in parallel: options2Items.get(p) holds province p's cities and
     * options3Items.get(p).get(c) holds city c's areas.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();
    /**
     * Uploaded photo paths for the door, licence front and licence back. An empty string means no
     * photo, and save sends them as they are.
     */
    private String door_photo_url = "";
    private String bscard_f = "";
    private String bscard_b = "";

    private int type = 0;//0 新建收货人地址   其他 添加网点

    @Override
    protected void initEventAndData() {

        // A missing extra defaults to 0, the consignee-address mode. Any other value relabels the
        // form for a network point and hides layoutCopy.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("新建收货人地址");
        } else {
            tvTitle.setText("添加网点");
            tv_1.setText("网点联系人");
            tv_4.setText("所在地区");
            layoutCopy.setVisibility(View.GONE);
        }
        // imgList must hold exactly three slots (0 door, 1 licence front, 2 licence back) before
        // any set() call below or in showImg, or set() would throw.
        imgList.add("");
        imgList.add("");
        imgList.add("");
        // setFilters replaces any filters already on these fields. The phone fields get no emoji
        // filter.
        etAddress.setFilters(new InputFilter[]{emojiFilter});
        etpointName.setFilters(new InputFilter[]{emojiFilter});
        etName.setFilters(new InputFilter[]{emojiFilter});


        // A "bean" extra means editing an existing point and overrides the title set from type.
        // Each non-empty photo URL fills its slot and swaps the placeholder for the delete icon.
        if (getIntent().getSerializableExtra("bean") != null) {//修改网点
            routeBean = (RouteBean) getIntent().getSerializableExtra("bean");
            tvTitle.setText("修改网点");

            tvAddress.setText(routeBean.getAddress_name());
            etName.setText(routeBean.getContacts_person());
            etTel.setText(routeBean.getContacts_tel());
            etPhone.setText(routeBean.getContacts_phone());
            point_name = routeBean.getPoint_name();
            etpointName.setText(routeBean.getPoint_name());
            etAddress.setText(routeBean.getDetailed_address());
            RegionId = routeBean.getAddress_id();
            if (!TextUtils.isEmpty(routeBean.getDoor_photo_url())) {
                door_photo_url = routeBean.getDoor_photo_url();
                layout_1.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);

                imgList.set(0, door_photo_url);//门头截图
                ImageLoader.load(this, routeBean.getDoor_photo_url(), ivUrl);
            }
            if (!TextUtils.isEmpty(routeBean.getBscard_f())) {
                bscard_f = routeBean.getBscard_f();
                layout_2.setVisibility(View.GONE);
                iv_delete2.setVisibility(View.VISIBLE);

                imgList.set(1, bscard_f);
                ImageLoader.load(this, routeBean.getBscard_f(), ivUrl2);
            }

            if (!TextUtils.isEmpty(routeBean.getBscard_b())) {
                bscard_b = routeBean.getBscard_b();
                layout_3.setVisibility(View.GONE);
                iv_delete3.setVisibility(View.VISIBLE);

                imgList.set(2, bscard_b);
                ImageLoader.load(this, routeBean.getBscard_b(), ivUrl3);
            }
        }

        // Parsing is posted instead of run inline, so the form is laid out first. onDestroy
        // removes the runnable if it has not yet run.
        mHandler.post(mRunnable);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves when Utils.isFastrequest(500) returns true, so a quick second tap does
                // not open another picker.
                if (Utils.isFastrequest(500)) return;
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the decor view's window token so it does not cover
                // the picker.
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                showPickerView();
            }
        });
    }


    @Override
    public void showImg(String path) {
        // An empty path leaves every slot unchanged. Codes 111 and 112 fill the door slot, 113 and
        // 115 the licence front, and 114 and 116 the licence back. Any other code is ignored.
        if (!TextUtils.isEmpty(path)) {
            if (requeCode == 112) {//门头
                door_photo_url = path;
                ImageLoader.load(this, path, ivUrl);
                layout_1.setVisibility(View.GONE);
                imgList.set(0, door_photo_url);//门头截图
                iv_delete.setVisibility(View.VISIBLE);
            } else if (requeCode == 111) {//门头
                door_photo_url = path;
                ImageLoader.load(this, path, ivUrl);
                layout_1.setVisibility(View.GONE);
                imgList.set(0, door_photo_url);//门头截图
                iv_delete.setVisibility(View.VISIBLE);
            }
            //正面照
            else if (requeCode == 113) {
                bscard_f = path;
                ImageLoader.load(this, path, ivUrl2);
                layout_2.setVisibility(View.GONE);
                imgList.set(1, bscard_f);//营业执照正面
                iv_delete2.setVisibility(View.VISIBLE);
            }
            //正面照
            else if (requeCode == 115) {
                bscard_f = path;
                ImageLoader.load(this, path, ivUrl2);
                layout_2.setVisibility(View.GONE);
                imgList.set(1, bscard_f);//营业执照正面
                iv_delete2.setVisibility(View.VISIBLE);
            }
            else if (requeCode == 114) {
                bscard_b = path;
                ImageLoader.load(this, path, ivUrl3);
                layout_3.setVisibility(View.GONE);
                imgList.set(2, bscard_b);//营业执照反面
                iv_delete3.setVisibility(View.VISIBLE);
            }
            //反面照
            else if (requeCode == 116) {
                bscard_b = path;
                ImageLoader.load(this, path, ivUrl3);
                layout_3.setVisibility(View.GONE);
                imgList.set(2, bscard_b);//营业执照反面
                iv_delete3.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void showResult(BaseBean<String> baseBean) {
    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        // Only code 1 counts as success. Any other code leaves the form open with no message from
        // this method.
        if (1 == baseBean.getCode()) {//1 成功
            if (routeBean != null) {
                showToast("网点修改成功!");
            } else {
                showToast("网点添加成功!");
            }
            Intent intent = new Intent();
            // The caller gets RESULT_OK with an empty intent and can then reload its list.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.layoutIv2, R.id.tv_save, R.id.layoutIv3, R.id.layoutIv, R.id.iv_delete
            , R.id.iv_delete2, R.id.iv_delete3, R.id.ivPic1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each delete clears the URL and its imgList slot and shows the placeholder again. A
            // later save then sends an empty string for that photo.
            case R.id.iv_delete://门头照片
                door_photo_url = "";
                imgList.set(0, "");
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivUrl.setImageResource(R.drawable.shape_gray_1);
                break;
            case R.id.iv_delete2://营业执照正面
                bscard_f = "";
                imgList.set(1, "");
                iv_delete2.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                ivUrl2.setImageResource(R.drawable.shape_gray_1);
                break;
            case R.id.iv_delete3://营业执照反面
                bscard_b = "";
                imgList.set(2, "");
                iv_delete3.setVisibility(View.GONE);
                layout_3.setVisibility(View.VISIBLE);
                ivUrl3.setImageResource(R.drawable.shape_gray_1);
                break;
            // With a photo present, a tap opens the viewer on every non-empty photo, starting at
            // the first. Without one it opens PopwIcon, whose second argument is this slot's
            // index.
            case R.id.layoutIv://门头照片
                if (!TextUtils.isEmpty(door_photo_url)) {
                    lookBigImg(imgList);
                } else {
                    showToast("请横屏拍照!");
                    iconPopw = new PopwIcon(this, 0);
                    iconPopw.showView(view);
                }
                break;
            case R.id.layoutIv2://正面照
                if (!TextUtils.isEmpty(bscard_f)) {
                    lookBigImg(imgList);
                } else {
                    showToast("请横屏拍照!");
                    iconPopw = new PopwIcon(this, 1);
                    iconPopw.showView(view);
                }
                break;
            case R.id.layoutIv3:
                if (!TextUtils.isEmpty(bscard_b)) {
                    lookBigImg(imgList);
                } else {
                    showToast("请横屏拍照!");
                    iconPopw = new PopwIcon(this, 2);
                    iconPopw.showView(view);
                }
                //拍摄营业执照反面 选择图片
                break;
            case R.id.tv_save:
                // Leaves when Utils.isFastrequest(1000) returns true, which guards against double
                // submission.
                if (Utils.isFastrequest(1000)) return;
                // Checks run in a fixed order and stop at the first failure: contact name, then
                // mobile or landline, then mobile format, then detail address, then region, then
                // detail length.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("网点联系人不能为空");
                    return;
                }
                // The region and detail-address checks run once a mobile or landline is given. A
                // given mobile also has its format checked first.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) && TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToast("请输入手机号码或者电话号码");
                    return;
                } else if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    // A landline alone skips format checking. For example, an empty mobile with a
                    // landline present passes straight to the address checks.
                    if (!Utils.isMobileNO(etPhone.getText().toString().trim())) {
                        showToast("输入的手机号码格式不对");
                        return;
                    }
                }
                {
                    if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        showToast("详细地址不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                        showToast("所在地区不能为空");
                        return;
                    }
                    // The length is taken before trimming, so spaces count. "abcd" is rejected,
                    // while "  abc " (six characters) passes.
                    if (etAddress.getText().toString().length() < 5) {
                        showToast("详细地址不能少于5个字");
                        return;
                    }

                }
                Map<String, String> params = new HashMap<>();
                /**
                 * 如果网点名称不填，则默认为所在地区
                 */
                if (TextUtils.isEmpty(etpointName.getText().toString().trim())) {
                    // With an empty point name, the trimmed region text becomes the name. For
                    // example, region "A-B-C" gives point_name "A-B-C".
                    point_name = tvAddress.getText().toString().trim();
                } else {
                    point_name = etpointName.getText().toString().trim();
                }
                params.put("point_name", point_name);
                // Country id and name are fixed for every request.
                params.put("country_id", "1");
                params.put("country", "中国");
                params.put("address_id", RegionId);
                params.put("address_name", tvAddress.getText().toString().trim());
                params.put("detailed_address", etAddress.getText().toString().trim());
                params.put("contacts_person", etName.getText().toString().trim());
                params.put("contacts_phone", etPhone.getText().toString().trim());
                // A blank landline is sent as an empty string, so the key is always present.
                if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    params.put("contacts_tel", etTel.getText().toString().trim());
                } else {
                    params.put("contacts_tel", "");
                }
                // Coordinates stay "0" unless result 707 supplied a positive latitude.
                params.put("c_latitude", "" + c_latitude);
                params.put("c_longitude", "" + c_longitude);

                params.put("door_photo_url", door_photo_url);
                params.put("bscard_f", bscard_f);
                params.put("bscard_b", bscard_b);

                // Without a bean the point is created through getData. With one, point_id is added
                // and pointSave updates that point.
                if (routeBean == null) {
                    mPresenter.getData(params);
                } else {
                    params.put("point_id", routeBean.getPoint_id());
                    mPresenter.pointSave(params);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = "";
        // Both codes are stored before branching. showImg relies on requeCode once the upload
        // returns.
        requeCode = requestCode;
        reltCode = resultCode;
        // Request 707 returns a chosen address. It is applied only when address_id is non-empty,
        // and the method returns before the photo handling.
        if (requestCode == 707) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("address_id"))) {
                tvAddress.setText(data.getStringExtra("address"));
                etAddress.setText(data.getStringExtra("addressDetail"));
                RegionId = data.getStringExtra("address_id");
                // The saved "latitude" string is the default when the extra is missing.
                // Coordinates are stored only when the latitude is above 0, and then both come
                // from the extras with saved defaults.
                if (data.getDoubleExtra("lat", Double.parseDouble(SPUtils.getString(this, "latitude"))) > 0) {
                    c_latitude = data.getDoubleExtra("lat", Double.parseDouble(SPUtils.getString(this, "latitude"))) + "";
                    c_longitude = data.getDoubleExtra("lon", Double.parseDouble(SPUtils.getString(this, "longitude"))) + "";
                }
                LogUtils.d("RegionId" + RegionId);
            }
            return;
        } else {
            // A picker result supplies the URL in its extras. A RESULT_OK result then takes the
            // camera photo path, replacing any picker URL read just before.
            if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
                Bundle bundle = data.getExtras();
                url = bundle.getString(PhotoPickerActivity.URL);
            }
            if (resultCode == RESULT_OK) {
                url = CameraUtil.getInstance().getPhotoPath();
            }
            // Only a non-empty path is uploaded. The presenter's upload result later arrives in
            // showImg.
            if (!TextUtils.isEmpty(url)) {
                mPresenter.upLoad(UploadFile.upLoad(url));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending parse if the activity ends before it runs.
        mHandler.removeCallbacks(mRunnable);
    }

    //弹出选择器
    private void showPickerView() {
        // The listener turns the three selected positions into a "province-city-area" text and a
        // RegionId from the deepest chosen level. For example, positions 2, 0, 5 give area 5's id,
        // and 2, 0, -1 give city 0's id.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A negative options3 means the chosen city has no third level. RegionId is then
                // the city's.
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName() + "-" + options2Items.get(options1).get(options2).getRegionName() + "-" + options3Items.get(options1).get(options2).get(options3).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = options3;
                } else {
                    tx = options1Items.get(options1).getRegionName() + "-" + options2Items.get(options1).get(options2).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = 0;
                }
                tvAddress.setText(tx);
                // RegionId follows the same options3 test as the text, so the id always matches
                // the deepest level shown.
                if (options3 >= 0) {
                    RegionId = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    RegionId = options2Items.get(options1).get(options2).getRegionId() + "";
                }

            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must stay index-aligned, which initJsonData builds them to be.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // If parsing fails, jsonBean keeps only the entries read so far, and the loops below then
        // build lists of that size.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的Javabean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // The fixed names below only set proviceIndex, cityIndex and countyIndex to the matching
        // positions. They do not change the lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            if ("浙江省".equals(jsonBean.get(i).getPickerViewText())) {
                proviceIndex = i;
            }

            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one area list to Province_AreaList. A city with no districts still
            // gets a list, which stays empty.
            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                if ("金华市".equals(jsonBean.get(i).getDistricts().get(c).getPickerViewText())) {
                    cityIndex = c;
                }
                //如果无地区数据，添加空实体，防止数据为null 导致三个选项长度不匹配造成崩溃
                for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {//该城市对应地区所有数据
                    // A null area entry is replaced by an empty areaItemsBean, so its index keeps
                    // its place in the third-level list.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) == null
                            || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                        countyIndex = 0;
                    } else {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));
                        if ("义乌市".equals(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a).getPickerViewText())) {
                            countyIndex = a;
                        }
                    }

                }

                // Adding this list for every city keeps options3Items.get(p).get(c) aligned with
                // options2Items.get(p).get(c).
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
     * Expects a JSON array of objects and converts each one with Gson.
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
            // Any failure, such as bad JSON or a non-object element, ends the loop. The method
            // then returns the entries parsed so far, or an empty list.
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Checks each inserted chunk against the pattern's character ranges.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" drops the whole inserted chunk. Pasting three characters of which one
            // matches inserts none of them.
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            // Null tells the framework to keep the input as typed.
            return null;
        }
    };
    /**
     * Set by initJsonData's fixed-name matches and by each picker selection. With no third level,
     * countyIndex is reset to 0.
     */
    int proviceIndex = 0;
    int cityIndex = 0;
    int countyIndex = 0;

    /**
     * Runs initJsonData once, when posted from initEventAndData.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };
    /**
     * Filled with three empty slots in initEventAndData. It is updated by showImg, the bean fill
     * and the delete buttons.
     */
    ArrayList<String> imgList = new ArrayList<>();
    /**
     * Kept as strings because they go straight into the request map.
     */
    private String c_longitude = "0";
    private String c_latitude = "0";


    /**
     * The viewer gets only the non-empty paths and always opens at position 0. With only the back
     * photo set, for example, it shows that single image.
     */
    public void lookBigImg(ArrayList<String> mlist) {//查看大图
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            }
        }
        // Opens ImagePagerActivity with numbering and download shown, the "pictureviewer" download
        // path, and the launcher icon as placeholder.
        PictureConfig config = (new PictureConfig.Builder()).setListData(list).setPosition(0).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.ic_launcher).build();
        ImagePagerActivity.startActivity(this, config);
    }
}
