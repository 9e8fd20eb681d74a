/*
 * Lets the user attach evidence files to a case: each picked file or camera photo becomes a tile
 * in mList, is uploaded to Alibaba OSS with STS credentials fetched through the presenter, and its
 * uploaded result is recorded in roofList. mList is kept with one empty add tile at its end, so a
 * batch is done when roofList holds mList.size() - 1 entries, and that count drives both the
 * progress dialog and whether submit is allowed. Submitting copies each tile's description and
 * type onto its upload and sends them, with the case id and tag, through evidenceAdd. Finished
 * uploads can also be downloaded to external storage after a runtime permission check.
 */
package com.telvefen.helper.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.mine.adapter.AddProofAdapter;
import com.telvefen.helper.util.DownloadUtil;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.view.PopwFileIcon;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;
import com.study.fileselectlibrary.AllFileActivity;
import com.study.fileselectlibrary.bean.FileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述: 添加证据
 */
public class AddProofActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rvMp3)
    RecyclerView rvMp3;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.layoutName)
    LinearLayout layoutName;
    @BindView(R.id.etProof)
    EditText etProof;

    PopwIcon iconPopw;
    AddProofAdapter mAdapter = null;
    AddProofAdapter mp3Adpter = null;
    /**
     * One entry per finished upload, in the order of its tile in mList. Upload is complete when
     * its size equals mList.size() - 1.
     */
    private List<ProofBean> roofList = new ArrayList<>();

    PopwFileIcon iconFilePopw;
    private UploadFile uploadFile = null;
    private String proofImg = "";

    /**
     * Case id sent in upload keys and with the submitted evidence; filled from the intent extras
     * in initEventAndData, where a later extra overrides an earlier one.
     */
    private String id = "";
    private String caseNo = "";
    private String groupName = "";
    private String pid = "";

    /**
     * Tiles shown by mAdapter: one per picked file, followed by one empty ProofBean that acts as
     * the add tile.
     */
    private List<ProofBean> mList = new ArrayList<>();

    private LitigantCaseBean.RecordsBean recordsBean = null;
    /**
     * Evidence category from the "bean" extra or a 1006 result; when set, the tag sent on submit
     * is read from tv_4 and its id becomes the type.
     */
    private ProofFragmentBean proofFragmentBean = null;
    /**
     * Index into roofList, not mList, of the upload to download once the permission request
     * returns.
     */
    private int positionLoad = 0;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_proof;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(v -> finish());
        // The screen starts with just the add tile.
        mList.add(new ProofBean("", ""));
        mAdapter = new AddProofAdapter(this, mList, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(mAdapter);
        // Folder on external storage that downloaded evidence is saved into.
        dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lawyerpdf";
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(this);
        rvMp3.setLayoutManager(manager1);
        rvMp3.setAdapter(mp3Adpter);
        // With a category passed in, its name is shown fixed in tv_4 and the free-text name field
        // is hidden.
        if (getIntent().getSerializableExtra("bean") != null) {
            tv_4.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
            proofFragmentBean = (ProofFragmentBean) getIntent().getSerializableExtra("bean");
            id = proofFragmentBean.getCaseId();
            tv_4.setText(proofFragmentBean.getName());
        } else {
            tv_4.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
        }
        // Extras are read in this order, so recordsBean overrides the id and caseNo taken from the
        // id and caseNo extras, and both override the category's case id; caseNo falls back to id
        // when only id is given.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            if (getIntent().getStringExtra("caseNo") != null) {
                caseNo = getIntent().getStringExtra("caseNo");
            } else {
                caseNo = id;
            }

        }
        if (getIntent().getSerializableExtra("recordsBean") != null) {
            recordsBean = (LitigantCaseBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
            id = recordsBean.getId();
            caseNo = recordsBean.getCaseNo();
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("groupName"))) {
            groupName = getIntent().getStringExtra("groupName");
            tvTitle.setText("新增" + groupName + "证据");
        } else {
            tvTitle.setText("新增证据");
        }
        // The OSS credentials arrive in showContent; uploads started before then are refused in
        // upLoadImg.
        mPresenter.getOss();
        uploadFile = new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String imgPath) {
                LogUtils.d("imgPath" + imgPath);
                proofImg = imgPath;
                // Each finished upload is placed by Utils.addByTile against mList's tiles, and the
                // batch dialog closes once every tile except the add tile has one. Example: two
                // files picked give three tiles, so the dialog closes after the second upload.
                Utils.addByTile(roofList, new ProofBean(proofImg, ""), mList);
                if (roofList.size() == mList.size() - 1) {
                    mProgressDialog.dismiss();
                }
            }
        });

        mAdapter.setOnItemClickListener(new AddProofAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                Utils.hideSoftKeyboard(AddProofActivity.this);
                iconFilePopw = new PopwFileIcon(AddProofActivity.this, 0);
                iconFilePopw.showView(ivBack);
            }
        });
        mAdapter.setOnItemDeleteListener(new AddProofAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                // Nothing is deleted until at least one upload has finished.
                if (mList.size() > 0 && roofList.size() > 0) {
                    // The tile's own upload goes, wherever it sits, or none while it has none.
                    int upload = Utils.uploadOf(roofList, position, mList);
                    // The tile is removed only after the lookup above, which reads mList as it
                    // was; the adapter is then told to drop its own entry at the same position.
                    mList.remove(mList.get(position));
                    mAdapter.removeText(position);
                    if (upload >= 0) {
                        roofList.remove(upload);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnItemUpload(new AddProofAdapter.OnItemUpload() {
            @Override
            public void onItemUpload(int position) {
                // Saved so the permission callback can download the same row. It is the tile's
                // place in roofList; a tile with no upload yet has nothing to download.
                positionLoad = Utils.uploadOf(roofList, position, mList);
                if (positionLoad >= 0) {
                    getPersimmions(positionLoad);
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1500 ms of the previous one are ignored.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // At least one upload is needed, and every tile except the add tile must have
                // finished. Example: three files with two uploaded gives 2 < 3, so the user is
                // asked to wait.
                if (roofList.size() <= 0) {
                    showToast("证据不能为空!");
                    return;
                } else if (roofList.size() < mList.size() - 1) {
                    showToast("证据图片正在上传，请稍后再次点击!");
                    return;
                }
                resultBean.setCaseId(id);

                if (proofFragmentBean != null) {
                    // With a category set, the tag is tv_4's text; otherwise it is the typed name.
                    resultBean.setTag(tv_4.getText().toString().trim());
                } else {
                    resultBean.setTag(etName.getText().toString().trim());
                }
                resultBean.setIsSee("1");
                /*
                 * 补齐曾加证据图片的描述
                 */
                for (int i = 0; i < mList.size() - 1; i++) {
                    // Relies on roofList being in tile order; the bound skips the add tile, and
                    // the checks above ensure roofList has at least that many entries.
                    roofList.get(i).setPicDes(mList.get(i).getPicDes());
                    roofList.get(i).setPerfix(mList.get(i).getPerfix());
                }

                LogUtils.d("Utils.getContentType(FileUrl)" + Utils.getContentType(FileUrl));
                if (proofFragmentBean != null) {
                    resultBean.setType(proofFragmentBean.getId());
                }
                // The shared resultBean is cleared and refilled so a repeated submit does not send
                // the uploads twice.
                resultBean.getAddress().clear();
                resultBean.getAddress().addAll(roofList);
                mPresenter.evidenceAdd(resultBean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK 1006 result only picks a category and leaves the tiles alone.
        if (1006 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getSerializableExtra("proofBean") != null) {
                proofFragmentBean = (ProofFragmentBean) data.getSerializableExtra("proofBean");
                pid = proofFragmentBean.getId();
                tv_2.setText(proofFragmentBean.getName());
            }
            return;
        } else {
            // Every other result, including a 1006 that is not OK, rebuilds mList from the
            // finished uploads, which drops the add tile and any tile still uploading; the
            // branches below add new tiles and put the add tile back.
            mList.clear();
            mList.addAll(roofList);
        }

        if (requestCode == 200) {
            // A cancelled picker returns no data, so only the add tile is restored.
            if (data == null) {
                mList.add(new ProofBean("", ""));
                mAdapter.notifyDataSetChanged();
                return;
            }
            if (resultCode == AllFileActivity.RESULT_FILES) {
                ArrayList<FileItem> resultFileList = data.getParcelableArrayListExtra("file");

                if (resultFileList != null && resultFileList.size() > 0) {
                    // Each file becomes a tile and starts its own upload; resultBean's perfix ends
                    // up as the type of the last file in the batch.
                    for (int i = 0; i < resultFileList.size(); i++) {

                        mList.add(new ProofBean(resultFileList.get(i).getPath(), "", Utils.getContentType(resultFileList.get(i).getPath())));

                        resultBean.setPerfix(Utils.getContentType(resultFileList.get(i).getPath()));
                        upLoadImg(resultFileList.get(i).getPath(), Utils.getContentType(resultFileList.get(i).getPath()));
                    }

                }
            }
        }

        // Any other OK result, apart from 1022 and 1023, is read as a camera shot whose path
        // CameraUtil holds; with no path the method returns before the add tile is put back.
        if (resultCode == Activity.RESULT_OK && 1022 != requestCode && 1023 != requestCode) {
            FileUrl = CameraUtil.getInstance().getPhotoPath();
            if (TextUtils.isEmpty(FileUrl))
                return;

            mList.add(new ProofBean(FileUrl, "", Utils.getContentType(FileUrl)));
            resultBean.setPerfix(Utils.getContentType(FileUrl));
            upLoadImg(FileUrl, Utils.getContentType(FileUrl));
        }

        // The add tile goes back last so it stays at the end, which the size checks against
        // roofList count on.
        mList.add(new ProofBean("", ""));
        mAdapter.notifyDataSetChanged();
    }

    public void upLoadImg(String upImg, String perfix) {
        // The object name ends in userproof.pdf for a type containing "pdf" and in userproof.png
        // for anything else.
        String perfixPath = "userproof.png";
        if (perfix.contains("pdf")) {
            perfixPath = "userproof.pdf";
        }

        // One dialog covers the whole batch. It is not cancelable and is closed in onBackImag once
        // every row has uploaded, or at once when there is no ossBean.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
        }
        // The file name is what follows the last slash; with no slash, lastIndexOf gives -1 and
        // the whole path is used. Example: /sdcard/DCIM/a.jpg gives a.jpg.
        int slashIndex = upImg.lastIndexOf("/");

        String imgName = upImg.substring(slashIndex + 1, upImg.length());

        // ossBean and oss are set together in showContent, so a non-null ossBean means the client
        // has been built.
        if (ossBean != null) {
            // Gives a key such as person/case/<id>/<yyyyMMdd_HHmmss>/a.jpg/userproof.png; the
            // timestamp keeps uploads of the same file made in different seconds apart.
            String fileName = "person/case/" + id + "/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "/" + imgName + "/" + perfixPath;
            LogUtils.d("fileName" + fileName);
            uploadFile.upLoadOss(oss, this, ossBean, upImg, fileName);
        } else {
            mProgressDialog.dismiss();
            showToast("oss获取key值失败!");
        }
    }

    private OSS oss = null;
    private OSSBean ossBean = null;

    @Override
    public void showContent(BaseBean<OSSBean> bean) {
        // On success the STS credentials build the OSS client with 15 s connect and socket
        // timeouts, at most 9 concurrent requests and 2 retries on error; on any other code both
        // fields stay null and uploads are refused.
        if (1 == bean.getCode()) {
            ossBean = bean.getContent();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(9);
            conf.setMaxErrorRetry(2);
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);
        }
    }


    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> bean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Only a code 1 reply closes the screen; other codes leave it open for another try.
        if (1 == bean.getCode()) {
            showToast("证据上传成功!");
            finish();
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {

    }


    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError() {

    }




    public void getDownLoad(String videoUrl){

        // Saves the file under dirName; each callback is moved to the UI thread because it shows a
        // toast or sends a broadcast.
        DownloadUtil.get().download(videoUrl, dirName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File myCaptureFile,int finish) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finish 0 asks the media scanner to index the saved file so it shows up
                        // in galleries; finish 1 instead sends handler a message with arg1 set to
                        // 100.
                        if(finish==0){
                            showToast("下载完成");
                            Intent intent1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent1.setData(Uri.fromFile(myCaptureFile));
                            sendBroadcast(intent1);
                        }else if(1==finish){
                            showToast("下载完成");
                            Message message = handler.obtainMessage();
                            message.arg1 = 100;
                            handler.sendMessage(message);
                        }

                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only progress of 100 or more is passed on to handler.
                        if(progress>=100){
                            Message message = handler.obtainMessage();
                            message.arg1 = progress;
                            handler.sendMessage(message);
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("下载失败");
                    }
                });
            }
        });
    }




    String dirName = "";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg1 = msg.arg1;
        }
    };


    /**
     * One request object reused for every submit; its perfix is overwritten by each new file.
     */
    ResultBean resultBean = new ResultBean();
    /**
     * Path of the latest camera photo; empty until one is taken.
     */
    String FileUrl = "";

    /**
     * 调用getPersimmions()方法，依次获取相应的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void getPersimmions(int position1) {
        // Below Android 6.0 storage permissions are granted at install, so the download starts at
        // once; from 6.0 any missing ones are asked for under request code 3011 and the download
        // resumes in onRequestPermissionsResult using positionLoad.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 写入外部储存卡
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // 读取外部储存卡
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 3011);
            } else {
                getDownLoad(roofList.get(position1).getImgUrl());
            }
        } else {
            getDownLoad(roofList.get(position1).getImgUrl());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides, which is the write permission when both were asked; the
        // row comes from positionLoad, saved before the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDownLoad(roofList.get(positionLoad).getImgUrl());
        } else {
            showToast("您拒下载相关权限！");
        }
    }
}
