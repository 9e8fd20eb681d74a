/*
 * Shows a rule or article page in an AdvancedWebView, taken from one of three Intent sources. With
 * a ruleId it asks the presenter for the content, and showContent later replaces the title and
 * page. With a url it loads that address. With a title but no url it renders the "content" extra
 * as HTML. Inline HTML goes through getNewContent, which reshapes images, adds a stylesheet and
 * viewport to the head and pads the body before loading.
 */
package com.telvefen.helper.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawerFirmPresenter;
import com.telvefen.helper.presenter.contract.LawerFirmContract;
import com.telvefen.helper.util.LogUtils;

import im.delight.android.webview.AdvancedWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RuleDetailActivity extends BaseActivity<LawerFirmPresenter> implements LawerFirmContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.sw_detail)
    AdvancedWebView sw_detail;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    private String ruleId="";
    private String url = "";
    private String title = "";
    private String content="";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rule_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These settings apply to every later load, whether url, inline content or presenter
        // content.
        sw_detail.getSettings().setJavaScriptEnabled(true);
        sw_detail.getSettings().setUseWideViewPort(true);
        sw_detail.getSettings().setLoadWithOverviewMode(true);
        sw_detail.getSettings().setSupportZoom(true);
        sw_detail.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        sw_detail.getSettings().setBuiltInZoomControls(true);
        sw_detail.clearCache(true);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("ruleId"))) {
            ruleId = getIntent().getStringExtra("ruleId");
            // The request returns asynchronously, so its result can replace whatever the url or
            // title branches loaded below.
            mPresenter.contentDetail(ruleId);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
            title=getIntent().getStringExtra("title");
            LogUtils.d("url"+url);
            sw_detail.setVisibility(View.VISIBLE);
            sw_detail.loadUrl(url);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title=getIntent().getStringExtra("title");
            tvTitle.setText(title);

            // Inline content is used only when no url was given. Without a "content" extra,
            // content stays "", and Jsoup still yields an empty styled page.
            if (TextUtils.isEmpty(url)) {
                if (getIntent().getStringExtra("content") != null) {
                    content = getIntent().getStringExtra("content");
                }
                sw_detail.loadDataWithBaseURL(null, getNewContent(content), "text/html", "UTF-8", null);
            }
        }
    }
    /**
     * Parses the HTML with Jsoup and scales every img to the full width with automatic height. It
     * then appends a stylesheet link and a non-scalable viewport meta tag to the head, adds 20px
     * body padding, and returns the serialised document.
     */
    public String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element:elements){
            element.attr("width","100%").attr("height","auto");
        }

        doc.head().append("<LINK href=\"https://cdn.bootcdn.net/ajax/libs/twitter-bootstrap/3.4.1/css/bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\"/>");
        doc.head().append("<meta content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\" name=\"viewport\">");
        doc.body().attr("style","padding:20px;");
        return  doc.html();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void showString(BaseBean<String> response) {
    }

    public void showContent(BaseBean<LawyerBean> response) {
        // Only code 1 updates the page; other codes leave the current view untouched.
        if (1 == response.getCode()) {
            tvTitle.setText(response.getContent().getTitle());
            sw_detail.setVisibility(View.VISIBLE);
            sw_detail.getSettings().setBuiltInZoomControls(true);
            sw_detail.clearCache(true);

            sw_detail.loadDataWithBaseURL(null,getNewContent( response.getContent().getContent()), "text/html", "UTF-8", null);
        }
    }

    public void showError() {
    }
}
