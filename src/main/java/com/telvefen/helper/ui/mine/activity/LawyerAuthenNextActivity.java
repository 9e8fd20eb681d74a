/*
 * Second step of lawyer authentication: it receives the first step's UserInfo through the Intent
 * and lets the user pick speciality areas (request 1025) and a practising agency (request 1024),
 * set the public toggle and write a memo. It then sends all of this together with the UserInfo
 * fields to PersonInfoPresenter.lawyerAuth. When a LawyerBean is passed in, the form is first
 * filled from it for editing. The activity registers itself in the App's second activity list. On
 * a successful submission (showString with code 1) it opens MainActivity and finishes every
 * activity in that list. speciality, orgAgencyId and isPub hold the values that are submitted,
 * kept in step with the labels on screen.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.BackBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
import com.telvefen.helper.ui.main.activity.ConsultOnlineActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.ToggleButton;

import java.util.ArrayList;

/**
 * Description:完善律师信息
 */
public class LawyerAuthenNextActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvSpecial)
    TextView tvSpecial;
    @BindView(R.id.tvMechanism)
    TextView tvMechanism;
    @BindView(R.id.etMomo)
    EditText etMomo;
    @BindView(R.id.togBt)
    ToggleButton togBt;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    private UserInfo userInfo = null;

    /**
     * Comma-joined speciality values sent to the server, while tvSpecial shows the matching
     * comma-joined names; empty until a prefill or a picker result sets it.
     */
    private String speciality = "";
    /**
     * Public flag kept as the string "1" or "0"; defaults to "1" and is overwritten by the prefill
     * and by every toggle change.
     */
    private String isPub = "1";
    /**
     * Last selection returned by ConsultOnlineActivity, handed back to that screen on its next
     * launch; null until the first result arrives.
     */
    private BackBean backBean = null;
    /**
     * Set by prefilling from lawyerBean, with the label, and by a law-firm search result
     * (request 1024).
     */
    private String orgAgencyId = "";
    /**
     * Present only when an existing record is being edited; used just for the prefill in
     * initEventAndData.
     */
    private LawyerBean lawyerBean = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyer_authennext;
    }

    @Override
    protected void initEventAndData() {

        tvTitle.setText("律师认证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering here lets showString finish this screen together with the other activities
        // in that list after a successful submission.
        App.getInstance().addActivityTwo(LawyerAuthenNextActivity.this);


        if(getIntent().getSerializableExtra("userInfo")!=null){
            userInfo = (UserInfo)getIntent().getSerializableExtra("userInfo");
        }

        if(getIntent().getSerializableExtra("lawyerBean")!=null) {
            //修改
            lawyerBean = (LawyerBean) getIntent().getSerializableExtra("lawyerBean");

            // Each pass prepends a comma, so two items "A" and "B" build ",A,B"; the substring(1)
            // below drops the leading comma to give "A,B".
            String names ="";
            String values="";
            if(lawyerBean.getSpecialityList()!=null){
                for(int i=0;i<lawyerBean.getSpecialityList().size();i++){
                    names = names + ","+lawyerBean.getSpecialityList().get(i).getName();
                    values = values + ","+lawyerBean.getSpecialityList().get(i).getValue();
                }
            }
            // Skipped when the list is null or empty, which leaves the label and speciality at
            // their defaults.
            if(!TextUtils.isEmpty(names)){
                tvSpecial.setText(names.substring(1,names.length()));
                speciality = values.substring(1,values.length());
            }
            tvMechanism.setText(lawyerBean.getOrgAgency().getAgencyName());
            orgAgencyId = lawyerBean.getOrgAgency().getId();
            etMomo.setText(lawyerBean.getMemo());

            // Any isPub other than "1", including null, is treated as private and unchecks the
            // toggle.
            if ("1".equals(lawyerBean.getIsPub())){
                isPub = "1";
                togBt.setChecked(true);
            }else {
                isPub = "0";
                togBt.setChecked(false);
            }

        }

        // 是否公开
        togBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 当toggleButton为 checked 高亮状态执行动作
                if (isChecked){
                   isPub = "1";
                }else{
                    isPub = "0";
                }
            }
        });
    }

    @OnClick({R.id.tvNext, 2131296570, R.id.layout_jigou, R.id.layoutSpecial})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layoutSpecial:
                  //专长领域
                  intent = new Intent(LawyerAuthenNextActivity.this, ConsultOnlineActivity.class);
                  intent.putExtra("type", "auth");
                  intent.putExtra("backBean",backBean);
                  // The result comes back in onActivityResult under 1025 with a BackBean of the
                  // chosen items.
                  startActivityForResult(intent, 1025);
                  break;
            case R.id.layout_jigou:
                  //执业机构
                  intent = new Intent(LawyerAuthenNextActivity.this, SearchLawFirmActivity.class);
                  // Type "2" is sent to the search screen; the chosen firm returns under 1024 as
                  // the extras anyName and anyId.
                  intent.putExtra("type","2");
                  startActivityForResult(intent,1024);
                  break;
            case R.id.tvNext:
                  // When Utils.isFastrequest(1500L) is true, the tap is dropped without
                  // submitting.
                  if (Utils.isFastrequest(1500L)) {
                      return;
                  }
                  // Only the speciality label is checked; agency and memo may be sent empty.
                  if (TextUtils.isEmpty(tvSpecial.getText().toString().trim())) {
                      showToast("请选择您的专长领域!");
                       return;
                  }
                  // Most arguments come from the first-step userInfo; only orgAgencyId,
                  // speciality, isPub and the memo come from this screen.
                  mPresenter.lawyerAuth(userInfo.getStartDate(),orgAgencyId,userInfo.getOccNo(),userInfo.getOccPic(),
                         speciality,userInfo.getAgencyId(),userInfo.getAgencyName(),isPub,
                          etMomo.getText().toString().trim(),userInfo.getOccAgePic());

                  break;
            default:
                 break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches require RESULT_OK, so a cancelled picker leaves the previous selection
        // untouched.
        if (1025 == requestCode && RESULT_OK == resultCode) {
            //专长领域
            if (data.getSerializableExtra("backBean") != null) {
                backBean = (BackBean) data.getSerializableExtra("backBean");
                // Reset before rebuilding so the new selection replaces the old one instead of
                // appending to it; the same leading-comma trim as in the prefill follows.
                speciality = "";
                String names ="";
                for(int i=0;i<backBean.getListString().size();i++){
                    speciality = speciality + ","+backBean.getListString().get(i).getValue();
                    names = names + ","+backBean.getListString().get(i).getName();
                }
                tvSpecial.setText(names.substring(1,names.length()));
                speciality = speciality.substring(1,speciality.length());
                LogUtils.d("speciality"+speciality);
            }
        }else if (1024 == requestCode && RESULT_OK == resultCode){
            // Only a non-empty name replaces the label, and the id is replaced with it, keeping
            // orgAgencyId matched to the agency shown.
            if(!TextUtils.isEmpty(data.getStringExtra("anyName"))){
                 tvMechanism.setText(data.getStringExtra("anyName"));
                 orgAgencyId = data.getStringExtra("anyId");
            }
        }
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Only code 1 counts as success; any other code does nothing here.
        if(1==bean.getCode()){
                 showToast("律师认证资料提交成功!");
                 Intent intent = new Intent(this, MainActivity.class);
                 // Picks the MainActivity tab from the stored role_lawyer value: 2 opens index 2,
                 // 1 opens index 3, and any other value sends no index.
                 if (2 == SPUtils.getInt(this,"role_lawyer")) {
                      intent.putExtra("currentIndex", 2);
                 }else if (1 == SPUtils.getInt(this,"role_lawyer")){
                     intent.putExtra("currentIndex", 3);
                 }
                 startActivity(intent);
                 // Finishes every activity registered through addActivityTwo, including this one.
                 for (int i = 0; i < App.getInstance().getTwoListActivity().size(); i++) {
                     App.getInstance().getTwoListActivity().get(i).finish();
                 }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showBean(BaseBean<LawyerBean> Bean) {

    }

    /**
     * Drops empty entries before building the viewer config, so an unset image slot is never
     * shown; viewing starts at the first remaining image.
     */
    public void lookBigImg(ArrayList<String> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i)))
                list.add(mlist.get(i));
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)//图片数据List<String> list
                .setPosition(0)//图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer")//图片要保存的文件夹名称
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//是否支持下载图片
                .setPlacrHolder(R.mipmap.ic_launcher)//占位图片
                .build();
        ImagePagerActivity.startActivity(this, config);
    }
    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
