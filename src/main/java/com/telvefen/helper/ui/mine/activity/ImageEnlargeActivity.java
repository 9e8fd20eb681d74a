/*
 * Shows the user's avatar full-screen and lets them replace it with an image from the photo picker
 * or the camera. When the screen starts it requests object-storage credentials, and showContent
 * turns them into an OSS client. onActivityResult then previews the chosen image and uploads it
 * with UploadFile. The upload callback stores the returned URL and posts message 1 to mHandler,
 * which sends it to the server through personalEdit. showString then records the new avatar in
 * userInfo and SPUtils. An upload works only after the credentials have arrived, and without them
 * the user gets a toast.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import flyn.Eyes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片放大或者设置相册
 */
public class ImageEnlargeActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    PopwIcon iconPopw;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    UploadFile uploadFile = null;
    /**
     * Set by the upload callback, then read by mHandler to send the request and by showString to
     * store the result.
     */
    private String imgUrl = "";
    /**
     * Built once in initEventAndData, so every upload during one visit to this screen uses the
     * same object name.
     */
    String fileName = "";
    UserInfo userInfo = null;
    /**
     * The no-argument Handler is bound to the thread that creates the activity, so personalEdit
     * runs there whatever thread the upload callback comes in on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Only the second argument carries a value, the uploaded image URL.
                    mPresenter.personalEdit("", imgUrl, "", "", "", "", "", "");

                }

            }


        }
    };
    private OSS oss = null;
    private OSSBean ossBean = null;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_enlarge;

    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的头像");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.drawable.app_back_white);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without a "userInfo" extra the image keeps its layout default and userInfo stays null;
        // showString later calls setHeadPic on it.
        if (getIntent().getSerializableExtra("userInfo") != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            ImageLoader.load(this, userInfo.getHeadPic(), iv_head);
        }


        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.black));
        tool_bar.setBackgroundColor(getResources().getColor(R.color.black));
        id_iv_right.setImageResource(R.drawable.image_point);
        id_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new PopwIcon anchored to the tapped view.
                iconPopw = new PopwIcon(ImageEnlargeActivity.this, 0);
                iconPopw.showView(view);
            }
        });
        // The credentials are requested up front so that ossBean is usually set by the time the
        // user returns from picking an image.
        mPresenter.getOss();
        // The name is the "person/avatar/" prefix, a yyyyMMdd_HHmmss timestamp taken at this
        // moment, then "Android.png".
        fileName = "person/avatar/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "Android" + ".png";

        uploadFile = new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String imgPath) {
                LogUtils.d("imgPath" + imgPath);

                imgUrl = imgPath;
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showContent(BaseBean<OSSBean> result) {
        // The client is built only on code 1; otherwise ossBean and oss stay null and
        // onActivityResult shows a toast instead of uploading.
        if (1 == result.getCode()) {
            ossBean = result.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());
            // The timeouts are in milliseconds, so 15 * 1000 gives 15 seconds.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            // Short-lived STS credentials: the access key ID, the secret and the security token,
            // all taken from the server response.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());

            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider);
        }
    }


    @Override
    public void showResult(BaseBean<UserInfo> result) {

    }

    @Override
    public void showString(BaseBean<String> result) {
        // On code 1 the new URL is kept in userInfo and saved under "is_headimg" so other screens
        // can read it.
        if (1 == result.getCode()) {
            userInfo.setHeadPic(imgUrl);
            SPUtils.putString(this, "is_headimg", imgUrl);
            showToast("个人头像修改成功!");
        }
    }

    @Override
    public void showImg(String logoUrl) {
        // An empty logo URL is ignored; otherwise it is sent as "logo_url" through getData, a
        // different route from the avatar's personalEdit.
        if (!TextUtils.isEmpty(logoUrl)) {
            Map<String, String> params = new HashMap<>();
            params.put("logo_url", logoUrl);
            mPresenter.getData(params);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = "";
        // The picker's own result code brings the path in the URL extra, while RESULT_OK means a
        // camera shot whose path comes from CameraUtil. Any other result code leaves url empty and
        // nothing more happens.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }

        if (resultCode == RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();
        }
        if (!TextUtils.isEmpty(url)) {
            // The preview is shown before the upload starts, so the new image appears even if the
            // upload fails.
            ImageLoader.load(this, url, iv_head);

            // ossBean is non-null only after showContent got code 1, and that same step built the
            // oss client passed here.
            if (ossBean != null) {
                uploadFile.upLoadOss(oss, ImageEnlargeActivity.this, ossBean, url, fileName);
            } else {
                showToast("oss获取key值失败!");
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
