/*
 * Captures a hand-drawn signature, uploads it as a PNG with an OSS client built from temporary
 * credentials fetched through the presenter, and submits the resulting URL according to the "type"
 * extra. Types 1 and 6 first load the user's profile, and a saved signature found there replaces
 * the drawing pad and its URL is reused. The upload callback stores the URL and posts message 1 to
 * the handler. The handler saves it with personalEdit for types 1 and 6, and otherwise signs
 * document id through docSign. For type 1 a code-1 string result then submits postBean with
 * caseAdd, and a successful case result finishes the listed activities and opens SuccessActivity.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.main.activity.SuccessActivity;
import com.telvefen.helper.ui.main.adapter.NoticeAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.SignatureView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 签名
 */
public class SignatureActivity extends BaseActivity<ProofPresenter> implements ProofContract.View {
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.signView)
    SignatureView signView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivQm)
    ImageView ivQm;

    NoticeAdapter mAdapter = null;
    /**
     * Object key set once when the screen opens: "person/sign/" plus a yyyyMMdd_HHmmss timestamp
     * plus "Android.png". Every upload from this screen reuses it.
     */
    private  String fileName = "";
    /**
     * Signature URL, taken from the profile or from the upload callback. When it is non-empty,
     * confirm for types 1 and 6 skips the upload. Clear empties it.
     */
    private String imgUrl = "";
    private String id = "";
    private UploadFile uploadFile = null;
    /**
     * Folder name under external storage that init creates when it is missing.
     */
    private final String APP_DIR  = "com.telvefen.helper";
    /**
     * 0 by default. Types 1 and 6 load the profile, and any other value is the document-signing
     * mode that uses the id extra.
     */
    private  int type = 0;
    private PostBean postBean = null;
    /**
     * Created on the activity's thread, so the work after an upload runs there whichever thread
     * the callback came from.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                   if(!TextUtils.isEmpty(imgUrl)) {
                       if(1 == type ||6 == type ){
                           mPresenter.personalEdit("", "", "", "", "", "", "",imgUrl);
                       }else {
                           // Role code "1" is sent when the stored role_lawyer value is 1,
                           // otherwise "2".
                           if (1 == SPUtils.getInt(SignatureActivity.this, "role_lawyer")) {
                               CaseSignPo caseSignPo = new CaseSignPo("1",imgUrl);
                               mPresenter.docSign(id,caseSignPo);
                           } else {
                               CaseSignPo caseSignPo = new CaseSignPo("2",imgUrl);
                               mPresenter.docSign(id,caseSignPo);
                           }
                       }
                   }
                    break;
            }
        }
    };
    File fileDir = null;
    private OSS oss = null;
    private OSSBean ossBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
        if ((1 == type)) {
            mPresenter.personalDetail();
            tvTitle.setText("案件当事人签字");
            postBean = (PostBean) getIntent().getSerializableExtra("postBean");
        }else if (6 == type) {
            mPresenter.personalDetail();
            tvTitle.setText("我的签名");
        } else {
            tvTitle.setText("协议书签字");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                id = getIntent().getStringExtra("id");
            }
        }
        // Credentials are requested on each open. Confirm only shows a toast instead of uploading
        // until showContent has stored ossBean.
        mPresenter.getOss();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        fileName = "person/sign/"+sdf.format(new Date())+"Android.png";
        uploadFile = new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String mUrl) {
                LogUtils.d("imgPath"+mUrl);
                imgUrl = mUrl;
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        });
        init();
    }
    /**
     * Builds the app folder path under external storage and creates any missing parent folders
     * with mkdirs.
     */
    private void init(){
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR + File.separator;
        fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }
    @OnClick({R.id.tvClear, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Emptying imgUrl makes the next confirm upload the new drawing rather than reuse the
            // saved signature.
            case R.id.tvClear: //清空重签
                signView.clear();
                ivQm.setVisibility(View.GONE);
                signView.setVisibility(View.VISIBLE);
                imgUrl = "";
                break;
            case R.id.tvConfirm: //确认
                // When Utils.isFastrequest(1500) returns true the tap ends with no action.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // Confirm needs either drawn content on the pad or an already known URL.
                if ((null == signView.getBitMap() || signView.getBitMap().length <= 0) && TextUtils.isEmpty(imgUrl)) {
                    showToast("请签名确认!");
                    return;
                }

                // With a known URL, type 1 goes straight to caseAdd and type 6 to personalEdit.
                // Every other case uploads the drawing, and the handler continues once the URL
                // comes back.
                if (!TextUtils.isEmpty(imgUrl) && 1 == type){
                    mPresenter.caseAdd(postBean);
                }
                else if (!TextUtils.isEmpty(imgUrl) && 6 == type) {
                    mPresenter.personalEdit("", "", "", "", "", "", "",imgUrl);
                }
                else{
                    if (ossBean != null) {
                        uploadFile.upLoadOss(oss, SignatureActivity.this, ossBean, fileName, signView.getBitMap());
                    }else {

                        showToast("oss获取key值失败!");
                    }
                }
                break;
        }
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> info) {

    }
    @Override
    public void showError() {

    }
    /**
     * On code 1 the STS key id, secret and token plus the endpoint from the response build the
     * client. Any other code leaves oss and ossBean null.
     */
    @Override //oss 配置
    public void showContent(BaseBean<OSSBean> result) {
        if (1 == result.getCode()) {
            ossBean = result.getContent();

            LogUtils.d("ossBean.getAccessKeyId()"+ossBean.getAccessKeyId());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            OSSCredentialProvider credentialProvider =new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(),
                    ossBean.getAccessKeySecret(),ossBean.getSecurityToken());


            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider);
        }
    }

    /**
     * A code-1 result moves type 1 on to caseAdd with postBean. Every other type shows a toast and
     * closes.
     */
    @Override
    public void showString(BaseBean<String> result) {
        if (1 == result.getCode()) {
            if (1 == type) {
               mPresenter.caseAdd(postBean);
            } else {
                showToast("签名成功!");
                finish();
            }

        }
    }

    /**
     * On success every activity in the app's two-list is finished, then SuccessActivity opens with
     * type 1, the case id and number, and the first accuser's name when there is one.
     */
    @Override
    public void showCase(BaseBean<LitigantCaseBean> result) {
        if(1 == result.getCode()){
            for (int i = 0;i < App.getInstance().getTwoListActivity().size(); i++){
                App.getInstance().getTwoListActivity().get(i).finish();
            }
            Intent intent = new Intent(this,SuccessActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("caseId",result.getContent().getId());
            intent.putExtra("caseNo",result.getContent().getCaseNo());
            if(null != result.getContent().getAccusers() && result.getContent().getAccusers().size() > 0) {
                intent.putExtra("accusersName", result.getContent().getAccusers().get(0).getName());
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * A non-empty qm in the profile becomes imgUrl and is shown in place of the pad, so confirm
     * can skip the upload for types 1 and 6.
     */
    @Override
    public void showResult(BaseBean<UserInfo> result) {
        if(1 == result.getCode() && null != result.getContent() && !TextUtils.isEmpty(result.getContent().getQm())){
            imgUrl = result.getContent().getQm();
            ivQm.setVisibility(View.VISIBLE);
            ImageLoader.load(this, result.getContent().getQm(), ivQm);
            signView.setVisibility(View.GONE);
        }
    }
}
