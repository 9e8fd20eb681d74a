/*
 * Loads the page whose address arrives in the "url" intent extra into a WebView with JavaScript
 * enabled, under a title fixed to 用户协议. onBackPressed steps back through the WebView's own history
 * before closing the activity, whereas the toolbar arrow closes it at once. The LoginContract.View
 * callbacks leave the page untouched.
 */
package com.telvefen.helper.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;

/**
 * Shows the page named by the "url" extra (privacy policy, user agreement) in a WebView.
 */
public class WebActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title reads 用户协议 (user agreement) whichever page the extra names.
        tvTitle.setText("用户协议");
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first walks the pages opened inside the WebView and closes the activity
        // only when no history is left. Example: the policy page, then a linked page; the first
        // back returns to the policy, the second finishes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The presenter callbacks have empty bodies, so their results do not affect the page.
     */
    @Override
    public void showError() {
    }

    @Override
    public void showContent(BaseBean<String> bean) {
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> bean) {
    }

    @Override
    public void showData(BaseBean<Siteinfo> bean) {
    }
}
