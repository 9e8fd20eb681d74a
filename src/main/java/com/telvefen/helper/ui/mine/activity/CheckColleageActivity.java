/*
 * Shows a colleague's name and mobile number from the bean extra and sends an approve or reject
 * decision through the presenter. Approve sends check_status 1 with an empty reason at once;
 * reject opens a bottom popup with three reasons and sends check_status 2 with the chosen one. A
 * code 1 reply in showString toasts the server message, returns RESULT_OK to the caller, dismisses
 * any open popup and finishes. The window dims to half alpha while the popup is up and returns to
 * full alpha whenever it closes.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.presenter.ColleaguePresenter;
import com.telvefen.helper.presenter.contract.ColleagueContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核同事
 */
public class CheckColleageActivity extends BaseActivity<ColleaguePresenter> implements ColleagueContract.View{

    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    /**
     * Stays null without the bean extra; both decision paths read its user id.
     */
    ColleageBean colleageBean=null;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etCD)
    TextView etCD;
    /**
     * Inflated once in initEventAndData and reused as the content of every reject popup.
     */
    private View view;
    private PopupWindow popWindow;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_colleage;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("审核同事");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view= LayoutInflater.from(this).inflate(R.layout.pop_tcolleage_check,null);
        if(getIntent().getSerializableExtra("bean")!=null){
            colleageBean=(ColleageBean)getIntent().getSerializableExtra("bean");
            etName.setText(colleageBean.getUser_name());
            etCD.setText(colleageBean.getMobile_no());
        }

    }

    @OnClick({R.id.tvRefuse, R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRefuse:
                showpopw(tvRefuse);
                break;
            case R.id.tv_comfirm:
                // Approval needs no popup and sends an empty reason.
                Map<String,String> params=new HashMap<>();
                params.put("employee_user_id",colleageBean.getUser_id());
                params.put("check_status","1");
                params.put("reason","");
                mPresenter.checkColle(params);
                break;
        }
    }

    @Override
    public void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        if(1==b.getCode()){
            showToast(b.getData());
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);
            if(popWindow!=null&&popWindow.isShowing()){
                popWindow.dismiss();
            }
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
    /**
     * Reset to the second choice each time the popup opens, matching rbN2 being pre-checked; a
     * radio listener overwrites it when its button becomes checked.
     */
    private String reason="";
    //弹出审核
    private void showpopw(View v) {
        backgroundAlpha(0.5f);
        reason="身份信息有误";
        ImageView ivClose=view.findViewById(R.id.ivClose);
        TextView tvComfirm=view.findViewById(R.id.tvComfirm);
        RadioButton rbN1=view.findViewById(R.id.rbNo1);
        RadioButton rbN2=view.findViewById(R.id.rbNo2);
        RadioButton rbN3=view.findViewById(R.id.rbNo3);
        // The view is reused, so the previous selection is cleared on each open.
        rbN1.setChecked(false);
        rbN2.setChecked(true);
        rbN3.setChecked(false);
        // A new PopupWindow wraps the same view on each open; the field keeps the latest one so
        // showString can dismiss it.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPop(v, popWindow);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener restores alpha too, so this also covers closing by outside
                // tap or back key.
                backgroundAlpha(1);
                popWindow.dismiss();
            }
        });
        rbN1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason="不是我司员工";
                }
            }
        });
        rbN2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason="身份信息有误";
                }
            }
        });

        rbN3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reason="其他";
                }
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check_status 2 is the rejection and carries the chosen reason. The popup is not
                // dismissed here; a code 1 reply dismisses it and finishes the activity.
                Map<String,String> params=new HashMap<>();
                params.put("employee_user_id",colleageBean.getUser_id());
                params.put("check_status","2");
                params.put("reason",reason);
                mPresenter.checkColle(params);
            }
        });

    }

    public void showPop(View v, PopupWindow popWindow) {
        // Focus and outside touch let a tap outside the popup close it, which runs
        // poponDismissListener.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());

        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Runs on every way the popup closes, so the window never stays dimmed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
