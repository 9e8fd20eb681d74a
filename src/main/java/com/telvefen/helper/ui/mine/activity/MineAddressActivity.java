/*
 * Shows the shipping-address screen: the header, a list area and two popups used for settings.
 * initEventAndData sets the title and the "settings" text on the right, inflates both popup
 * layouts once and sets the list's layout manager. Tapping the add row opens
 * EstablishAddressActivity. Tapping the right text opens a small dropdown. Its service item closes
 * the dropdown and opens a bottom panel that dims the window until it is dismissed. Back closes
 * the dropdown if it is open and otherwise finishes.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

public class MineAddressActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    /**
     * Rebuilt on every showpopw call around the same inflated view; onBackPressed checks it to
     * decide between dismissing and finishing.
     */
    private PopupWindow popWindow;
    /**
     * Bottom panel built on each showInfo call around infoView.
     */
    private PopupWindow popInfo;

    /**
     * Found inside the dropdown view in initEventAndData, so that method must run before showpopw
     * attaches listeners to them.
     */
    TextView tvService;
    TextView tvFeight;

    /**
     * Both popup contents are inflated once and stay null until initEventAndData runs.
     */
    private View view = null;
    private View infoView = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_address;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("收货地址");

        // Hides the image slot of the header and shows the text slot in its place, labelled as
        // settings.
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("设置");

        view = LayoutInflater.from(this).inflate(R.layout.pop_set_select, null);
        tvService = (TextView) view.findViewById(R.id.tvService);
        tvFeight = (TextView) view.findViewById(R.id.tvSetFeight);

        infoView = LayoutInflater.from(this).inflate(R.layout.pop_set_service, null);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        // Turns off the list's own nested scrolling so it does not take part in a scrolling
        // parent's nested scroll.
        rvAddress.setNestedScrollingEnabled(false);

    }

    /**
     * One handler serves both ids; the add row starts a new-address screen and the right text
     * opens the dropdown under itself.
     */
    @OnClick({R.id.layout_add, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add:
                Intent intent = new Intent(this, EstablishAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_right:
                showpopw(id_tv_right);
                break;
        }
    }

    private void showpopw(final View v) {

        // Width is 100dp converted to pixels through Utils.dip2px; height follows the content.
        popWindow = new PopupWindow(view, Utils.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus a non-null background lets outside touches and the back key dismiss the
        // popup; on older Android releases outside-touch dismissal needs the background.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Placed below the anchor, shifted 80 px right and 40 px down.
        popWindow.showAsDropDown(v, 80, 40, 1000);

        // Listeners are set again on each showing; they read the popWindow field, so they always
        // dismiss the instance created just above.
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown is closed before the service panel opens, so only one popup is on
                // screen.
                popWindow.dismiss();
                showInfo(id_tv_right);
            }
        });

        tvFeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * 展示联系客服窗口
     */
    private void showInfo(View v) {
        // Dims the whole window to half opacity; the dismiss listener restores it to full however
        // the panel closes.
        backgroundAlpha(0.5f);
        ImageView ivClose = (ImageView) infoView.findViewById(R.id.ivClose);
        popInfo = new PopupWindow(infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popInfo.setFocusable(true);
        popInfo.setOutsideTouchable(true);
        popInfo.setBackgroundDrawable(new BitmapDrawable());
        popInfo.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popInfo.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popInfo.setOnDismissListener(new poponDismissListener());
        popInfo.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popInfo.dismiss();
            }
        });

    }


    /**
     * Applies the given alpha to the activity's window, from 0 for fully transparent to 1 for
     * opaque; for example 0.5 halves the window's opacity behind the panel.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //弹窗消失监听器
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every dismissal, including outside touches and back, so the window never
            // stays dimmed after the panel closes.
            backgroundAlpha(1f);
        }

    }

    /**
     * 关闭弹窗或退出页面
     */
    @Override
    public void onBackPressed() {
        // Only the dropdown is checked here.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            finish();
        }
    }

}
