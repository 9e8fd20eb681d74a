/*
 * Shows a document in one of two modes, chosen by whether the launching Intent carries a non-empty
 * "content" extra. In preview mode it renders that HTML and lets the user name it and submit it
 * through the presenter's mouldDoc, with success reported to showString. Otherwise it reads state
 * and signId from the Intent, and every onResume asks the presenter for the document; the answer
 * reaches showCaseBean, which shows either HTML in the WebView or a list of addresses in rvPic.
 * Tapping a listed item checks storage permissions and then downloads that address into dirName.
 * proofList, proofAdapter, positionLoad and dirName are shared by these steps, so initEventAndData
 * has to run before any answer or tap arrives.
 */
package com.telvefen.helper.ui.mine.activity;

import android.Manifest;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.ui.mine.adapter.ProofImgAdapter;
import com.telvefen.helper.util.DownloadUtil;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WeiContractActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {
    /**
     * Sent to the presenter and passed to SignatureActivity as "id"; outside preview mode it is
     * overwritten from the Intent, so it becomes null when that extra is absent.
     */
    private String signId = "";
    /**
     * Decides which request onResume makes and how showCaseBean shows a code-1 answer; the "1"
     * default only survives in preview mode, since the other mode overwrites it from the Intent.
     */
    private String state = "1";
    private String title = "";

    /**
     * textType, caseId and content are filled only in preview mode and are sent unchanged to
     * mouldDoc.
     */
    private String textType = "";
    private String caseId = "";
    private String content = "";
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layoutButtom)
    LinearLayout layoutButtom;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.sw_detail)
    WebView sw_detail;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wei_contract;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiContractActivity.this.finish();
            }
        });

        // Hidden in both modes; nothing in this class shows these two views again.
        layoutImg.setVisibility(View.GONE);
        id_iv_right.setVisibility(View.GONE);

        dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lawyerpdf";

        // The adapter is built over proofList itself, so changes made later in showCaseBean appear
        // once notifyDataSetChanged is called.
        proofAdapter = new ProofImgAdapter(this, proofList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvPic.setLayoutManager(manager);
        rvPic.setAdapter(proofAdapter);
        rvPic.setNestedScrollingEnabled(true);

        proofAdapter.setOnItemClickListener(new ProofImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Kept so onRequestPermissionsResult can download the same item after the
                // permission dialog returns.
                positionLoad = position;
                getPersimmions(position);
            }
        });

        // A non-empty "content" extra selects preview mode; the right-hand button is hidden there
        // and the submit bar is shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            id_tv_right.setVisibility(View.GONE);
            tvTitle.setText("生成预览");
            caseId = getIntent().getStringExtra("caseId");
            textType = getIntent().getStringExtra("textType");
            layoutButtom.setVisibility(View.VISIBLE);
            content = getIntent().getStringExtra("content");
            // The HTML goes through getNewContent first, and the null base URL gives relative
            // links nothing to resolve against.
            sw_detail.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
        } else {
            layoutButtom.setVisibility(View.GONE);
            // A missing "state" extra makes this null, and onResume then makes no request.
            state = getIntent().getStringExtra("state");
            // Role 1 shows the signing button unless state is "2"; role 4 hides it; any other role
            // leaves it as the layout sets it.
            if (1 == SPUtils.getInt(this, "role_lawyer")) {
                id_tv_right.setText("去签名");

                id_tv_right.setVisibility(View.VISIBLE);
                layoutButtom.setVisibility(View.GONE);
                if ("2".equals(state)) {
                    id_tv_right.setVisibility(View.GONE);
                }
                id_tv_right.setTextColor(getResources().getColor(R.color.blue));
            } else if (4 == SPUtils.getInt(this, "role_lawyer")) {
                layoutButtom.setVisibility(View.GONE);
                id_tv_right.setVisibility(View.GONE);
            }

            signId = getIntent().getStringExtra("signId");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("signId"))) {
                signId = getIntent().getStringExtra("signId");

            }
        }

        // In preview mode the title prefills the editable name, which becomes the file name sent
        // by mouldDoc; otherwise it only replaces the header text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
                etName.setText(title);
            } else {
                tvTitle.setText(title);
            }
        }

        // Registered in both modes, but it can only be tapped where the button is visible, and it
        // opens signing for the current signId.
        id_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeiContractActivity.this, SignatureActivity.class);
                intent.putExtra("id", signId);
                startActivity(intent);
            }
        });
    }

    /**
     * Html网页自适应屏幕
     */
    public String getNewContent(String htmltext) {
        // Jsoup.parse adds html, head and body elements when the input lacks them, so head() and
        // body() exist even for a fragment. For example, "<p>x</p><img src=a.png>" comes back as a
        // full page with the img set to width 100% and auto height, a stylesheet link and a
        // viewport meta in head, and 20px padding on body.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Replaces any width or height the image already had, so wide images shrink to the
            // page width.
            element.attr("width", "100%").attr("height", "auto");
        }
        doc.head().append("<LINK href=\"https://cdn.bootcdn.net/ajax/libs/twitter-bootstrap/3.4.1/css/bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\"/>");
        doc.head().append("<meta content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\" name=\"viewport\">");
        // Overwrites any style attribute the body already carried.
        doc.body().attr("style", "padding:20px;");
        return doc.html();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preview mode never requests anything; the other mode asks again on every resume, so
        // returning from SignatureActivity reloads the document.
        if (TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            LogUtils.d("signId" + signId);
            // "0", "1" and "2" call docDetail; "3" and "4" call docId with the button hidden; any
            // other value, null included, hides the button and sends nothing.
            if ("1".equals(state) || "2".equals(state) || "0".equals(state)) {
                mPresenter.docDetail(signId);
            } else if ("4".equals(state)) {
                id_tv_right.setVisibility(View.GONE);
                mPresenter.docId(signId);

            } else {
                id_tv_right.setVisibility(View.GONE);
                if ("3".equals(state)) {
                    mPresenter.docId(signId);
                }
            }
        }
    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        // Only code 2 counts as success; any other code leaves the screen open without a message.
        if (2 == b.getCode()) {
            showToast(etName.getText().toString().trim() + "生成成功!");
            finish();
        }
    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> b) {
        // Code 1 with state "3" fills the address list, code 1 with any other state shows HTML,
        // code 2 fills the address list whatever the state, and any other code changes nothing.
        if (1 == b.getCode()) {
            if ("3".equals(state)) {
                sw_detail.setVisibility(View.GONE);
                rvPic.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(b.getContent().getUrl())) {
                    // url holds comma-separated addresses: "a.jpg,b.jpg" shows two items. An empty
                    // url leaves the list and adapter unchanged. Each answer replaces what
                    // proofList held, as onResume asks again on every return.
                    proofList.clear();
                    if (b.getContent().getUrl().contains(",")) {
                        String[] urls = b.getContent().getUrl().split(",");
                        for (int i = 0; i < urls.length; i++) {
                            proofList.add(urls[i]);
                        }
                    } else {
                        proofList.add(b.getContent().getUrl());
                    }
                    proofAdapter.notifyDataSetChanged();
                }
            } else {
                sw_detail.setVisibility(View.VISIBLE);
                rvPic.setVisibility(View.GONE);

                //设置WebView属性，能够执行Javascript脚本
                sw_detail.getSettings().setJavaScriptEnabled(true);
                // The wide viewport and overview mode work with the viewport meta added by
                // getNewContent to fit the page to the screen; these settings are applied again on
                // every answer.
                sw_detail.getSettings().setUseWideViewPort(true);
                sw_detail.getSettings().setLoadWithOverviewMode(true);
                sw_detail.getSettings().setSupportZoom(true);
                sw_detail.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                sw_detail.getSettings().setBuiltInZoomControls(true);
                sw_detail.clearCache(true);
                sw_detail.loadDataWithBaseURL(null, getNewContent(b.getContent().getContent()), "text/html", "UTF-8", null);
            }
        } else if (2 == b.getCode()) {
            sw_detail.setVisibility(View.GONE);
            rvPic.setVisibility(View.VISIBLE);
            // As above, an empty url keeps the previous list, and a non-empty one replaces it.
            if (!TextUtils.isEmpty(b.getContent().getUrl())) {
                proofList.clear();
                if (b.getContent().getUrl().contains(",")) {
                    // String.split keeps inner empty pieces but drops trailing ones, so
                    // "a.jpg,,b.jpg" gives three items with an empty middle one, while
                    // "a.jpg,b.jpg," gives two.
                    String[] urls = b.getContent().getUrl().split(",");
                    for (int i = 0; i < urls.length; i++) {
                        proofList.add(urls[i]);
                    }
                } else {
                    proofList.add(b.getContent().getUrl());
                }
                proofAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.etName, R.id.tvUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the name field is bound but does nothing; only tvUp acts.
            case R.id.etName:
                break;
            case R.id.tvUp:
                // When Utils.isFastrequest(1000L) returns true, the tap is dropped before any
                // checks run.
                if (Utils.isFastrequest(1000L)) {
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("文件名称不能为空!");
                    return;
                }
                // Sends the trimmed name with the raw content extra, not the getNewContent output,
                // and the fixed last argument "0".
                mPresenter.mouldDoc(caseId, textType, etName.getText().toString().trim(), content, "0");
                break;
        }
    }

    /**
     * Filled only by showCaseBean; adapter positions index straight into it.
     */
    List<String> proofList = new ArrayList<>();
    @BindView(R.id.rvPic)
    RecyclerView rvPic;

    private ProofImgAdapter proofAdapter = null;

    public void getDownLoad(String videoUrl) {
        // Each callback hands its work to the UI thread through runOnUiThread, so toasts and
        // broadcasts run there whichever thread DownloadUtil calls from.
        DownloadUtil.get().download(videoUrl, dirName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File myCaptureFile, int finish) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finish 0 announces the saved file to the media scanner so it shows up in
                        // galleries; finish 1 instead posts a message with arg1 set to 100 to
                        // handler.
                        if (finish == 0) {
                            showToast("下载完成");
                            //通知媒体库扫描新文件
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
                final int pro = progress;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only progress of 100 or more is forwarded to handler; lower values are
                        // dropped.
                        if (pro >= 100) {
                            Message message = handler.obtainMessage();
                            message.arg1 = pro;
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

    private int positionLoad = 0;

    @TargetApi(Build.VERSION_CODES.M)
    public void getPersimmions(int position) {
        // Before Android M, permissions are granted at install time, so the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                getDownLoad(proofList.get(position));
            }

            if (permissions.size() > 0) {
                // Permissions still missing are requested together under code 3011; the result
                // arrives in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 3011);
            }
        } else {
            getDownLoad(proofList.get(position));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the request code is not; an empty array, as when
        // the dialog is dismissed, takes the toast branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDownLoad(proofList.get(positionLoad));
        } else {
            showToast("您拒下载相关权限！");
        }
    }

    /**
     * Set in initEventAndData to a folder under external storage; every download goes there.
     */
    String dirName = "";

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper and receives the arg1 messages sent from getDownLoad.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int progress = msg.arg1;
        }
    };
}
