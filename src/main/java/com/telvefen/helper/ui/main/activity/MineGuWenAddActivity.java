/*
 * Form for adding or editing an advisory unit. When the intent carries a "guwen" record, the
 * fields are filled from it, the phone field is locked and the record id is kept; otherwise the
 * form starts empty with an empty id. The confirm button checks the required fields and sends them
 * all through LawerFirmPresenter.guwenAdd. showString closes the screen on success or shows the
 * returned message. showpopw and showPop open a list popup over a dimmed window and undo the
 * dimming when it closes.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawerFirmPresenter;
import com.telvefen.helper.presenter.contract.LawerFirmContract;
import com.telvefen.helper.ui.lawyer.adapter.SpecialityAdapter;
import com.telvefen.helper.util.Utils;

import java.util.List;

public class MineGuWenAddActivity extends BaseActivity<LawerFirmPresenter> implements LawerFirmContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etFaRen)
    EditText etFaRen;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etMomo)
    EditText etMomo;
    @BindView(R.id.etServe)
    EditText etServe;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    private LawyerBean.RecordsBean recordsBean = null;
    /**
     * Sent as the first argument of guwenAdd: empty for a new unit and the record's id when
     * editing.
     */
    private String guwenId = "";
    private SpecialityAdapter specialityAdapter = null;
    private PopupWindow popWindow;
    /**
     * Popup content, inflated once when the screen starts and reused by showpopw, which therefore
     * needs initEventAndData to have run first.
     */
    private View view;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guwen_add;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (getIntent().getSerializableExtra("guwen") != null) {
            recordsBean = (LawyerBean.RecordsBean) getIntent().getSerializableExtra("guwen");
            tvTitle.setText("编辑顾问单位");
            etFaRen.setText(recordsBean.getContact());
            etName.setText(recordsBean.getName());
            etTel.setText(recordsBean.getTel());
            etMomo.setText(recordsBean.getMemo());
            etServe.setText(recordsBean.getServe());
            guwenId = recordsBean.getId();
            // In edit mode the phone number cannot be changed.
            etTel.setFocusable(false);
            etTel.setEnabled(false);
            tvType.setText(recordsBean.getServeTime());
        } else {
            tvTitle.setText("新增顾问单位");
        }
        // Inflated without a parent because a PopupWindow hosts it.
        view = LayoutInflater.from(this).inflate(R.layout.pop_search_rb, null);
    }


    @OnClick({R.id.tv_comfirm, R.id.tvType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comfirm:
                // Returns early on a repeated tap, as judged by Utils.isFastrequest(1000), before
                // any field is checked.
                if (Utils.isFastrequest(1000)) {
                    return;
                }

                // Required fields are checked in this order, and the first empty one stops the
                // send with its own toast; memo and service time may be empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入您的单位名称!");
                    return;
                }
                if (TextUtils.isEmpty(etFaRen.getText().toString().trim())) {
                    showToast("请输入单位联系人真实姓名!");
                    return;
                }

                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToast("请填写您的联系电话!");
                    return;
                }
                if (TextUtils.isEmpty(etServe.getText().toString().trim())) {
                    showToast("请填写您的服务内容!");
                    return;
                }
                // Sends the trimmed values, including the service-time label text, and always
                // passes an empty second argument.
                mPresenter.guwenAdd(guwenId, "", etName.getText().toString().trim(),
                        etFaRen.getText().toString().trim(), etTel.getText().toString().trim(),
                        etMomo.getText().toString().trim(), etServe.getText().toString().trim(),
                        tvType.getText().toString().trim());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new popup on each call, sized from Utils.getScreenWidth and Utils.dip2px, whose
     * list shows strList through a SpecialityAdapter created with type. The window is dimmed to
     * half opacity first, and the dismiss listener restores it.
     */
    private void showpopw(View v, final List<ConsulTypeBean> strList, int type) {
        backgroundAlpha(0.5f);
        final RecyclerView rvSelect = (RecyclerView) view.findViewById(R.id.rvSelect);

        popWindow = new PopupWindow(view, Utils.getScreenWidth(this) - Utils.dip2px(this, 60),
                Utils.dip2px(this, 100));
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        specialityAdapter = new SpecialityAdapter(this, strList, type);
        rvSelect.setAdapter(specialityAdapter);

        specialityAdapter.setOnItemClickListener(new SpecialityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // A tap writes the item's getSex() text into tvType, which guwenAdd later sends,
                // then dismisses the popup, which also restores the window alpha.
                tvType.setText(strList.get(position).getSex());

                popWindow.dismiss();
            }
        });
        showPop(v, popWindow);
    }

    @Override
    public void showContent(BaseBean<LawyerBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        // On any code other than 1, the content string is shown as the message and the form stays
        // open.
        if (1 == b.getCode()) {
            showToast("操作成功!");
            finish();
        } else {
            showToast(b.getContent());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Focusable, touchable outside and given a background drawable, so the popup takes key input
     * and closes on a tap outside it; the soft input settings let the keyboard resize its layout.
     * It is centred on the window that holds v.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Window alpha runs from 0.0, fully transparent, to 1.0, opaque; 0.5 dims the whole activity
     * behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha whenever the popup closes, whether by a tap outside or by
     * choosing an item.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
