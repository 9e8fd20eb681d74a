/*
 * Collects a complaint or suggestion with optional photo proof and submits it through
 * ProofPresenter. At start it asks the presenter for OSS credentials, and showContent builds the
 * OSS client from them, so photos can only be uploaded after that callback has arrived. A photo
 * picked or taken comes back in onActivityResult, is shown in the list at once and is handed to
 * UploadFile. UploadFile's callback then appends the stored path to roofList. On submit, the
 * roofList paths are joined with commas and sent with the saved phone number and the text, and
 * showString closes the screen on success.
 */
package com.telvefen.helper.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.telvefen.helper.moder.bean.ProofBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.mine.adapter.AddSuggestAdapter;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 投诉建议
 */
public class AddSuggestActivity extends BaseActivity<ProofPresenter> implements ProofContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etDes)
    TextView etDes;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    PopwIcon iconPopw;

    /**
     * mAdapter shows mList, which holds the image entries followed by one blank ProofBean; the
     * adapter is built with status 0.
     */
    AddSuggestAdapter mAdapter = null;
    AddSuggestAdapter mp3Adpter = null;
    private List<ProofBean> mList = new ArrayList<>();

    // 定义上传图片控件
    private UploadFile uploadFile = null;

    private String fileName = "";// 上传文件名
    private String proofImg = "";// 云存储返回的用户证明材料
    private String url = "";// 上传返回的地址
    /**
     * Holds only the paths returned by finished uploads, in the order they arrived. This is the
     * list that is submitted, and mList is rebuilt from it each time a new photo comes back.
     */
    private List<ProofBean> roofList = new ArrayList<>();

    private OSS oss = null;
    private OSSBean ossBean = null;// 保存oss数据


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_suggest;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSuggestActivity.this.finish();
            }
        });
        tvTitle.setText("投诉建议");
        tvPhone.setText("联系电话   " + SPUtils.getString(this, "login_phone"));

        // The blank entry is the only row until a photo is returned.
        mList.add(new ProofBean("", ""));
        mAdapter = new AddSuggestAdapter(this, mList, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(mAdapter);


        // The request is asynchronous. Until showContent stores ossBean, onActivityResult shows a
        // toast instead of uploading.
        mPresenter.getOss();// 获取阿里云key
        uploadFile = new UploadFile();
        //方法回调
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {

            @Override
            public void onBackImag(String imgPath) {
                LogUtils.d( "imgPath" + imgPath);

                // proofImg keeps only the most recent returned path; every path is also appended
                // to roofList.
                proofImg = imgPath;
                // 给arraylist增加一个item
                roofList.add(new ProofBean(proofImg, ""));
            }
        });

        mAdapter.setOnItemClickListener(new AddSuggestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // 0代表添加
                Utils.hideSoftKeyboard(AddSuggestActivity.this);
                // A new PopwIcon is created on every tap and anchored to the back button, after
                // the soft keyboard has been hidden.
                iconPopw = new PopwIcon(AddSuggestActivity.this, 0);
                iconPopw.showView(ivBack);

            }
        });

        mAdapter.setOnItemDeleteListener(new AddSuggestAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                // Rows with an empty image URL are ignored, so the trailing blank entry is never
                // removed. roofList loses the same index only when that index exists in it.
                if (!TextUtils.isEmpty(mList.get(position).getImgUrl())) {
                    mList.remove(mList.get(position));
                    if (position < roofList.size()) {
                        roofList.remove(position);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // When Utils.isFastrequest(1500) reports a recent request, the tap is ignored so
                // the suggestion is not sent twice.
                if (Utils.isFastrequest(1500)) {
                    return;
                }

                if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
                    showToast("请输入您的建议!");
                    return;
                }

                // Each path is prefixed with a comma, and substring(1) then drops the first comma.
                // For paths a and b, url becomes ",a,b" and "a,b" is sent; with no uploads an
                // empty string is sent.
                url = "";
                for (int i = 0; i < roofList.size(); i++) {
                    url = url + "," + roofList.get(i).getImgUrl();
                }
                mPresenter.adviseAdd(SPUtils.getString(this, "login_phone"), etDes.getText().toString().trim(), url.isEmpty() ? "" : url.substring(1, url.length()));
                break;
        }
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> bean) {

    }

    @Override
    public void showError() {

    }



    @Override
    public void showContent(BaseBean<OSSBean> bean) {
        // Only code 1 counts as success. Any other code leaves ossBean and oss null, so later
        // photos are not uploaded.
        if (1 == bean.getCode()) {
            ossBean = bean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());

            // 云端存储配置
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // Builds the client from the temporary key id, secret and security token returned by
            // the server, together with the endpoint.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(),
                    ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);
        }
    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Only code 1 shows the toast and closes the screen; any other code leaves the form open
        // with its input intact.
        if (1 == bean.getCode()) {
            showToast("您的建议已投诉成功!");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = "";
        // The photo picker reports success with its own result code and passes the file path in
        // the URL extra.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        // 1022 和 1023 为相册选择的请求码，其余为拍照返回
        if (resultCode == Activity.RESULT_OK && requestCode != 1022 && requestCode != 1023) {
            // For camera requests the path is taken from CameraUtil's last photo, not from the
            // intent.
            url = CameraUtil.getInstance().getPhotoPath();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The list is rebuilt in this order: the uploaded paths, then the new local file, then a
        // fresh blank entry.
        mList.clear();
        mList.addAll(roofList);
        mList.add(new ProofBean(url, ""));
        mList.add(new ProofBean("", ""));

        mAdapter.notifyDataSetChanged();

        if (ossBean != null) {
            // The object key is "person/" plus a yyyyMMdd_HHmmss timestamp plus "userproof.png".
            fileName = "person/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "userproof.png";
            uploadFile.upLoadOss(oss, this, ossBean, url, fileName);
        } else {
            showToast("oss获取key值失败!");
        }
    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> bean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }
}
