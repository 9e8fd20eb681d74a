/*
 * Shows the home screen: a consultation list fetched through the presenter, two entry tiles, and a
 * privacy consent popup shown until the user agrees. initEventAndData issues the quesList request,
 * builds the adapter over the shared listConsult list, and registers a push alias when a user id
 * is stored. Results arrive in showData, which fills the header from the first question, appends
 * to listConsult and opens the popup while the isFirstDownload preference is false. showError
 * shows the empty layout on the first page and turns off load-more. The popup switches between an
 * agreement and a refusal state through the intype flag, and onDestroyView dismisses it.
 */
package com.telvefen.helper.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.GoodsDetailBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.moder.bean.ResultBanner;
import com.telvefen.helper.presenter.HomePresenter;
import com.telvefen.helper.presenter.contract.HomeContract;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.activity.ApplyHelpActivity;
import com.telvefen.helper.ui.main.activity.ConsultDetailActivity;
import com.telvefen.helper.ui.main.activity.ConsultListActivity;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.main.adapter.HomeNewsAdapter;
import com.telvefen.helper.ui.receiver.TagAliasOperatorHelper;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    HomeNewsAdapter mAdapter = null;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    /**
     * The same list instance is handed to the adapter, so appending here and then calling
     * notifyDataSetChanged is how new rows reach the screen; positions from item clicks index into
     * it directly.
     */
    List<ConsulTypeBean> listConsult = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.banner)
    Banner banner;
    private PopupWindow popWindow;
    @BindView(R.id.nsv_scroller)
    ScrollView sv_scroller;
    private View view;

    List<ResultBanner.HAclass> localImages = new ArrayList<>();
    private int pagesize = 6;
    /**
     * Starts at 1; showError treats 1 as the first page when deciding to show the empty layout.
     */
    private int pageindex = 1;
    /**
     * Cleared by showError so the load-more listener stops advancing pageindex; reset to true by a
     * refresh.
     */
    private boolean onMore = true;//上拉加载
    ConsulTypeBean consultBean = null;
    Map<String, String> params = new HashMap<>();

    TextView tv_1 = null;
    TextView tv_2 = null;
    TextView tvCancel = null;
    TextView tvAgree = null;
    SpannableString refuseSpan = null;
    /**
     * False while the popup shows the agreement message, true after the first refusal; the popup's
     * button handlers and tv_2 all branch on it.
     */
    boolean intype = false;

    public static HomeFragment newInstance(String params) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("params", params);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("律事全");
        ivBack.setVisibility(View.GONE);
        // The request is issued with an empty argument; its outcome comes back through showData or
        // showError.
        mPresenter.quesList("");
        mAdapter = new HomeNewsAdapter(getActivity(), listConsult, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rView.setLayoutManager(manager);
        rView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the list scrolls together with the enclosing ScrollView
        // instead of on its own.
        rView.setNestedScrollingEnabled(false);
        rView.setAdapter(mAdapter);
        sv_scroller.smoothScrollTo(0, 0);
        // The popup content is inflated only while consent is not yet stored; showData checks the
        // same preference before calling showpopw, so view is non-null whenever the popup is
        // built.
        if (!SPUtils.getBoolean(getActivity(), "isFirstDownload"))
            view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_webview, null);
        mAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                Intent intent = new Intent(getActivity(), ConsultDetailActivity.class);
                // position is used as an index into listConsult, which is valid because the
                // adapter was built over that list.
                intent.putExtra("consultBean", listConsult.get(position));
                startActivity(intent);
            }
        });
        // A push alias is registered only when a user id is stored.
        if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "user_id")))
            setTag();

        /**
         * 下拉刷新
         */
        refreshLayout.setEnableRefresh(false);
        // Both gestures start disabled; onRefresh re-enables load-more, and showError disables it
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh returns to page 1, re-allows paging and empties the list so the next
                // results replace the old ones.
                pageindex = 1;
                onMore = true;
                listConsult.clear();
                refreshLayout.setEnableLoadMore(true);
            }
        });
        /**
         * 上拉加载
         */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page index advances only while onMore is true, so after showError it stays
                // fixed.
                if (onMore)
                    pageindex++;

            }
        });

    }

    @Override
    public void showData(BaseBean<MineConsultBean> bean) {
        // A code of 1 is the only case handled; the header and list change only when the content
        // holds at least one question.
        if ((1 == bean.getCode())) {
            if (null != bean.getContent() && bean.getContent().getQuestions().size() > 0) {
                ImageLoader.load(getActivity(), bean.getContent().getQuestions().get(0).getHeadPic(), ivHead);
                // The header takes the head picture and nickname from the first question and
                // appends "的咨询" to the name.
                tvName.setText(bean.getContent().getQuestions().get(0).getNickName() + "的咨询");
                listConsult.addAll(bean.getContent().getQuestions());
                mAdapter.notifyDataSetChanged();
                // The popup is opened each time results arrive until the user taps agree, which
                // stores the flag.
                if (!SPUtils.getBoolean(getActivity(), "isFirstDownload"))
                    showpopw(tvTitle, "http://privacy.example/ysxy.html");
            }

        }

    }

    @Override
    public void showString(BaseBean<String> bean) {

    }

    @Override
    public void showError(String msg) {

        // Only a failure on the first page swaps the list for the empty layout; on later pages the
        // rows already shown stay.
        if (pageindex == 1) {
            listConsult.clear();
            layoutEmpty.setVisibility(View.VISIBLE);
            rView.setVisibility(View.GONE);
        }

        // Any error ends the load-more animation and disables further loading until a refresh
        // re-enables it.
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.layoutLaywer, R.id.layoutFast})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layoutLaywer://找律师
                // Finding a lawyer first requires the is_login flag, then is_Real equal to 1; a
                // user who is not logged in is sent to LoginCodeActivity, and a logged-in user
                // without is_Real equal to 1 only gets a toast.
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else if (1 == SPUtils.getInt(getActivity(), "is_Real")) {
                    intent = new Intent(getActivity(), ApplyHelpActivity.class);
                    startActivity(intent);
                } else
                    showToast("还未实名认证，请先实名认证!");
                break;
            case R.id.layoutFast://极速咨询
                // Quick consultation opens the list screen without any login or verification
                // check.
                intent = new Intent(getActivity(), ConsultListActivity.class);
                startActivity(intent);
                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showContent(ColleageBean bean) {

    }

    @Override
    public void showContent(GoodsDetailBean bean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onDestroyView() {
        // A popup that is still on screen is dismissed before the fragment's views are torn down.
        if (null != popWindow && popWindow.isShowing())
            popWindow.dismiss();
        super.onDestroyView();
    }

    public void getSmooth() {
        // The ScrollView is bound only after the view is created, so callers before that, or after
        // it is gone, are ignored.
        if (null != sv_scroller)
            sv_scroller.smoothScrollTo(0, 0);
    }

    public void setTag() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = SPUtils.getString(getActivity(), "user_id");
        tagAliasBean.isAliasAction = true;
        // Sets the stored user id as the alias; the action is ACTION_SET with isAliasAction true,
        // and 2 is passed through as given.
        TagAliasOperatorHelper.getInstance().handleAction(getActivity(), 2, tagAliasBean);
    }

    /**
     * 隐私弹框
     */
    private void showpopw(View v, String url) {
        // The screen is dimmed to half alpha while the popup is up; the agree button restores it
        // to 1.
        backgroundAlpha(0.5f);
        // The width is the screen width minus 50 dp, which leaves a margin around the centered
        // popup; the height wraps its content.
        popWindow = new PopupWindow(view, Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 50), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvAgree = (TextView) view.findViewById(R.id.tvAgree);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page opens from the message only in the agreement state.
                if (!intype) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://agreement.example/platform-services-agreement.html");
                    startActivity(intent);
                }
            }
        });
        String agreementMessage = "为了更好的保障您的权益，请您认真阅讯《用户协议及隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。";
        // The span is final so the agree handler can restore this message when the user goes back
        // from the refusal state.
        final SpannableString agreementSpan = Utils.getSpanStrColor(getActivity(), agreementMessage, 18, 29, 14, R.color.blue);

        String refuseMessage = "需要您同意并接受《用户协议及隐私政策》的全部内容，我们才能为您提供服务。";
        // Kept in a field because the cancel handler switches to this message later.
        refuseSpan = Utils.getSpanStrColor(getActivity(), refuseMessage, 8, 19, 14, R.color.blue);
        if (!intype) {
            tv_2.setText(agreementSpan);
        } else {
            tv_2.setText(refuseSpan);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first cancel moves to the refusal state and relabels both buttons; a second
                // cancel, made while that state is showing, exits the app.
                if (!intype) {
                    intype = true;
                    tv_1.setVisibility(View.GONE);
                    tvCancel.setText("仍不同意");
                    tvAgree.setText("查看协议");
                    tv_2.setText(refuseSpan);
                } else {
                    App.getInstance().exitApp();
                }
            }
        });
        // Agreeing in the first state stores the flag so the popup is not prepared again, then
        // restores the window alpha. In the refusal state this button only returns to the first
        // state's labels and message.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!intype) {
                    SPUtils.putBoolean(getActivity(), "isFirstDownload", true);
                    popWindow.dismiss();
                    backgroundAlpha(1f);
                } else {
                    intype = false;
                    tv_1.setVisibility(View.VISIBLE);
                    tvCancel.setText("不同意");
                    tvAgree.setText("同意并继续");
                    tv_2.setText(agreementSpan);
                }

            }
        });
        showPop(v, popWindow);
    }

    private class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The path is cast to ResultBanner.HAclass, so the banner must be given a list of
            // those objects or this cast throws. FIT_XY stretches the image to fill the view.
            ImageLoader.load(getActivity(), ((ResultBanner.HAclass) path).getImage_url(), imageView);
        }
    }


    public void showPop(View v, PopupWindow popWindow) {
        // With focus and outside touches both off, tapping outside does not close the popup; the
        // code closes it only from the agree button or when the view is destroyed.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is centered in the window of the anchor view, with no offset.
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims or restores the whole activity, not just this fragment;
        // 0.5 dims it and 1 restores it. It needs the fragment to be attached, because
        // getActivity() is used directly.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
