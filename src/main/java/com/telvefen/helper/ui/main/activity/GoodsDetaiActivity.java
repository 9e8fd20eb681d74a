/*
 * Sets up a goods detail screen: it wires the back button and title, scrolls the page to the top,
 * reads the goods id from the intent and prepares the WebView to render HTML fitted to its width.
 * getNewContent rewrites HTML so that its images scale to that width.
 */
package com.telvefen.helper.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.GoodsDetailBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.HomePresenter;
import com.telvefen.helper.presenter.contract.HomeContract;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetaiActivity extends BaseActivity<HomePresenter> implements HomeContract.View{
    @BindView(R.id.sw_detail)
    WebView sw_detail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.nsv_scroller)
    ScrollView nsvScroller;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tViprice)
    TextView tViprice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.tvCarriage)
    TextView tvCarriage;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    private String para = "";
    private int goodsId = 0;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("商品详情");
        nsvScroller.smoothScrollTo(0, 0);

        // Falls back to 0 when the intent has no goodsId extra.
        goodsId = getIntent().getIntExtra("goodsId", 0);

        sw_detail.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes a page laid out for a wider screen zoom
        // out to fit the view.
        sw_detail.getSettings().setUseWideViewPort(true);
        sw_detail.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    public void showContent(ColleageBean b) {

    }



    @Override
    public void showData(BaseBean<MineConsultBean> b) {

    }

    @Override
    public void showContent(GoodsDetailBean b) {

    }

    @Override
    public void showString(BaseBean<String> b) {


    }

    @Override
    public void showError() {

    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img tag, so
     * images follow the WebView width and keep their aspect ratio. For example, <img src="a.png"
     * width="800"> becomes <img src="a.png" width="100%" height="auto">. The whole serialized
     * document is returned, so a fragment comes back wrapped in html, head and body tags.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    @OnClick({R.id.tvPay, R.id.tvAddCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                break;
            case R.id.tvAddCart:
                break;
        }
    }


}
