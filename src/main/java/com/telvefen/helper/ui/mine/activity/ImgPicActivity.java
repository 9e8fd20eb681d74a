/*
 * Lets the user view, replace and save an organisation's seal picture. When started with an
 * "orgId" extra, it asks the presenter for the user's details, whose qmPic shows the current seal,
 * and for OSS credentials, which showContent turns into a client. Picking a picture through
 * PopwIcon ends in onActivityResult, which stores the local path in url. Confirming uploads that
 * file through UploadFile. Its callback stores the remote path in imgUrl and posts message 1, and
 * the handler then calls editPic, whose success reaches showString, shows a toast and closes the
 * screen.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.main.adapter.NoticeAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImgPicActivity extends BaseActivity<ProofPresenter> implements ProofContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    PopwIcon iconPopw;

    NoticeAdapter mAdapter = null;
    @BindView(R.id.ivQm)
    ImageView ivQm;
    /**
     * Object key for the upload, fixed once in initEventAndData, so every upload from one visit to
     * this screen uses the same key.
     */
    private String fileName = "";
    /**
     * Remote picture URL: either the existing seal from showResult or the path UploadFile returns.
     * editPic is only sent when it is non-empty.
     */
    private String imgUrl = "";
    private String orgId = "";
    /**
     * Stays null when the "orgId" extra is missing, because initEventAndData returns before
     * creating it.
     */
    private UploadFile uploadFile = null;
    private final String APP_DIR = "com.telvefen.helper";
    /**
     * A handler built with no Looper argument is bound to the thread that creates the activity, so
     * editPic runs there even if the upload callback comes from another thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if(!TextUtils.isEmpty(imgUrl)){
                        mPresenter.editPic(orgId,imgUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    File fileDir = null;
    private OSS oss = null;
    private OSSBean ossBean = null;
    /**
     * Local path of the newly chosen picture. It is separate from imgUrl, so an existing seal
     * alone doesn't pass the confirm check.
     */
    String url = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_img_pic;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的公章");
        // Without an organisation id there is nothing to edit, so no data is loaded and no
        // uploader is set up.
        if(TextUtils.isEmpty(getIntent().getStringExtra("orgId"))){
            return;
        }
        orgId = getIntent().getStringExtra("orgId");
        mPresenter.personalDetail();
        mPresenter.getOss();
        // The name is the timestamp down to the second plus "Android.png", under the person/gongz/
        // prefix.
        fileName = "person/gongz/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "Android.png";
        uploadFile = new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String imgPath) {
                LogUtils.d("imgPath" + imgPath);
                imgUrl = imgPath;
                // Only what value 1 triggers the editPic call in mHandler. Other values are
                // ignored.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
        init();
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> baseBean) {

    }

    @Override
    public void showError() {

    }

    private void init(){
        // Resolves to a folder named after APP_DIR at the root of external storage. mkdirs also
        // creates any missing parent folders.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR + File.separator;
        fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    @OnClick({R.id.iv_delete, R.id.ivQm,R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clears both the local choice and the remote URL, so confirm needs a new pick and
                // a late upload callback has nothing stale to save.
                url  = "";
                imgUrl = "";
                ivQm.setImageResource(R.drawable.icon_gongz);
                break;
            case R.id.ivQm:
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                iconPopw = new PopwIcon(this,10);
                iconPopw.showView(view);
                break;
            case R.id.tvConfirm:
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // Only a newly picked local file can be uploaded. Showing the stored seal doesn't
                // count.
                if(TextUtils.isEmpty(url)){
                    showToast("请上传机构公章!");
                    return;
                }
                // ossBean is set only after getOss returns code 1, so a confirm made before that,
                // or after a failed request, is refused with a toast.
                if(ossBean!=null){
                    uploadFile.upLoadOss(oss, this, ossBean, url, fileName);
                }else{
                    showToast("oss获取key值失败!");
                }
                break;
        }
    }

    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {
        // Any code other than 1 leaves oss and ossBean null.
        if (1 == baseBean.getCode()) {
            ossBean = baseBean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // Builds STS credentials from the returned key id, secret and security token. The
            // client then sends requests to the endpoint the server gave.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider);
        }
    }

    @Override
    public void showString(BaseBean<String> baseBean) {
        // Code 1 means editPic stored the new URL. Any other code keeps the screen open with no
        // message.
        if(1 == baseBean.getCode()){
            showToast("上传成功!");
            finish();
        }
    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> baseBean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {
        if(1 == baseBean.getCode()){
            if(baseBean.getContent()!=null){
               // The existing seal is shown only when qmPic is set. Its picture URL becomes imgUrl.
               if(!TextUtils.isEmpty(baseBean.getContent().getQmPic())){
                   imgUrl = baseBean.getContent().getQmPic();
                   ivQm.setVisibility(View.VISIBLE);
                   ImageLoader.load(this,imgUrl,ivQm);
               }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its own result code with the path in extras. RESULT_OK comes from
        // the camera, whose path CameraUtil keeps.
        if(resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT){
            Bundle bunlde = data.getExtras();
            url = bunlde.getString(PhotoPickerActivity.URL);
        }
        // Either branch sets url. When neither matches, url stays as it was.
        if(resultCode == RESULT_OK){
            url = CameraUtil.getInstance().getPhotoPath();
        }
        // This runs for every result, including a cancel, so the preview reloads from whatever url
        // now holds.
        ImageLoader.load(this,url,ivQm);
    }
}
