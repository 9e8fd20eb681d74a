/*
 * Lets the user pick files or take a photo, uploads each one to OSS object storage with temporary
 * credentials fetched at start, then sends the uploaded URLs and a typed name to addDocPic to
 * create a document. Two lists share the work: mList backs the adapter, one tile per item, and
 * roofList holds only uploads that have completed, added by the UploadFile callback through
 * Utils.addByTile. onActivityResult rebuilds mList from roofList, appends the new picks, starts
 * their uploads and adds a blank tile at the end. A tile's download action maps the tile to its
 * upload, checks storage permissions, and saves the file under dirName.
 */
package com.telvefen.helper.ui.mine.activity;

import android.annotation.TargetApi;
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
import com.study.fileselectlibrary.bean.FileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TextImgActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etProof)
    EditText etProof;

    @BindView(R.id.rvProof)
    RecyclerView rvProof;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.etName)
    EditText etName;

    PopwFileIcon iconFilePopw;
    PopwIcon iconPopw;


    @BindView(R.id.layoutName)
    LinearLayout layoutName;

    AddProofAdapter mAdapter = null;
    /**
     * Completed uploads only. addDocPic joins their URLs, and deletion and download index into
     * this list.
     */
    private List<ProofBean> roofList = new ArrayList<>();
    private UploadFile uploadFile = null;
    private String fileName = "";
    /**
     * Storage path returned by the most recent upload callback.
     */
    private String proofImg = "";
    private String id = "";
    /**
     * Document type from the "textType" extra. It is only read when "caseId" is present, and
     * getStringExtra gives null if "textType" is missing.
     */
    private String type1 = "";
    /**
     * The adapter's list, one ProofBean per tile, including the blank one. It is always changed in
     * place.
     */
    private List<ProofBean> mList = new ArrayList<>();
    /**
     * Index into roofList, not mList. onRequestPermissionsResult reads it after the permission
     * dialog closes.
     */
    private int positionLoad = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_text_img;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("上传文件生成文书");
        // Blank tile, so the list is never empty and there is a tile to tap for adding files.
        mList.add(new ProofBean("", ""));
        mAdapter = new AddProofAdapter(this, mList, 1);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(mAdapter);
        // Download target for getDownLoad: a lawyerpdf folder in external storage.
        dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lawyerpdf";

        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            id = getIntent().getStringExtra("caseId");
            type1 = getIntent().getStringExtra("textType");
        }

        // The reply arrives in showContent, which builds the oss client. upLoadImg checks for it.
        mPresenter.getOss();

        uploadFile = new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String imgPath) {
                LogUtils.d("imgPath" + imgPath);
                proofImg = imgPath;
                Utils.addByTile(roofList, new ProofBean(proofImg, ""), mList);
                // The dialog closes once every tile except the blank one has an upload. For
                // example, 2 earlier uploads plus 3 new picks make mList 6 tiles with the blank
                // one, so the dialog closes when roofList reaches 5.
                if (roofList.size() == mList.size() - 1) {
                    mProgressDialog.dismiss();
                }
            }
        });

        mAdapter.setOnItemClickListener(new AddProofAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // 隐藏软键盘
                Utils.hideSoftKeyboard(TextImgActivity.this);
                iconFilePopw = new PopwFileIcon(TextImgActivity.this, 0);
                iconFilePopw.showView(ivBack);

            }
        });

        mAdapter.setOnItemDeleteListener(new AddProofAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                // With no completed uploads yet, a delete tap changes nothing.
                if (mList.size() > 0 && roofList.size() > 0) {
                    // The tile's own upload goes, wherever it sits, or none while it has none.
                    int upload = Utils.uploadOf(roofList, position, mList);
                    // The upload index was taken above because uploadOf reads mList by tile
                    // position. After this removal, position points at a different tile.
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
                // Saved so the permission callback can download the same item after the system
                // dialog. It is the tile's place in roofList; a tile with no upload yet has
                // nothing to download.
                positionLoad = Utils.uploadOf(roofList, position, mList);
                if (positionLoad >= 0) {
                    getPersimmions(positionLoad);
                }
            }
        });


        tvNext.setText("生成文书");
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                if (roofList.size() <= 0) {
                    showToast("图片不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入文书的名称!");
                    return;
                } else {
                    // Each URL is prefixed with a comma and the first one is cut off. For example,
                    // a and b give ",a,b", which becomes "a,b". The empty check above keeps
                    // substring(1) in range.
                    String url = "";
                    for (int i = 0; i < roofList.size(); i++) {
                        url = url + "," + roofList.get(i).getImgUrl();
                    }
                    mPresenter.addDocPic(id, type1, etName.getText().toString().trim(), url.substring(1, url.length()));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result rebuilds the tiles from completed uploads. Tiles still uploading and the
        // old blank tile are not carried over.
        mList.clear();
        mList.addAll(roofList);
        // Request 200 is the file picker. If it returns no data, a blank tile is restored and the
        // method returns before the camera branch.
        if (requestCode == 200) {
            if (data == null) {
                mList.add(new ProofBean("", ""));
                mAdapter.notifyDataSetChanged();
                return;
            }
            // On result 200, the picked files come back under the "file" extra. Each one becomes a
            // tile and starts uploading at once.
            switch (resultCode) {
                case 200:
                    ArrayList<FileItem> resultFileList = data.getParcelableArrayListExtra("file");
                    if (resultFileList != null && resultFileList.size() > 0) {
                        for (int i = 0; i < resultFileList.size(); i++) {
                            mList.add(new ProofBean(resultFileList.get(i).getPath(), ""));
                            upLoadImg(resultFileList.get(i).getPath(), Utils.getContentType(resultFileList.get(i).getPath()));
                        }
                    }
                    break;

            }
        }
        // Any RESULT_OK from a request other than 1022 or 1023 is treated as a camera capture. Its
        // path is read from CameraUtil.
        if (RESULT_OK == resultCode && 1022 != requestCode && 1023 != requestCode) {

            String url = CameraUtil.getInstance().getPhotoPath();
            if (!TextUtils.isEmpty(url)) {
                mList.add(new ProofBean(url, ""));
                upLoadImg(url, Utils.getContentType(url));
            }

        }
        // Added last, so the blank tile always sits after the file tiles.
        mList.add(new ProofBean("", ""));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * perfix is a content type. Anything containing "pdf" is stored as text.pdf and everything
     * else as text.png. For example, "/x/a.pdf" with case id 12 becomes
     * "person/case/12/<yyyyMMdd_HHmmss>/a.pdf/text.pdf".
     */
    public void upLoadImg(String upImg, String perfix) {
        String perfixPath = "text.png";
        if (perfix.contains("pdf")) {
            perfixPath = "text.pdf";
        }
        // One dialog covers a whole batch. Later calls find it already showing, and it cannot be
        // cancelled while uploads run.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
        }
        // With no "/", lastIndexOf gives -1 and the whole path becomes the name.
        int i = upImg.lastIndexOf("/");
        String imgName = upImg.substring(i + 1, upImg.length());
        // ossBean stays null until getOss succeeds in showContent. An upload attempted before then
        // only shows a toast, and the progress dialog is closed.
        if (null != ossBean) {
            String fileName = "person/case/" + id + "/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                    + "/" + imgName + "/" + perfixPath;

            LogUtils.d("fileName" + fileName);
            uploadFile.upLoadOss(oss, this, ossBean, upImg, fileName);
        } else {
            mProgressDialog.dismiss();
            showToast("oss获取key值失败!");
        }

    }

    /**
     * Created in showContent. It is passed to UploadFile together with ossBean.
     */
    private OSS oss = null;
    private OSSBean ossBean = null;

    @Override
    public void showContent(BaseBean<OSSBean> bean) {
        // Only code 1 stores credentials. Any other code leaves ossBean null, so every later
        // upload hits the toast branch.
        if (1 == bean.getCode()) {
            ossBean = bean.getContent();
            LogUtils.d("ossBean.getAccessKeyId()" + ossBean.getAccessKeyId());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The server-issued access key id, secret and security token sign each request.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());

            // Built with the application context and the endpoint sent by the server.
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);
        }

    }

    String dirName = "";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int vResult = msg.arg1;
        }
    };
    /**
     * On Android M and later, a missing storage permission is requested with code 3011 and the
     * download waits for onRequestPermissionsResult. Otherwise it starts here. position is an
     * index into roofList.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void getPersimmions(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 3011);
            } else {
                getDownLoad(roofList.get(position).getImgUrl());
            }
        }else {
            getDownLoad(roofList.get(position).getImgUrl());
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides. That result belongs to the first permission requested,
        // which is write when both were missing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDownLoad(roofList.get(positionLoad).getImgUrl());
        }else {
            showToast("您拒下载相关权限！");
        }
    }

    //图片下载
    public void getDownLoad(String videoUrl) {

        // Callbacks post to the UI thread before showing toasts or sending broadcasts.
        DownloadUtil.get().download(videoUrl, dirName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File myCaptureFile, final int finish) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For finish 0, a media-scan broadcast of the saved file is sent so other
                        // apps can see it. For finish 1, a message with arg1 100 goes to handler.
                        if (finish == 0) {
                            showToast("下载完成");
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(myCaptureFile);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        } else if (1 == finish) {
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
                        // Only progress of 100 or more is passed to handler.
                        if (progress >= 100) {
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

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> bean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Code 1 is the addDocPic reply. Any other code leaves the screen open.
        if (1 == bean.getCode()) {
            showToast("文书生成成功!");
            finish();
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError() {

    }
}
