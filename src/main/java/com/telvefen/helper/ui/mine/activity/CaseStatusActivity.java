/*
 * Collects a date-time, an optional case number and proof files, uploads each file to Alibaba
 * Cloud OSS, and submits one case status change through the presenter. initEventAndData reads the
 * intent extras, picks the time label and whether the case-number row shows from type and status,
 * and asks the presenter for OSS credentials; showContent turns them into the client that
 * upLoadImg uses. mList backs the proof tiles and roofList collects returned upload paths. tvNext
 * joins roofList's paths into a comma list for the request. A proof entry can also be downloaded
 * after a storage permission check.
 */
package com.telvefen.helper.ui.mine.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;
import com.study.fileselectlibrary.bean.FileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaseStatusActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etNo)
    EditText etNo;
    @BindView(R.id.tvStatusName)
    TextView tvStatusName;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    /**
     * Adapter over mList; the click, delete and upload callbacks set in initEventAndData receive
     * tile positions in mList, not in roofList.
     */
    AddProofAdapter mAdapter=null;
    /**
     * One ProofBean per returned upload, placed by Utils.addByTile. Its size compared with mList
     * decides when the progress dialog closes, and its image URLs are exactly what tvNext submits.
     */
    private List<ProofBean> roofList = new ArrayList<>();
    private UploadFile uploadFile=null;
    /**
     * Holds the most recent path returned by an upload.
     */
    private String proofImg="";
    private String id="";
    /**
     * Falls back to id when the intent carries an id but no caseNo extra.
     */
    private String caseNo ="";
    private String title="";
    private String picUrl="";
    /**
     * Both come from intent extras and pick the time label, the case-number row and which
     * presenter call tvNext makes: type 1 is tested first, then status 40, then 50, and anything
     * else takes the last branch.
     */
    private int status=0;
    private int type=0;
    private List<ProofBean> mList=new ArrayList<>();
    /**
     * Built once by initTimePicker before any click can call show on it.
     */
    private TimePickerView pvTime=null;
    private int positionLoad=0;
    /**
     * Target folder for downloads, set in initEventAndData.
     */
    String dirName="";
    /**
     * Receives the messages posted from the download callbacks in getDownLoad, with the value in
     * arg1.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int finish=msg.arg1;
        }
    };
    /**
     * Created anew on every tile click.
     */
    PopwFileIcon iconPopw;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_case_status_change;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            // The list starts with one empty entry, the tile that stays last for picking more
            // files; the completion count in the upload callback expects exactly that one extra
            // entry.
            mList.add(new ProofBean("",""));
            mAdapter=new AddProofAdapter(this,mList,1);
            FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);
            rvProof.setLayoutManager(manager);
            rvProof.setAdapter(mAdapter);

        // Downloads land in a lawyerpdf folder at the root of external storage.
        dirName= Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"lawyerpdf";

        initTimePicker();
        // id, caseNo and title are read only when a non-empty id extra is present; otherwise they
        // keep their empty defaults and the title views keep their layout text.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            if(getIntent().getStringExtra("caseNo")!=null){
                caseNo = getIntent().getStringExtra("caseNo");
            }else{
                caseNo = id;
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                title = getIntent().getStringExtra("title");
                tvTitle.setText(title);
                tv_5.setText("上传"+title+"书");
            }

        }

        // Example: type 1 with status 40 hides the case-number row and takes the first label,
        // because type is tested before status; status 40 with type 0 shows the row, and tvNext
        // then requires a case number.
        status=getIntent().getIntExtra("status",0);
        type=getIntent().getIntExtra("type",0);
        if(1==type){
            layout_1.setVisibility(View.GONE);
            tvStatusName.setText("调解时间");
        }else if(40==status){
            layout_1.setVisibility(View.VISIBLE);
            tvStatusName.setText("受理时间");
        }else  if(50==status){
            layout_1.setVisibility(View.GONE);
            tvStatusName.setText("开庭时间");
        }else{
            layout_1.setVisibility(View.GONE);
            tvStatusName.setText("判决时间");
        }
        // Credentials arrive later in showContent; a file picked before then fails in upLoadImg.
        mPresenter.getOss();
        uploadFile=new UploadFile();
        uploadFile.setGetOssImage(new UploadFile.ImgOssBack() {
            @Override
            public void onBackImag(String imgPath) {
                //当前文件上传完成
                LogUtils.d("imgPath"+imgPath);
                proofImg=imgPath;
                Utils.addByTile(roofList, new ProofBean(proofImg, ""), mList);
                // mList always ends with one empty entry, so the progress dialog closes once every
                // other entry has a returned upload path. Uploads finish in any order, and each
                // takes its place in roofList by the tile it was picked for.
                if(roofList.size()==mList.size()-1){
                    mProgressDialog.dismiss();
                }
            }
        });
        // Every tile opens the same file-source popup, anchored on the back button; position and
        // status do not change what is shown.
        mAdapter.setOnItemClickListener(new AddProofAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                Utils.hideSoftKeyboard(CaseStatusActivity.this);
                iconPopw=new PopwFileIcon(CaseStatusActivity.this,0);
                iconPopw.showView(ivBack);
            }
        });
        // Deletion runs only once at least one upload has returned. The roofList index is looked
        // up before the tile leaves mList, while position still refers to that tile.
        mAdapter.setOnItemDeleteListener(new AddProofAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if(mList.size()>0){
                    if(roofList.size()>0){
                        // The tile's own upload goes, wherever it sits, or none while it has none.
                        int upload = Utils.uploadOf(roofList, position, mList);
                        mList.remove(mList.get(position));
                        mAdapter.removeText(position);
                        if (upload >= 0) {
                            roofList.remove(upload);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mAdapter.setOnItemUpload(new AddProofAdapter.OnItemUpload() {
            @Override
            public void onItemUpload(int position) {
                // This is kept in a field because the permission result arrives later, in
                // onRequestPermissionsResult, and must download the same entry. It is the tile's
                // place in roofList; a tile with no upload yet has nothing to download.
                positionLoad=Utils.uploadOf(roofList, position, mList);
                if (positionLoad >= 0) {
                    getPersimmions(positionLoad);
                }
            }
        });
    }

    @OnClick({R.id.tvNext,R.id.layoutStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutStart:
                //选择时间
                pvTime.show(etNo);
                break;
            case R.id.tvNext:
                // A true result from Utils.isFastrequest(1500L) ends the click without any
                // request.
                if (Utils.isFastrequest(1500L))
                    return;
                // The case number is required only for the acceptance step, status 40 with type 0,
                // which is also the only case where the row is visible.
                if (TextUtils.isEmpty(etNo.getText().toString().trim())&&40==status&&type==0) {
                    showToast("审理机关案号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    showToast("请选择受理时间!");
                    return;
                }
                // picUrl is reset on each submit so a second tap does not repeat earlier paths.
                // Entries with an empty URL are skipped. Example: URLs a and b build ",a,b", and
                // the substring below yields "a,b".
                picUrl="";
                for(int i=0;i<roofList.size();i++){
                    if (!TextUtils.isEmpty(roofList.get(i).getImgUrl())){
                        picUrl=picUrl+","+roofList.get(i).getImgUrl();
                    }
                }
                LogUtils.d("picUrl"+picUrl);
                // 去掉开头的逗号
                String proofUrls=TextUtils.isEmpty(picUrl)?"":picUrl.substring(1,picUrl.length());
                // Same branch order as the label choice in initEventAndData, so the call matches
                // what the screen shows; only the acceptance call sends the case number.
                if(1==type){
                    mPresenter.pjue(id, tvTime.getText().toString().trim(),proofUrls);
                }else if(40==status){
                    mPresenter.accept(id, etNo.getText().toString().trim(), tvTime.getText().toString().trim(),proofUrls);
                }else if(50==status){
                    mPresenter.kaiting(id, tvTime.getText().toString().trim(),proofUrls);
                }else{
                    mPresenter.pjue(id, tvTime.getText().toString().trim(),proofUrls);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mList is rebuilt on every result from roofList, so afterwards the tiles show only files
        // whose upload has returned, followed by the new picks.
        mList.clear();
        mList.addAll(roofList);
        switch (requestCode) {
            case 200:
                //多选文件结果
                //非拍照调用
                if (data == null)
                    break;
                switch (resultCode) {
                    case 200:
                        // Request 200 with result code 200 carries the file picker's items under
                        // "file"; each one becomes a tile and starts its upload at once.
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
        // Any other OK result, except request codes 1022 and 1023, is taken as a camera capture
        // whose path CameraUtil holds; an empty path adds nothing.
        if (resultCode == RESULT_OK&&1022!=requestCode&&1023!=requestCode) {
            String url = CameraUtil.getInstance().getPhotoPath();
            if(!TextUtils.isEmpty(url)) {
                mList.add(new ProofBean(url,""));
                upLoadImg(url, Utils.getContentType(url));
            }
        }
        // Re-added last so the empty picking tile always ends mList, which the completion count in
        // the upload callback relies on.
        mList.add(new ProofBean("",""));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * perfix is the content type; any type containing pdf makes the object name end in
     * userproof.pdf, and every other type in userproof.png.
     */
    public void upLoadImg(String upImg, String perfix) {
        String perfixPath = "userproof.png";
        if(perfix.contains("pdf")) {
            perfixPath = "userproof.pdf";
        }
        // The dialog is shown once for a batch of picks and made non-cancelable; the upload
        // callback closes it when the last upload returns.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
        }
        // str1 is the part after the last slash; a path with no slash gives -1 here and keeps the
        // whole path.
        int i = upImg.lastIndexOf("/");
        String str1 = upImg.substring(i + 1, upImg.length());
        // ossBean stays null until showContent receives code 1 for getOss. A file chosen before
        // that gets only the toast, and the progress dialog is closed.
        if (ossBean != null) {
            // Example: id 12 and /sdcard/a.jpg of type image/jpeg give person/case/12/, then the
            // current yyyyMMdd_HHmmss timestamp, then a.jpg/userproof.png.
            String fileName = "person/case/"+id+"/"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "/"
                    + str1+"/"+perfixPath;
            LogUtils.d("fileName"+fileName);
            uploadFile.upLoadOss(oss, this, ossBean, upImg, fileName);
        } else {
            mProgressDialog.dismiss();
            showToast("oss获取key值失败!");
        }
    }

    /**
     * Both are set together in showContent; upLoadImg checks ossBean and passes both to
     * UploadFile.
     */
    private OSS oss=null;
    private OSSBean ossBean =null;

    @Override
    public void showContent(BaseBean<OSSBean> b) {
        // Only code 1 builds a client; any other reply leaves oss and ossBean null, so every later
        // upload ends with the failure toast.
        if (1==b.getCode()){
            ossBean = b.getContent();
            LogUtils.d("ossBean.getAccessKeyId()"+ossBean.getAccessKeyId());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The STS provider signs requests with the temporary key id, secret and security token
            // from the reply.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
            oss = new OSSClient(getApplication(), ossBean.getEndpoint(), credentialProvider, conf);
        }

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> b) {
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        // A code 1 reply shows a success toast and closes the screen; any other code leaves it
        // open with no message.
        if (1 == b.getCode()) {
            showToast("操作成功!");
            finish();
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showError() {
    }

    /**
     * Six true flags in setType show year through second, matching the yyyy-MM-dd HH:mm:ss text
     * that getTime writes into tvTime.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                Toast.makeText(CaseStatusActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.d("bao", "onTimeSelectChanged");
                    }
                })
                .setDividerColor(Color.RED)
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("bao", "onCancelClickListener");
                    }
                })
                .build();
        // In dialog mode the container is stretched to full width and pinned to the bottom, and
        // the window slides in over a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * On Android 6.0 and later, missing storage permissions are requested first with code 3011,
     * and the download waits for onRequestPermissionsResult, which reads positionLoad because
     * position1 is not carried through. On older versions, or with both permissions held, the
     * download starts at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void getPersimmions(int position1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and every request code is handled the same way.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDownLoad(roofList.get(positionLoad).getImgUrl());
        } else {
            showToast("您拒下载相关权限！");
        }
    }

    /**
     * Formats with the same pattern the picker shows, for example 2020-01-02 03:04:05.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * Each listener call is moved to the UI thread before toasts or messages. A finish of 0
     * broadcasts a media scan for the saved file so other apps can list it; a finish of 1, or
     * progress of 100 or more, posts the value in arg1 to handler.
     */
    public void getDownLoad(String videoUrl) {
        DownloadUtil.get().download(videoUrl, dirName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File myCaptureFile,final int finish) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(finish==0){
                                    showToast("下载完成");
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(myCaptureFile));
                                    sendBroadcast(intent);
                                }else if(1==finish){
                                    showToast("下载完成");
                                    Message message=handler.obtainMessage();
                                    message.arg1=100;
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
                                if(progress>=100){
                                    Message message=handler.obtainMessage();
                                    message.arg1=progress;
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
}
