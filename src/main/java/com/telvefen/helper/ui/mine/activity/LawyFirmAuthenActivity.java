/*
 * Collects and submits a law-firm or institution settlement form: text fields, a region picked
 * from a three-level picker, and two images plus an optional head image uploaded to OSS. Startup
 * does four things: it parses the region JSON on a worker thread, loads existing details when a
 * firmid extra is given, requests OSS credentials, and seeds the two-slot image list. Picked or
 * captured images return through onActivityResult, which previews them at once and uploads them.
 * The upload callbacks store the resulting URLs in CDpositive, CDside or head_url. The submit
 * click validates these fields and hands them to the presenter, whose replies arrive in
 * showContent, showBean and showString.
 */
package com.telvefen.helper.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * 描述:律所认证
 */
public class LawyFirmAuthenActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.ivPositiveOrg)
    ImageView ivPositiveOrg;
    @BindView(R.id.ivPositive2)
    ImageView ivPositive2;

    @BindView(R.id.layout_org)
    LinearLayout layout_org;
    @BindView(R.id.layoutLaywer)
    LinearLayout layoutLaywer;
    @BindView(R.id.layoutPositive)
    LinearLayout layoutPositive;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPeopleName)
    EditText etPeopleName;
    @BindView(R.id.etMomo)
    EditText etMomo;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_)
    TextView tv_;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;


    @BindView(R.id.tv_7)
    TextView tv_7;

    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    @BindView(R.id.iv_deleteOrg)
    ImageView iv_deleteOrg;
    @BindView(R.id.tvAdDetail)
    EditText tvAdDetail;

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etFirmName)
    EditText etFirmName;
    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.tv_code)
    TextView tv_code;


    /**
     * CDpositive holds the URL submitted as the licence image and CDside the URL submitted as the
     * image picture; both must be non-empty to submit, and both are cleared by the delete buttons.
     */
    private String CDpositive = "", CDside = "";
    /**
     * Two slots, index 0 mirroring CDpositive and index 1 mirroring CDside; set(0) and set(1) rely
     * on the two empty strings added at the end of initEventAndData.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Picker levels kept index-aligned: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(j) lists the areas of city j in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    /**
     * "1" selects the law-firm labels and any other value selects the institution labels; the
     * value is also sent as-is to agencyEdit.
     */
    private String type = "1";
    /**
     * Region ids as strings, written only by the picker callback; area is empty when the picker
     * reports no third-level selection.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Created during field initialisation on the thread that builds the activity, so Runnables
     * posted to it from the worker thread run there.
     */
    private Handler mHandler = new Handler();
    PopwIcon iconPopw;
    /**
     * Object key for the latest upload, rebuilt on each image result from a timestamp with
     * one-second resolution.
     */
    private String fileName = "";
    /**
     * OSS URL of the head image, set by the upload callback for any request code other than 111,
     * 112, 113 and 115.
     */
    private String head_url = "";
    /**
     * Empty means a new entry; it is filled from the intent extra or overwritten with the id
     * returned in showBean, and is always passed to agencyEdit.
     */
    private String firmid = "";
    private OSS oss = null;// 客户端访问对象OSS

    /**
     * Stays null until showContent receives code 1; while null, onActivityResult only shows a
     * toast and uploads nothing.
     */
    private OSSBean ossBean = null;
    /**
     * Set from each onActivityResult call before the preview branch reads it.
     */
    private int requeCode;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawfrim_authen;
    }

    /**
     * Order matters here: the region load starts first, then the type extra is read before the
     * labels are chosen, and imgList is seeded last.
     */
    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        new Thread(mRunnable).start();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }

        layoutLaywer.setVisibility(View.GONE);//律师类型
        // agencyDetail runs only when a firmid extra is present; its reply is handled by showBean.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("firmid"))) {
            firmid = getIntent().getStringExtra("firmid");
            mPresenter.agencyDetail(firmid);//更新资料
        }
        // Type "1" keeps the layout's own law-firm texts and only renames the button, title and
        // picture label; every other type relabels the fields for an institution and shows
        // layout_org.
        if ("1".equals(type)) {
            tv_comfirm.setText("提交");
            tvTitle.setText("律所入驻");
            tv_.setText("律所形象图");
        } else {
            tv_comfirm.setText("提交");
            tvTitle.setText("机构入驻");
            tv_1.setText("机构名称");
            tv_6.setText("机构详细地址");
            tv_7.setText("机构简介");
            tv_.setText("机构形象图");
            tv_comfirm.setText("确定提交");
            tv_code.setText("信用代码");

            etMomo.setHint("详细的简介有助于用户了解机构的专业性(20-120字)");
            layoutLaywer.setVisibility(View.GONE);
            layout_org.setVisibility(View.VISIBLE);
        }
        // The OSS client can only be built after this request succeeds, so uploads picked before
        // the reply arrives are skipped.
        mPresenter.getOss();

        imgList.add("");
        imgList.add("");
    }

    /**
     * Builds the OSS client from the temporary access key, secret and security token in the reply,
     * using the endpoint it names; replies with any other code leave oss and ossBean untouched.
     */
    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {
        if (1 == baseBean.getCode()) {
            ossBean = baseBean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);

        }
    }

    /**
     * One handler for all bound clicks. Delete buttons reset a slot and its placeholder, image
     * areas open a PopwIcon anchored at the clicked view, and tv_comfirm validates and submits.
     */
    @OnClick({R.id.ivPositive2, R.id.ivPositiveOrg, R.id.iv_delete, R.id.layoutNegative, R.id.layoutPositive, R.id.layoutAddress, R.id.layout_head, R.id.ivNegative, R.id.iv_delete3,
            R.id.tv_comfirm, R.id.iv_delete2, R.id.iv_deleteOrg
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_delete and iv_delete3 both empty slot 0 and CDpositive, so either one blocks
            // submission until a licence image is uploaded again.
            case R.id.iv_delete:
                CDpositive = "";
                imgList.set(0, "");
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivPositive.setImageResource(R.drawable.sfzzm);
                break;
            // iv_delete2 and iv_deleteOrg both empty slot 1 and CDside.
            case R.id.iv_delete2:
                CDside = "";
                imgList.set(1, "");
                iv_delete2.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                ivNegative.setImageResource(R.drawable.svfzfm);
                break;
            case R.id.iv_delete3:
                CDpositive = "";
                imgList.set(0, "");
                iv_delete3.setVisibility(View.GONE);
                ivPositive2.setImageResource(R.drawable.org_renz);
                break;
            case R.id.iv_deleteOrg:
                CDside = "";
                imgList.set(1, "");
                iv_deleteOrg.setVisibility(View.GONE);
                ivPositiveOrg.setImageResource(R.drawable.icon_banner);
                break;
            case R.id.layout_head:
                //头像
                iconPopw = new PopwIcon(this, 3);
                iconPopw.showView(view);
                break;
            case R.id.layoutAddress:
                // Returns early when Utils.isFastrequest(1500) is true; the picker opens only
                // after the worker thread has published the region lists, so a tap before that
                // does nothing.
                if (Utils.isFastrequest(1500))
                    return;
                if (options3Items.size() > 0) {
                    Utils.hideSoftKeyboard(this);
                    showPickerView();
                }
                break;
            case R.id.layoutNegative:
                iconPopw = new PopwIcon(this, 1);
                iconPopw.showView(view);
                break;
            case R.id.ivPositive2:
            case R.id.layoutPositive:
                //拍照
                iconPopw = new PopwIcon(this, 4);
                iconPopw.showView(view);
                break;
            case R.id.ivPositiveOrg:
                iconPopw = new PopwIcon(this, 1);
                iconPopw.showView(view);
                break;
            // Checks run in a fixed order and stop at the first failure with its own toast:
            // licence image, image picture, name, legal person, phone, code, region, detailed
            // address. The memo is never checked.
            case R.id.tv_comfirm:
                //提交认证
                if (TextUtils.isEmpty(CDpositive)) {
                    showToast("请上传执业许可证!");
                    return;
                }
                if (TextUtils.isEmpty(CDside)) {
                    showToast("请上传形象图!");
                    return;
                }
                if (TextUtils.isEmpty(etFirmName.getText().toString().trim())) {
                    showToast("请输入律所名称!");
                    return;
                }

                if (TextUtils.isEmpty(etPeopleName.getText().toString().trim())) {
                    showToast("请输入律所法人真实姓名!");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("请输入律所联系电话!");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入律所代码!");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    showToast("请选择律所所在地区!");
                    return;
                }

                if (TextUtils.isEmpty(tvAdDetail.getText().toString().trim())) {
                    showToast("请输入律所详细地址!");
                    return;
                }

                LogUtils.d("CDpositive" + CDpositive + "CDside" + CDside);
                // agencyEdit takes its arguments by position, so CDside comes before the phone and
                // CDpositive after the memo; reordering them here would send the images to the
                // wrong fields.
                mPresenter.agencyEdit(firmid, type, etFirmName.getText().toString().trim(), etCode.getText().toString().trim(), etPeopleName.getText().toString().trim(),
                        province, tvAdDetail.getText().toString().trim(), CDside, etPhone.getText().toString().trim(),
                        etMomo.getText().toString().trim(), CDpositive, city, area, tvAddress.getText().toString().trim(), head_url);
                break;

        }
    }

    /**
     * Removes any pending mRunnable callbacks from mHandler after the base cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is kept in a field for the view update below. The upload callback is
        // bound to the same request code, so both route to the same slot.
        requeCode = requestCode;
        String url = "";
        // A photo-picker result takes the path from the extras; a RESULT_OK result takes the
        // camera's last photo path instead.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        //相机拍照
        if (resultCode == Activity.RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();
        }

        // Cancelled or unknown results leave url empty and end here without touching state.
        if (TextUtils.isEmpty(url))
            return;

        if (ossBean != null) {
            // The key always ends in lawyerlicense.png, whichever slot the image belongs to.
            fileName = "company/license/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "lawyerlicense.png";
            // Each upload gets its own callback bound to its request code. Codes 111 and 112 fill
            // CDpositive, 113 and 115 fill CDside, and any other code fills head_url.
            final int code = requestCode;
            UploadFile upload = new UploadFile();
            upload.setGetOssImage(new UploadFile.ImgOssBack() {
                @Override
                public void onBackImag(String imgPath) {
                    LogUtils.d("imgPath" + imgPath);
                    if (code == 112 || code == 111) {
                        CDpositive = imgPath;
                    } else if (code == 113 || code == 115) {
                        CDside = imgPath;
                    } else {
                        head_url = imgPath;
                    }
                }
            });
            // The upload runs with the client built in showContent; its URL only reaches the
            // fields through the callback above.
            upload.upLoadOss(oss, this, ossBean, url, fileName);
        } else {
            showToast("oss获取key值失败!");
        }

        // The preview uses the local file path, so it shows before the upload finishes. Codes 111
        // and 112 update the licence views, 113 and 115 the image views, and any other code the
        // head image. Slot 0 or 1 takes the current value of CDpositive or CDside.
        if (!TextUtils.isEmpty(url)) {
            if (requeCode == 112 || requeCode == 111) {
                layout_1.setVisibility(View.GONE);
                imgList.set(0, CDpositive);
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete3.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivPositive2);
            } else if (requeCode == 113 || requeCode == 115) {
                imgList.set(1, CDside);
                iv_delete2.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                iv_deleteOrg.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivPositiveOrg);
            } else {
                ImageLoader.load(this, url, iv_head);
            }
        }


    }

    /**
     * Code 1 means the submission was accepted, so the toast is shown and the screen closes; any
     * other code shows the reply's content string as the message.
     */
    @Override
    public void showString(BaseBean<String> baseBean) {
        if (1 == baseBean.getCode()) {
            if ("0".equals(type)) {
                showToast("入驻信息提交成功，等待审核!");
            } else {
                showToast("入驻信息提交成功，等待审核!");
            }
            finish();
        } else {
            showToast(baseBean.getContent());
        }
    }

    /**
     * Only code 2 fills the form. Images are shown and their delete buttons made visible only when
     * their URL is non-empty, while CDpositive and CDside take the URLs even when empty.
     */
    @Override
    public void showBean(BaseBean<LawyerBean> baseBean) {

        if (2 == baseBean.getCode()) {
            ImageLoader.load(this, baseBean.getContent().getLogo(), iv_head);
            etFirmName.setText(baseBean.getContent().getAgencyName());
            etCode.setText(baseBean.getContent().getAgencyCode());
            etPeopleName.setText(baseBean.getContent().getManager());
            etPhone.setText(baseBean.getContent().getTel());
            tvAddress.setText(baseBean.getContent().getAddStr());
            tvAdDetail.setText(baseBean.getContent().getAddress());
            // The server id replaces any firmid from the intent, so a later submit edits that
            // record.
            firmid = baseBean.getContent().getId();
            if (!TextUtils.isEmpty(baseBean.getContent().getLicencePic())) {
                ImageLoader.load(this, baseBean.getContent().getLicencePic(), ivPositive2);
                iv_delete3.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseBean.getContent().getBusPic())) {
                iv_deleteOrg.setVisibility(View.VISIBLE);
                ImageLoader.load(this, baseBean.getContent().getBusPic(), ivPositiveOrg);
            }
            etMomo.setText(baseBean.getContent().getMemo());
            // province, city and area are not restored here; they keep their current values unless
            // the picker is used again.
            CDpositive = baseBean.getContent().getLicencePic();
            CDside = baseBean.getContent().getBusPic();

        }
    }

    @Override
    public void showError() {

    }

    /**
     * Opens the image viewer at the first picture after dropping empty entries; for example ["",
     * "u"] becomes ["u"], and an all-empty list yields an empty viewer list.
     */
    public void lookBigImg(ArrayList<String> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i)))
                list.add(mlist.get(i));
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list) //图片数据List<String> list
                .setPosition(0) //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer")//图片下载文件夹地址
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持图片下载
                .setPlacrHolder(R.mipmap.ic_launcher) //占位图片
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    /**
     * Builds a new picker on each call and shows the lists as they stand at that moment.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // A negative third index means no area level was chosen. The text then has two
                // parts, like "P-C", instead of "P-C-A".
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName()
                            + "-" + options2Items.get(options1).get(options2).getRegionName() +
                            "-" + options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options1Items.get(options1).getRegionName()
                            + "-" + options2Items.get(options1).get(options2).getRegionName();
                }
                tvAddress.setText(tx);

                // Region ids are turned into strings by concatenation with "", so each one is sent
                // as its decimal text.
                if (options3 >= 0) {
                    province = options1Items.get(options1).getRegionId() + "";
                    city = options2Items.get(options1).get(options2).getRegionId() + "";
                    area = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    province = options1Items.get(options1).getRegionId() + "";
                    city = options2Items.get(options1).get(options2).getRegionId() + "";
                    area = "";
                }
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Run on a new Thread from initEventAndData so the JSON parsing stays off the UI thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Turns the parsed provinces into three aligned level lists, then hands them to the UI thread
     * through mHandler.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        // parseData never returns null: on a parsing error the list holds only the provinces read
        // before it, so the picker data may be empty.
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        LogUtils.d("sssss");
        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<cityItemsBean>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<areaItemsBean>>> items3 = new ArrayList<>();

        // For province i, CityList copies its cities in order and Province_AreaList gets one area
        // list per city, so the indices match options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int cityIndex = 0; cityIndex < jsonBean.get(i).getDistricts().size(); cityIndex++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(cityIndex));//添加城市
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();
                //该城市的所有地区列表
                for (int areaIndex = 0; areaIndex < jsonBean.get(i).getDistricts().get(cityIndex).getDistricts().size(); areaIndex++) {//遍历该城市的所有地区

                    // A null area entry is replaced with an empty areaItemsBean, so every index
                    // the picker reads points to an object.
                    if (jsonBean.get(i).getDistricts().get(cityIndex).getDistricts().get(areaIndex) == null || jsonBean.get(i).getDistricts().get(cityIndex).getDistricts().size() == 0) {  //地区为空时添加空对象占位
                        City_AreaList.add(new areaItemsBean());

                    } else
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(cityIndex).getDistricts().get(areaIndex));
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            items2.add(CityList);
            items3.add(Province_AreaList);
            LogUtils.d("aaaa");
        }
        // The three fields are swapped on the UI thread, where onViewClicked and showPickerView
        // read them, so they are not changed under a running click handler.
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
     * Each array element is converted to a JsonBean separately with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();

        try {
            // A null or malformed string throws here, and the catch returns the empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the resulting
                // exception ends the loop and keeps only the earlier entries.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return detail;
    }


}
