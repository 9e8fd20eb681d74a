/*
 * Shows a swipeable introduction made of full-size images in a ViewPager, with a row of dot
 * ImageViews where the larger dot follows the current page. initView inflates one page per entry
 * in pics and gives each page a start button, shown only on the last page. That button records
 * that the app has been used, opens LoginCodeActivity and closes this screen. When a page is
 * selected, the pager calls setIndicator to resize the dots. The number of dots comes from ivList,
 * which holds three views, and it has to match the number of pages for the indicator to stay in
 * step.
 */
package com.telvefen.helper.ui.login;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<MinePresenter> {
    @BindView(R.id.id_iv_page_1)
    ImageView mIdIvPage1;
    @BindView(R.id.id_iv_page_2)
    ImageView mIdIvPage2;
    @BindView(R.id.id_iv_page_3)
    ImageView mIdIvPage3;
    @BindView(R.id.id_iv_page_4)
    ImageView mIdIvPage4;
    private ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;
    /**
     * Page images in display order; only the page built from the last entry shows the start
     * button.
     */
    private static final int[] pics = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    private List<View> mListViews;
    /**
     * Dots in page order; setIndicator addresses them by the same index the pager uses for
     * positions.
     */
    private List<ImageView> ivList = new ArrayList<>();
    /**
     * Number of dots, taken from ivList and not from pics.
     */
    private int pageCount;

    //可移动指示器之ArgbEvaluator
    private ArgbEvaluator mArgbEvaluator;

    private Button btnStart;
    @Override
    protected void initInject() {
            getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData() {
        // Before KitKat the window is made fullscreen. On every version the status bar is then
        // colored white, with 0 passed as the status bar alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        //指示器之ArgbEvaluator
        mArgbEvaluator = new ArgbEvaluator();

        //初始化控件
        initView();
    }
    private void initView() {
        mListViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Cleared first, so calling initView again does not add a second set of dots.
        ivList.clear();
        ivList.add(mIdIvPage1);
        ivList.add(mIdIvPage2);
        ivList.add(mIdIvPage3);
        pageCount = ivList.size();

        int len = pics.length;
        for (int i = 0; i < len; i++) {
            // Inflated without a parent, because the pager attaches each page itself in
            // instantiateItem.
            View view = inflater.inflate(R.layout.item_guide_activity, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(pics[i]);
            // btnStart is reassigned on each pass, so after the loop the field holds the last
            // page's button. Each page's own button still gets its own listener below.
            btnStart = (Button) view.findViewById(R.id.id_btn_start);
            // With three pics, only i == 2 shows the button. Pages 0 and 1 use GONE, so the hidden
            // button takes up no space.
            if (i == len - 1) {
                btnStart.setVisibility(View.VISIBLE);
            } else {
                btnStart.setVisibility(View.GONE);
            }

            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets is_app_used, then starts LoginCodeActivity with code 200. finish takes
                    // the guide off the back stack, so Back does not return to it.
                    SPUtils.putBoolean(GuideActivity.this, "is_app_used", true);
                    Intent intent = new Intent();
                    intent.setClass(GuideActivity.this, LoginCodeActivity.class);
                    intent.putExtra("code", "200");
                    startActivity(intent);
                    finish();
                }
            });
            mListViews.add(view);
        }
        mViewPager = (ViewPager) findViewById(R.id.id_pager);
        mPagerAdapter = new PagerAdapter(mListViews);
        mViewPager.setAdapter(mPagerAdapter);
        // Marks the first dot before any swipe, because the pager does not call onPageSelected for
        // the page it starts on.
        setIndicator(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Serves the prebuilt page views as they are. Each position always maps to the same View, and
     * that View is also the key object, which isViewFromObject compares by identity.
     */
    private class PagerAdapter extends android.support.v4.view.PagerAdapter {
        private List<View> mViews;

        public PagerAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(mViews.get(position), 0);
            return mViews.get(position);
        }
    }
    /**
     * Enables only the dot at position and sizes it 25 dp square, with the other dots at 19 dp.
     * For example, position 1 gives dots of 19, 25 and 19 dp. A position outside 0 to pageCount-1
     * leaves every dot small.
     */
    private void setIndicator(int position) {
        for (int i = 0; i < pageCount; i++) {
            ivList.get(i).setEnabled(i == position);
            ViewGroup.LayoutParams para;
            // Reads back the enabled state set on the line above, so this branch follows i ==
            // position.
            if (ivList.get(i).isEnabled()) {
                para = ivList.get(i).getLayoutParams();
                para.height = Utils.dp2px(this, 25);
                para.width = Utils.dp2px(this, 25);
            } else {
                para = ivList.get(i).getLayoutParams();
                para.height = Utils.dp2px(this, 19);
                para.width = Utils.dp2px(this, 19);
            }
            ivList.get(i).setLayoutParams(para);
        }
    }
}
