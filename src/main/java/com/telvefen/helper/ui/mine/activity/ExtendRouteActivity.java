/*
 * Shows the bidding screen: start and end inputs with clear buttons, a list of three rows, and a
 * centred dialog that opens when a row is tapped. The dialog layout is inflated once during setup
 * and reused; each row tap wraps it in a new PopupWindow. While the dialog is up the window is
 * dimmed to half opacity, and both the cancel button and the dismiss listener bring it back to
 * full opacity, so the screen is restored however the dialog closes.
 */
package com.telvefen.helper.ui.mine.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.EditFreeAdapter;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我要竞价
 */
public class ExtendRouteActivity extends BaseActivity<LoginPresenter> implements EditFreeAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.etStart)
    EditText etStart;
    @BindView(R.id.etEnd)
    EditText etEnd;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    EditFreeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();

    private PopupWindow popWindow;
    /**
     * Dialog content inflated once in setup; showpopw looks up its child views and places it in
     * each new popup.
     */
    private View view = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_route;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("我要竞价");
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("查看我的竞价");
        listString.add("");
        listString.add("");
        listString.add("");
        // Inflated without a parent, so the popup's own size arguments decide its width and
        // height.
        view = LayoutInflater.from(this).inflate(R.layout.pop_rank, null);
        mAdapter = new EditFreeAdapter(ExtendRouteActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(ExtendRouteActivity.this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);
        // The activity itself handles row taps, which route to showpopw.
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.id_tv_right, R.id.iv_end, R.id.iv_start, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_tv_right:

                break;
            case R.id.iv_end:

                // Clears the end input; the start clear button below does the same for the start
                // input.
                etEnd.setText("");
                break;

            case R.id.iv_start:

                etStart.setText("");
                break;

            case R.id.tvSearch:

                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The popup is anchored to the list only to reach its window token; it is shown centred
        // whichever row was tapped.
        showpopw(rvFree);
    }

    @Override
    public void onItemVie(int position) {

    }

    private void showpopw(View v) {
        // Dims the whole activity window before the popup appears; the dismiss listener undoes
        // this.
        backgroundAlpha(0.5f);
        view.findViewById(R.id.tv_1);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvComfirm = (TextView) view.findViewById(R.id.tvConfirm);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        // Width is the screen width minus 60dp converted to pixels, leaving a 30dp margin on each
        // side; height wraps the content.
        popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60f), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText("标王竞价");
        popWindow.setFocusable(true);
        //设置触摸外面时消失
        popWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so taps outside the popup
        // can close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the popup take keyboard input and resize when the soft keyboard opens.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores opacity before dismissing; the dismiss listener restores it again,
                // which does no harm.
                backgroundAlpha(1f);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the activity window itself, so 0.5f dims everything behind the popup and
     * 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal, including outside taps and the back key, so the window never stays
     * dimmed after the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
