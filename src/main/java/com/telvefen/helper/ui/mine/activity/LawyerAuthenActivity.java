/*
 * Drives a lawyer-certification form: it prefills from a UserInfo intent extra and, when a lawyer
 * id is given, from a detail the presenter fetches. It collects two certificate photos, a start
 * date, a firm, specialties and a license number, then hands them to LawyerAuthenNextActivity.
 * Photos picked or shot in child screens come back through onActivityResult and are uploaded with
 * an OSS client built in showContent, and the returned remote paths are kept in CDpositive and
 * CDside. imgList mirrors those two paths in fixed slots 0 and 1 for the full-screen viewer. The
 * OSS config must arrive before a photo result, or the upload is skipped with a toast.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.BackBean;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
import com.telvefen.helper.ui.main.activity.ConsultOnlineActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * Acts as the presenter's view: showContent receives the OSS upload config, showBean receives the
 * lawyer detail, and showString receives the outcome of a profile edit.
 */
public class LawyerAuthenActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.layoutPositive)
    LinearLayout layoutPositive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    /**
     * Set only by showBean and forwarded to the next screen only when non-null, so a first-time
     * application sends no lawyerBean extra.
     */
    private LawyerBean lawyerBean = null;
    /**
     * Remote path of the uploaded info-page photo. Empty means not provided, which blocks confirm
     * and makes a tap on layoutPositive open the photo popup instead of the viewer.
     */
    private String CDpositive = "";
    /**
     * Firm id and name come either from the loaded detail or from the firm search result (request
     * 1023), and both are copied into userInfo on confirm.
     */
    private String agencyId = "";
    private String agencyName="";
    /**
     * Remote path of the uploaded inspection-page photo, with the same empty-string meaning as
     * CDpositive but for layoutNegative and the second confirm check.
     */
    private String CDside = "";
    /**
     * Always holds exactly two entries once initEventAndData has run: index 0 for the info page
     * and index 1 for the inspection page, with "" marking an empty slot.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etSex)
    TextView etSex;
    @BindView(R.id.tvSpecial)
    TextView tvSpecial;
    @BindView(R.id.tvAdDetail)
    EditText tvAdDetail;
    @BindView(R.id.tvLawFirm)
    TextView tvLawFirm;

    /**
     * Built once in initLunarPicker and reused for every tap on layoutStart, so it must be
     * initialised before any click can reach it.
     */
    private TimePickerView pvCustomLunar = null;
    private UserInfo userInfo = null;
    private String speciality = "";//个人擅长法律领域
    /**
     * Last specialty selection returned by the specialty screen; it is sent back on the next
     * launch of that screen.
     */
    private BackBean backBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyer_authen;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("律师认证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        App.getInstance().addActivityTwo(this);
        // A non-empty lawyerid means an existing application: its detail is requested here and is
        // filled into the form later in showBean, overwriting the intent prefill.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("lawyerid"))) {
            lawyerid = getIntent().getStringExtra("lawyerid");
            mPresenter.lawyerDetail(lawyerid);
        }
        // userInfo from this extra is the object later mutated and forwarded on confirm.
        if (getIntent().getSerializableExtra("userInfo") != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            etName.setText(userInfo.getName());
            ImageLoader.load(this, userInfo.getHeadPic(), iv_head);
            // A sex value of 1 shows one label, and any other value, including 0, shows the other.
            if (1 == userInfo.getSex()) {
                etSex.setText("男");
            } else
                etSex.setText("女");
            tv_phone.setText(userInfo.getMobile());
        }

        // The OSS config arrives asynchronously in showContent; until then ossBean is null and any
        // photo result only triggers the failure toast.
        mPresenter.getOss();
        // Two placeholders are needed because onActivityResult, showBean and the delete buttons
        // call set(0) and set(1), which would throw on an empty list.
        imgList.add("");
        imgList.add("");
        //时间选择器 ——带农历
        initLunarPicker();
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {
        // Only a response code of 1 builds the client; otherwise oss and ossBean stay as they
        // were.
        if (1 == bean.getCode()) {
            ossBean = bean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret()
                    , ossBean.getSecurityToken());
            // oss and ossBean are the shared pair used by uploadFile.upLoadOss in
            // onActivityResult.
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);
        }
    }


    @OnClick({R.id.layoutStart, R.id.layoutPositive, R.id.layoutNegative, R.id.tv_comfirm, R.id.layout_head, R.id.layoutAddress
        , R.id.layoutAncy, R.id.layoutSpecial, R.id.iv_delete, R.id.iv_delete2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing both the slot and CDpositive restores the empty state, so confirm fails
                // again and the next tap opens the photo popup instead of the viewer.
                imgList.set(0, "");
                CDpositive="";
                iv_delete.setVisibility(View.GONE);
                ivPositive.setImageResource(R.drawable.sfzzm);
                break;
            case R.id.iv_delete2:
                CDside="";
                imgList.set(1, "");
                iv_delete2.setVisibility(View.GONE);
                ivNegative.setImageResource(R.drawable.svfzfm);
                break;
            case R.id.layoutAddress:
                if (Utils.isFastrequest(1500))
                    return;
                break;
            case R.id.layoutAncy:
                // The chosen firm returns with request code 1023 and is read from the anyName and
                // anyId extras in onActivityResult.
                Intent intent = new Intent(LawyerAuthenActivity.this, SearchLawFirmActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1023);

                break;
            case R.id.layoutNegative:
                // Once an inspection photo exists, tapping shows both stored photos full screen
                // instead of offering a replacement; delete must be used first.
                if (!TextUtils.isEmpty(CDside)) {
                    lookBigImg(imgList);
                    return;
                }
                // Each PopwIcon is created with its own type (1 here, 4 for the info page, 3 for
                // the head) and replaces the previous one in iconPopw.
                iconPopw = new PopwIcon(LawyerAuthenActivity.this, 1);
                iconPopw.showView(view);
                break;
            case R.id.layoutPositive:

                if (!TextUtils.isEmpty(CDpositive)) {
                    lookBigImg(imgList);
                    return;
                }
                iconPopw = new PopwIcon(LawyerAuthenActivity.this, 4);
                iconPopw.showView(view);
                break;
            case R.id.layoutSpecial:
                // Request code 1022 routes the specialty result to the backBean branch of
                // onActivityResult.
                intent = new Intent(LawyerAuthenActivity.this, ConsultOnlineActivity.class);
                intent.putExtra("type", "auth");
                intent.putExtra("backBean", backBean);
                startActivityForResult(intent, 1022);
                break;
            case R.id.layoutStart:
                pvCustomLunar.show();
                break;
            case R.id.layout_head:
                iconPopw = new PopwIcon(LawyerAuthenActivity.this, 3);
                iconPopw.showView(view);
                break;
            case R.id.tv_comfirm:

                // Checks run in this order and stop at the first failure, so only one toast shows
                // per tap: info page, inspection page, start date, firm, then license number.
                if (TextUtils.isEmpty(CDpositive)) {
                    showToast("请上传律师执业证信息页!");
                    return;
                }
                if (TextUtils.isEmpty(CDside)) {
                    showToast("请上传律师执业证年检页!");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    showToast("请选择执业起始时间!");
                    return;
                }
                if (TextUtils.isEmpty(tvLawFirm.getText().toString().trim())) {
                    showToast("请选择执业律所!");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入您的执业证号!");
                    return;
                }


                // The stored photo paths and form values are written into the same userInfo
                // received through the intent before it is sent on.
                userInfo.setOccPic(CDpositive);
                userInfo.setOccAgePic(CDside);
                userInfo.setOccNo(etCode.getText().toString().trim());
                userInfo.setAgencyId(agencyId);
                userInfo.setAgencyName(agencyName);
                userInfo.setStartDate(tvTime.getText().toString().trim());
                intent = new Intent(LawyerAuthenActivity.this, LawyerAuthenNextActivity.class);
                intent.putExtra("userInfo", userInfo);
                if (lawyerBean != null) {
                    intent.putExtra("lawyerBean", lawyerBean);
                }
                startActivity(intent);
                break;
        }
    }

    PopwIcon iconPopw;
    /**
     * Copy of the last request code, read by the preview branch of onActivityResult.
     */
    private int requeCode;
    /**
     * Used to post and cancel mRunnable; onDestroy removes pending callbacks from it.
     */
    private Handler mHandler = new Handler();
    /**
     * Rebuilt for each upload from a second-precision timestamp, so two uploads started in the
     * same second get the same object name.
     */
    private String fileName = "";
    private String lawyerid = "";
    private String imgUrl = "";
    private OSS oss = null;
    private OSSBean ossBean = null;

    @Override
    public void showError() {

    }

    @Override
    public void showBean(BaseBean<LawyerBean> bean) {
        // Applies only when the code is 1 and content exists; it fills the photos, the firm, the
        // date, the license number and the head picture from the stored application.
        if (1 == bean.getCode() && bean.getContent() != null) {


            etName.setText(bean.getContent().getUserReal().getName());
            if (1 == bean.getContent().getUserReal().getSex()) {
                etSex.setText("男");
            } else
                etSex.setText("女");


            lawyerBean = bean.getContent();
            // Both paths are copied even when empty, but only non-empty ones fill imgList, show
            // delete buttons and load previews.
            CDside = bean.getContent().getOccAgePic();
            CDpositive = bean.getContent().getOccPic();
            if (!TextUtils.isEmpty(bean.getContent().getOccPic())) {
                imgList.set(0,bean.getContent().getOccPic());
                iv_delete.setVisibility(View.VISIBLE);
                ImageLoader.load(LawyerAuthenActivity.this, bean.getContent().getOccPic(), ivPositive);
            }
            if (!TextUtils.isEmpty(bean.getContent().getOccAgePic())) {
                imgList.set(1,bean.getContent().getOccAgePic());
                ImageLoader.load(LawyerAuthenActivity.this, bean.getContent().getOccAgePic(), ivNegative);
                iv_delete2.setVisibility(View.VISIBLE);
            }
            if (bean.getContent().getAgency() != null) {
                agencyId = bean.getContent().getAgency().getId();
                agencyName = bean.getContent().getAgency().getAgencyName();
                tvLawFirm.setText(bean.getContent().getAgency().getAgencyName());
            }
            // The phone shown is the locally saved login phone, not a value from the detail.
            tv_phone.setText(SPUtils.getString(LawyerAuthenActivity.this, "login_phone"));
            // The stored start date is formatted as yyyy-MM-dd to match what the date picker
            // writes and what confirm copies into userInfo.
            tvTime.setText(Utils.getTime("yyyy-MM-dd", bean.getContent().getStartDate()));
            etCode.setText(bean.getContent().getOccNo());
            ImageLoader.load(LawyerAuthenActivity.this, bean.getContent().getHeadPic(), iv_head);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending initJsonData run so it cannot execute against a destroyed activity.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String url = "";
        // The request code is stored for the preview below. The upload callback is bound to the
        // same request code when the upload starts.
        requeCode = requestCode;
        // A gallery pick reports the custom result code and carries the file path in the URL
        // extra.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        // Any other RESULT_OK outside the firm and specialty codes is taken as a camera shot,
        // whose path CameraUtil keeps.
        if (resultCode == RESULT_OK
                && 1022 != requestCode && 1023 != requestCode) {
            url = CameraUtil.getInstance().getPhotoPath();
        }
        //启动oss上传
        if (ossBean != null && !TextUtils.isEmpty(url)) {
            // Every upload, including head pictures, uses the same person/cert/ prefix and
            // lawyerlicense.png suffix around the timestamp.
            fileName = "person/cert/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "lawyerlicense.png";
            // Codes 111 and 112 fill the info page, and 113 and 115 fill the inspection page. Any
            // other code is treated as a new head picture and sent straight to personalEdit.
            final int code = requestCode;
            UploadFile uploadFile = new UploadFile();
            // The callback runs when the upload finishes, so CDpositive or CDside only change
            // after the remote path is known.
            uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
                @Override
                public void onBackImag(String imgPath) {
                    LogUtils.d("imgPath"+imgPath);
                    if (112 == code || 111 == code) {
                        CDpositive = imgPath;
                    } else if (113 == code || 115 == code) {
                        CDside = imgPath;
                    } else {
                        mPresenter.personalEdit("",  imgPath,"","","","","","");
                    }


                }
            });
            // The upload runs with the shared client and config; the local url is what the preview
            // below shows meanwhile.
            uploadFile.upLoadOss(oss, LawyerAuthenActivity.this, ossBean, url, fileName);
        } else if (ossBean == null) {
            showToast("oss获取key值失败!");
        }

        // The preview uses the local file path right away. imgList receives the value CDpositive
        // or CDside holds at this moment.
        if (!TextUtils.isEmpty(url)) {
            if (112 == requeCode || 111 == requeCode) {
                imgList.set(0,CDpositive);
                iv_delete.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivPositive);
            } else if (113 == requeCode || 115 == requeCode) {
                imgList.set(1,CDside);
                iv_delete2.setVisibility(View.VISIBLE);
                ImageLoader.load(this, url, ivNegative);
            } else
                ImageLoader.load(this, url, iv_head);
            // Returning here means a photo result never reaches the specialty or firm branches
            // below.
            return;
        }
        // data is read directly here, so this branch depends on the specialty screen returning an
        // Intent with RESULT_OK.
        if (1022 == requestCode && RESULT_OK == resultCode) {
            if (null != data.getSerializableExtra("backBean")
            ) {
                backBean = ((BackBean) data.getSerializableExtra("backBean"));
                String speciName = "";
                speciality = "";
                // Values and names are joined with a leading comma and then trimmed. For example,
                // values a and b give ",a,b", and substring(1) leaves "a,b".
                for (int i = 0; i < backBean.getListString().size(); i++) {
                    //针对多选的情况
                    speciality = speciality + "," + backBean.getListString().get(i).getValue();
                    speciName = speciName + "," + backBean.getListString().get(i).getName();
                }
                tvSpecial.setText(speciName.substring(1, speciName.length()));
                speciality = speciality.substring(1, speciality.length());
                LogUtils.d("speciality" + speciality);
            }
        } else if (1023 == requestCode && RESULT_OK == resultCode && !TextUtils.isEmpty(data.getStringExtra("anyName"))) {
            // The firm is applied only when a non-empty name comes back, so an empty result keeps
            // the previous firm and id.
            tvLawFirm.setText(data.getStringExtra("anyName"));

            agencyId = data.getStringExtra("anyId");
            agencyName = data.getStringExtra("anyName");
        }

    }

    @Override
    public void showString(BaseBean<String> bean) {

        // On success the new head path is stored both in userInfo and under the is_headimg
        // preference.
        if (1 == bean.getCode()) {
            userInfo.setHeadPic(imgUrl);
            SPUtils.putString(this, "is_headimg", imgUrl);
        }

    }

    /**
     * Empty slots are filtered out first, so with only the inspection page set the viewer gets a
     * one-item list starting at that photo.
     */
    public void lookBigImg(ArrayList<String> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            }
        }
        // Position 0 is the first non-empty entry after filtering, not necessarily slot 0 of
        // imgList.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)
                .setPosition(0)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_launcher)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    private void initLunarPicker() {

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January for both range bounds.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);
        // The listener writes the chosen date through Utils.getTime(date); confirm later only
        // checks that this text is non-empty.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(Utils.getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver its current value to
                                // onTimeSelect, and dismiss then closes it; cancel only dismisses.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }

                    // The first child of the timepicker group gets yearWeight, and every later
                    // child gets weigth, setting how the columns share the row width.
                    private void setTimePickerChildWeight(View v, float yearWeight, float weigth) {
                        ViewGroup group = (ViewGroup) v.findViewById(R.id.timepicker);

                        View yearView = group.getChildAt(0);
                        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                        yearParams.weight = yearWeight;
                        yearView.setLayoutParams(yearParams);

                        for (int i = 1; i < group.getChildCount(); i++) {
                            View childAt = group.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            params.weight = weigth;
                            childAt.setLayoutParams(params);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    //===============地址选择器================

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * The three lists are parallel: options2Items[p] holds the cities of province p, and
     * options3Items[p][c] holds the areas of city c in that province.
     */
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    private void showPickerView() {

        // The picker reports indices into the parallel lists, which are resolved back to region
        // names here.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                // A third index of 0 or more adds the area name; otherwise only the province and
                // city names are joined. For example, 0, 1, 2 gives province 0 + its city 1 + that
                // city's area 2.
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName()
                            + options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName();
                }
                tvAddress.setText(tx);
            }
        })

                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The lists must be filled by initJsonData first; otherwise the picker has no options.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads province.json from assets; parseData returns an empty list on malformed text,
        // which leaves all three option lists empty.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one city list and one area-list group, so indices stay
        // aligned across the three levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                cityItemsBean CityName = jsonBean.get(i).getDistricts().get(c);
                CityList.add(CityName);//添加城市
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    //地区为null时添加空实体占位
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) != null
                            && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        areaItemsBean AreaName = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    } else {
                        // A null area is replaced by an empty areaItemsBean so area indices keep
                        // matching the source positions.
                        City_AreaList.add(new areaItemsBean());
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

        // Sends message 1 on mHandler once all three levels are built.
        mHandler.sendEmptyMessage(1);


    }

    /**
     * Each array element is converted one by one with Gson.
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
            // Any parse error stops the loop, so the list keeps only the entries parsed before the
            // failure.
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Runs initJsonData on the thread mHandler posts to; onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();

        }
    };
}
