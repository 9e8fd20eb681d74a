/*
 * Collects a user's identity-card details and submits them through the presenter for identity
 * verification. The card camera returns a photo of each side to onActivityResult. Each photo is
 * then shown, read by the OCR SDK to prefill the form, and uploaded through an OSS client. That
 * client is built in showContent from the credentials that getOss returns, and the upload callback
 * stores each side's public URL in CDpositive or CDside. A background thread parses province.json
 * into the three-level region lists for the address picker. On confirm the required fields are
 * checked in order before auth runs, and a successful reply either finishes or forwards according
 * to the type extra.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.JsonBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.bean.areaItemsBean;
import com.telvefen.helper.moder.bean.cityItemsBean;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
import com.telvefen.helper.util.GetJsonDataUtil;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * Acts as the presenter's view. showContent receives the OSS credentials, showString receives the
 * verification reply, and both showError methods handle failures.
 */
public class NameAuthenActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    NameAuthenBean sellerBean = null;

    /**
     * Public URL of the uploaded front photo. It stays empty until the upload started by request
     * code 1 succeeds, and iv_delete empties it again. While it is empty, confirm refuses to
     * submit and tapping the front tile opens the camera instead of the viewer.
     */
    private String CDpositive = "";
    /**
     * Public URL of the uploaded back photo, filled only by a successful upload for request code 2
     * and emptied by iv_delete2. Confirm and the back tile test it the same way CDpositive is
     * tested for the front.
     */
    private String CDside = "";

    /**
     * Copied from the type extra only when that extra is non-empty. After a successful submit,
     * empty means finish, 3 means forward to LawyerAuthenActivity, and any other value means
     * forward to LawyFirmAuthenActivity.
     */
    private String type = "";
    /**
     * Local photo paths, with index 0 for the front and index 1 for the back. onActivityResult and
     * the delete handlers replace these slots with set, so both slots must already exist;
     * lookBigImg shows only the non-empty ones.
     */
    ArrayList<String> imgList = new ArrayList<>();
    private OSSBean ossBean = null;


    private TimePickerView pvCustomLunar = null;
    /**
     * Request code of the latest camera result. uploadGif copies it to choose the object key
     * suffix and the field that receives the URL.
     */
    private int resuCode = 0;
    /**
     * Is 0 when the start-date field opened the shared picker and 1 when the end-date field did.
     * onTimeSelect reads it to decide which date to fill.
     */
    private int timeType = 0;
    /**
     * Filled either from the OCR sign date (rewritten with dashes) or from Utils.getTime in the
     * picker. Confirm requires it to be non-empty.
     */
    private String startDay = "";
    /**
     * Filled from the OCR expiry date or from the picker. Confirm does not check it, so auth may
     * receive it empty.
     */
    private String endDate = "";
    /**
     * Set from etSex just before auth runs: the exact text 男 gives "1" and anything else gives
     * "0". showString later parses it into an int.
     */
    private String sex = "1";
    /**
     * province, city and area hold the region ids chosen in the picker, kept as strings. They are
     * sent to auth next to the joined region names shown in tvCompany.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Built only in showString when type is 3, then passed to the next screen as the userInfo
     * extra.
     */
    private UserInfo userInfo = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_name_authen;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutPositive)
    LinearLayout layoutPositive;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.layoutDay)
    LinearLayout layoutDay;
    @BindView(R.id.etStartDay)
    TextView etStartDay;
    @BindView(R.id.etEndDay)
    TextView etEndDay;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    PopwIcon iconPopw;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;

    @BindView(R.id.etCD)
    EditText etCD;
    @BindView(R.id.etSex)
    EditText etSex;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNation)
    TextView etNation;
    @BindView(R.id.et_household)
    EditText et_household;

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_year)
    EditText et_year;


    /**
     * Starts the region parsing, requests the OSS credentials, reads the type extra, builds the
     * date picker and asks the OCR SDK for an access token. The token result is only logged, and
     * recIDCard is called later whatever that outcome was.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText("身份认证");
        ivBack.setOnClickListener(view -> finish());
        // The assets JSON is parsed off the main thread. options3Items stays empty until the
        // parsed lists are posted back, so a tap on layout_address before then does nothing.
        new Thread(mRunnable).start();

        mPresenter.getOss();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        initLunarPicker();

        // 百度OCR
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
                LogUtils.d("调用成功" + result.toString());
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
                LogUtils.d("调用失败" + error.toString());
            }
        }, this);


        // Creates the two path slots that the later set(0, …) and set(1, …) calls replace. Without
        // them those calls would throw IndexOutOfBoundsException.
        imgList.add("");
        imgList.add("");

    }


    /**
     * Handles every bound click. Both date fields set timeType before showing the one shared
     * picker, so the selection lands in the right date.
     */
    @OnClick({R.id.tv_comfirm, R.id.etStartDay, R.id.layoutPositive, R.id.layoutNegative, R.id.layoutHas, R.id.layout_address, R.id.etEndDay, R.id.iv_delete, R.id.iv_delete2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etEndDay:
                timeType = 1;
                pvCustomLunar.show();
                break;
            case R.id.etStartDay:
                timeType = 0;
                pvCustomLunar.show();
                break;
            // Clears both the preview path and the uploaded URL. The tile then reopens the camera,
            // and confirm asks for a new front photo.
            case R.id.iv_delete:
                imgList.set(0, "");
                CDpositive = "";
                iv_delete.setVisibility(View.GONE);
                ivPositive.setImageResource(R.drawable.sfzzm);
                break;
            case R.id.iv_delete2:
                CDside = "";
                imgList.set(1, "");
                iv_delete2.setVisibility(View.GONE);
                ivNegative.setImageResource(R.drawable.svfzfm);
                break;
            case R.id.layoutHas:
                // PopwIcon is created with the argument 2 and shown anchored on the tapped view.
                iconPopw = new PopwIcon(this, 2);
                iconPopw.showView(view);
                break;
            case R.id.layoutNegative:
                // CDside is still empty while an upload is running or after it has failed, so
                // tapping again opens the camera. Once the back URL is set, the viewer shows every
                // photo taken so far instead.
                if (TextUtils.isEmpty(CDside)) {
                    IDCardCamera.create(this).openCamera(2);
                } else {
                    lookBigImg(imgList);
                }
                break;
            case R.id.layoutPositive:
                if (TextUtils.isEmpty(CDpositive)) {
                    IDCardCamera.create(this).openCamera(1);
                } else {
                    lookBigImg(imgList);
                }
                break;
            case R.id.layout_address:
                // The tap is skipped when Utils.isFastrequest(1500) reports true. The keyboard is
                // hidden and the picker opens only after the region lists have loaded.
                if (!Utils.isFastrequest(1500)) {

                    if (options3Items.size() > 0) {
                        Utils.hideSoftKeyboard(this);
                        showPickerView();
                    }
                }
                break;
            case R.id.tv_comfirm:
                // The checks stop at the first failure and show a toast. Their order is: front
                // URL, back URL, ethnicity, detailed address, region, name, sex, ID number
                // presence and format, birth date, card address, start date.
                if (TextUtils.isEmpty(CDpositive)) {
                    showToast("请上传身份证正面!");
                    return;
                }
                if (TextUtils.isEmpty(CDside)) {
                    showToast("请上传身份证反面!");
                    return;
                }
                if (TextUtils.isEmpty(et_household.getText().toString().trim())) {
                    showToast("请输入您的民族!");
                    return;
                }
                if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
                    showToast("请输入您的详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(tvCompany.getText().toString().trim())) {
                    showToast("请选择省市区地址!");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入真实姓名!");
                    return;
                }
                if (TextUtils.isEmpty(etSex.getText().toString().trim())) {
                    showToast("请输入您的性别!");
                    return;
                }

                if (TextUtils.isEmpty(etCD.getText().toString().trim())) {
                    showToast("请输入您的真实身份证号!");
                    return;
                }

                // A non-empty return from Utils.IDCardValidate counts as a rejection, and an empty
                // return lets the submission continue.
                if (!TextUtils.isEmpty(Utils.IDCardValidate(etCD.getText().toString().trim()))) {
                    showToast("份证号不符合要求!");
                    return;
                }

                if (TextUtils.isEmpty(et_year.getText().toString().trim())) {
                    showToast("请输入您出生年月!");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    showToast("请输入您的证件住址!");
                    return;
                }
                if (TextUtils.isEmpty(startDay)) {
                    showToast("请选择您的有效起始日期!");
                    return;
                }
                // Maps the free-text sex field to the code that auth expects: only 男 gives "1".
                if ("男".equals(etSex.getText().toString().trim())) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                // The phone number comes from the login_phone preference, and the two empty
                // strings fill arguments this screen does not collect. tvCompany's text is sent
                // untrimmed after the province, city and area ids.
                mPresenter.auth(SPUtils.getString(this, "login_phone"), "", "", etName.getText().toString().trim(), et_household.getText().toString().trim(), sex, etCD.getText().toString().trim(), et_year.getText().toString().trim(), et_address.getText().toString().trim(), etDetail.getText().toString().trim(), CDpositive, CDside, startDay, endDate, province, city, area, tvCompany.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = "";
        // Recorded before the early return, so every camera result updates it, including ones that
        // carry no image.
        resuCode = requestCode;
        // Only result code 17 supplies an image_path. Any other result leaves url empty, and the
        // method returns without touching the form.
        if (resultCode == 17) {
            url = data.getStringExtra("image_path");
            LogUtils.d("url" + url);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Request code 1 comes from layoutPositive and 2 from layoutNegative. The photo is shown,
        // sent to OCR and uploaded right away; OCR and upload are both asynchronous, and their
        // callbacks fill different fields.
        if (requestCode == 1) {// 正面
            imgList.set(0, url);
            iv_delete.setVisibility(View.VISIBLE);

            ImageLoader.load(this, url, ivPositive);
            recIDCard("front", url);//识别正面
            uploadGif(url);
        } else if (requestCode == 2) {//反面
            imgList.set(1, url);
            iv_delete2.setVisibility(View.VISIBLE);

            ImageLoader.load(this, url, ivNegative);
            recIDCard("back", url); //识别反面
            uploadGif(url);
        }
    }

    @Override
    public void showError() {

    }


    /**
     * Builds the client only when the reply code is 1. The STS key id, secret and security token,
     * together with the endpoint, all come from the same OSSBean, which uploadGif also reads for
     * the bucket name.
     */
    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {//OSS上传
        if (1 == baseBean.getCode()) {
            ossBean = baseBean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());

            // 构造一个客户端配置数据的类
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时时间
            conf.setSocketTimeout(15 * 1000); // Socket超时时间
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider);
        }
    }

    /**
     * Assigned only in showContent, together with ossBean. uploadGif tests ossBean before using
     * this client.
     */
    private OSS oss = null;

    @Override
    public void showBean(BaseBean<LawyerBean> stringBaseBean) {

    }

    /**
     * A reply code of 1 means the identity was accepted, and type then decides whether to finish
     * or move to a follow-up screen. Any other code shows the reply's content as the message.
     */
    @Override
    public void showString(BaseBean<String> baseBean) {
        if (1 == baseBean.getCode()) {
            showToast("个人身份认证成功!");
            if (TextUtils.isEmpty(type)) {
                finish();
            } else {
                if ("3".equals(type)) {
                    userInfo = new UserInfo();
                    userInfo.setName(etName.getText().toString().trim());
                    // auth runs only after sex has been set to "1" or "0", so this parse receives
                    // one of those two values.
                    userInfo.setSex(Integer.parseInt(sex));
                    userInfo.setMobile(SPUtils.getString(this, "login_phone"));
                    userInfo.setHeadPic(SPUtils.getString(this, "is_headimg"));
                    Intent intent = new Intent(NameAuthenActivity.this, LawyerAuthenActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("type", type);
                    startActivity(intent);

                } else {
                    // Any non-empty type other than 3 reaches this branch and is passed on
                    // unchanged as the type extra.
                    Intent intent = new Intent(NameAuthenActivity.this, LawyFirmAuthenActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }

            }

        } else {
            showToast(baseBean.getContent());
        }
    }


    /**
     * Empty slots are dropped before the viewer list is built, and the viewer always opens at
     * position 0. For example, with only the back photo taken the list holds one image, while with
     * both taken, tapping the back tile still opens on the front.
     */
    public void lookBigImg(ArrayList<String> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            }
        }
        PictureConfig config = new PictureConfig.Builder().setListData(list)//图片集合
                .setPosition(0)//初始化位置
                .setDownloadPath("pictureviewer")//图片下载地址
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持图片下载
                .setPlacrHolder(R.mipmap.ic_launcher)//占位符
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    /**
     * Shows the presenter's error text as a toast, with nothing else changed.
     */
    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }


    /**
     * gif_url and fileName are shared by all uploads, and each upload overwrites them. The success
     * callback copies gif_url into the side field immediately after setting it.
     */
    private String gif_url = "";
    private String fileName = "";

    /**
     * This needs ossBean and oss to be set first. Both stay null until showContent receives a
     * getOss response with code 1; until then a photo is not uploaded and a toast says so.
     */
    public void uploadGif(String imagePath1) {
        if (ossBean == null) {
            showToast("oss获取key值失败!");
            return;
        }
        // Fixing the code in a final local keeps the callback tied to the side that started this
        // upload, even if another camera result changes resuCode in the meantime. A back photo,
        // for instance, gets a key of the form person/card/yyyyMMdd_HHmmss followed by idside.png.
        final int code = resuCode;
        // The key is built from a timestamp with one-second precision and a suffix per side, so
        // the two sides never share a key.
        fileName = "person/card/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + (code == 2 ? "idside.png" : "idpositive.png");
        LogUtils.d("fileName" + fileName);
        // The object goes into the bucket named in the OSS response under that key, and its
        // content is read from the local camera file.
        PutObjectRequest put = new PutObjectRequest(ossBean.getBucketName(), fileName, imagePath1);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObjectcurrentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Returns at once. The side's URL is set only when onSuccess runs, so confirm keeps
        // rejecting the form while an upload is in progress.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.d("PutObjectUploadSuccess");
                LogUtils.d("ETag" + result.getETag());
                LogUtils.d("RequestId");
                // The public URL is a fixed host prefix followed by the object key, so it matches
                // the fileName built above.
                gif_url = "http://cdn.example/" + request.getObjectKey();
                // code is the request code of the camera result that started this upload. A value
                // of 1 fills CDpositive, 2 fills CDside, and anything else stores nothing.
                if (code == 1) {
                    CDpositive = gif_url;
                } else if (code == 2) {
                    CDside = gif_url;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.d("ErrorCode" + serviceException.getErrorCode());
                    LogUtils.d("RequestId" + serviceException.getRequestId());
                    LogUtils.d("HostId" + serviceException.getHostId());
                    LogUtils.d("RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Sends the photo to the OCR SDK with the side given as "front" or "back" and fills the form
     * from the result. Each recognised field goes through Utils.getFilterNull into its view, and
     * each missing field only gets a hint.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量

        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Fields are handled one by one, and setHint leaves existing text alone. So a
                // back-side result with no name keeps the name an earlier front scan filled in.
                if (result != null) {

                    if (result.getName() != null) {
                        etName.setText(Utils.getFilterNull(result.getName().toString()));
                    } else {
                        etName.setHint("请填写您的身份证号码!");

                    }
                    if (result.getGender() != null) {
                        etSex.setText(Utils.getFilterNull(result.getGender().toString()));
                    } else {
                        etSex.setHint("请填写您的性别!");

                    }

                    if (result.getAddress() != null) {
                        et_address.setText(Utils.getFilterNull(result.getAddress().toString()));
                    } else {
                        et_address.setHint("请填写您的证件住址!");

                    }

                    // The length check guards the substring calls below, which need at least eight
                    // characters.
                    if (result.getBirthday() != null && result.getBirthday().toString().length() == 8) {
                        String pBirth = result.getBirthday().toString();
                        // OCR returns the birthday as yyyyMMdd. It is rewritten as yyyy-MM-dd, for
                        // example 19911027 becomes 1991-10-27, the same format the hint asks for.
                        // A birthday that OCR could not read in that form only sets the hint.
                        et_year.setText(pBirth.substring(0, 4) + "-" + pBirth.substring(4, 6) + "-" + pBirth.substring(6, pBirth.length()));
                    } else {
                        et_year.setHint("请填写您的出生年月(例:1991-10-27)!");

                    }

                    if (result.getIdNumber() != null) {
                        etCD.setText(Utils.getFilterNull(result.getIdNumber().toString()));
                    } else {
                        etCD.setHint("请填写您的证件号码!");
                    }

                    if (result.getEthnic() != null) {
                        et_household.setText(Utils.getFilterNull(result.getEthnic().toString()));
                    } else {
                        et_household.setHint("请填写您的民族!");
                    }

                    if (result.getSignDate() != null) {
                        // The manual date row is hidden only when both the sign date and the
                        // expiry date are yyyyMMdd dates. Otherwise, as for a long-term card or an
                        // unread expiry, layoutDay is shown so the user can pick the dates.
                        if (result.getSignDate().toString().length() != 8 || result.getExpiryDate() == null || result.getExpiryDate().toString().length() != 8) {
                            layoutDay.setVisibility(View.VISIBLE);
                        } else {
                            // The first four characters become the year, the next two the month
                            // and the rest the day. Only startDay and endDate receive these
                            // values; the hidden etStartDay and etEndDay text is not updated.
                            String signDate = result.getSignDate().toString();
                            startDay = Utils.getFilterNull(signDate.substring(0, 4) + "-" + signDate.substring(4, 6) + "-" + signDate.substring(6, signDate.length()));
                            String expiryDate = result.getExpiryDate().toString();
                            endDate = Utils.getFilterNull(expiryDate.substring(0, 4) + "-" + expiryDate.substring(4, 6) + "-" + expiryDate.substring(6, expiryDate.length()));
                            layoutDay.setVisibility(View.GONE);
                        }
                    } else {
                        // With no sign date the manual row is shown and startDay keeps its current
                        // value. If it is still empty, confirm makes the user pick one.
                        layoutDay.setVisibility(View.VISIBLE);
                    }

                    LogUtils.d("result" + result.toString());
                }
            }

            // Recognition errors are only logged, and the form stays open for manual entry.
            @Override
            public void onError(OCRError error) {
                LogUtils.d("error" + error.getMessage());

            }
        });
    }

    /**
     * The three picker levels are parallel lists: options1Items[i] is a province,
     * options2Items[i][j] is its j-th city, and options3Items[i][j][k] is that city's k-th area.
     * All three are replaced together on the main thread once parsing has finished.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    /**
     * Opens the three-level picker over the parsed lists. The chosen region names are joined with
     * "-" for display, and their ids are kept in the province, city and area fields.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                // A negative options3 means the chosen city has no third level. In that case area
                // is cleared.
                if (options3 >= 0) {
                    // The picker indices look up the names in the parallel lists. For indices 2,
                    // 0, 3 the text is province 2's name, then its city 0's name, then that city's
                    // area 3's name.
                    tx = options1Items.get(options1).getRegionName() + "-" + options2Items.get(options1).get(options2).getRegionName() + "-" + options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options1Items.get(options1).getRegionName() + "-" + options2Items.get(options1).get(options2).getRegionName();
                }
                tvCompany.setText(tx);
                if (options3 >= 0) {
                    province = String.valueOf(options1Items.get(options1).getRegionId());
                    city = "" + options2Items.get(options1).get(options2).getRegionId();
                    area = "" + options3Items.get(options1).get(options2).get(options3).getRegionId();
                } else {
                    province = String.valueOf(options1Items.get(options1).getRegionId());
                    city = "" + options2Items.get(options1).get(options2).getRegionId();
                    area = "";
                }

            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Passes all three levels at once. The picker relies on the nested lists lining up with
        // the province list index by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Created during activity construction on the main thread, so anything posted to it runs
     * there.
     */
    private Handler mHandler = new Handler();


    /**
     * Runs on the thread started in initEventAndData. It reads province.json from assets, parses
     * it, and builds the city and area levels so that each index lines up with its province and
     * city.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<cityItemsBean>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<areaItemsBean>>> items3 = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {
                    // A null area entry is replaced with an empty areaItemsBean. The city's area
                    // list therefore keeps one entry per source item, and the indices stay
                    // aligned.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) == null || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                    } else {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(CityList);

            /**
             * 添加地区数据
             */
            items3.add(Province_AreaList);
        }
        // The three fields are swapped in from a posted runnable, so the picker code on the main
        // thread never sees them replaced halfway.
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
     * Runs initJsonData when started by the thread created in initEventAndData.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Converts each array element to a JsonBean with Gson. Unparseable JSON, or an element that is
     * not an object (optJSONObject then returns null and toString throws), ends the loop. The
     * entries parsed so far are returned, possibly none, and with no entries the address picker
     * never opens.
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

    /**
     * The superclass teardown runs first, then removeCallbacks drops any pending copy of mRunnable
     * queued on mHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 弹窗选择时间
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate1 = Calendar.getInstance();
        endDate1.set(2050, 0, 1);
        // 时间选择器，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // When Utils.isDateOneBigger(startDay, chosen) is true, the end date is refused
                // with a toast and neither endDate nor its field changes. Choosing a start date
                // never re-checks an end date that is already set.
                if (timeType == 0) {
                    startDay = Utils.getTime(date);
                    etStartDay.setText(Utils.getTime(date));
                } else {
                    if(Utils.isDateOneBigger(startDay,Utils.getTime(date))){
                        showToast("截止日期必须大于起始日期");
                        return;
                    }
                    endDate = Utils.getTime(date);
                    etEndDay.setText(Utils.getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate1)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The finish button calls returnData, which hands the wheels' date to the
                        // listener above, and then dismisses the picker. The cancel button only
                        // dismisses, so no date changes.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }
}
