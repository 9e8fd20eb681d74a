/*
 * Single form activity that works in two modes, chosen from the Intent extras. onCreate-time setup
 * loads the occupation list and, when neither editing nor adding to a case, prefills the form from
 * the user's profile. next validates the form and builds an AccuserPo. It then either posts it
 * through the presenter or passes it forward inside a PostBean. The presenter's callbacks fill the
 * form, store the occupation choices and finish the edit flow.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.FamilyPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.main.adapter.FamilyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请法律援助: the applicant's personal data, occupation and family members.
 * <p>
 * Opened from the home page or a lawyer's page, it fills a PostBean with the applicant as the
 * own-side party and goes on to CaseAppealActivity. Opened from a case's party list (extra
 * "position", with "accuserPo" when editing and "caseId"), it saves the party with accuserEdit and
 * returns it as "accuserPo".
 */
public class ApplyHelpActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {
    /**
     * Request code for AddFamilyActivity, checked in onActivityResult.
     */
    public static final int REQUEST_FAMILY = 1001;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCard)
    EditText etCard;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.etEthnic)
    EditText etEthnic;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvCoop)
    TextView tvCoop;
    @BindView(R.id.rvFamily)
    RecyclerView rvFamily;

    /**
     * Shared with the adapter and handed to the AccuserPo by reference, so additions show up in
     * both.
     */
    private List<FamilyPo> familyList = new ArrayList<>();
    /**
     * Occupation choices, filled asynchronously by showInfo. The picker does nothing until it
     * arrives.
     */
    private List<ConsulTypeBean> cooList = new ArrayList<>();
    private FamilyAdapter familyAdapter;
    /**
     * The party passed in for editing. It supplies the initial field values and the id to keep.
     */
    private AccuserPo accuserPoEdit = null;
    /**
     * The party built by the last next call, read back in showString to return it.
     */
    private AccuserPo accuserPo = null;
    /**
     * -1 when not opened from a case's party list.
     */
    private int position = -1;
    /**
     * Stays empty unless the Intent has a non-empty "caseId".
     */
    private String caseId = "";
    /**
     * 1 shows male and 0 shows female, matching setSex.
     */
    private int sex = 1;
    /**
     * Occupation value from the picker. It stays empty if nothing was picked and is used only on
     * the PostBean path.
     */
    private String occ = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_help_form;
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
        tvTitle.setText("申请法律援助");
        familyAdapter = new FamilyAdapter(this, familyList);
        rvFamily.setLayoutManager(new LinearLayoutManager(this));
        rvFamily.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the family list scrolls with the outer form instead of on its
        // own.
        rvFamily.setAdapter(familyAdapter);

        position = getIntent().getIntExtra("position", -1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            caseId = getIntent().getStringExtra("caseId");
        }
        // Edit mode: the form is filled from the passed party and the title changes.
        if (getIntent().getSerializableExtra("accuserPo") != null) {
            accuserPoEdit = (AccuserPo) getIntent().getSerializableExtra("accuserPo");
            tvTitle.setText("编辑当事人");
            etName.setText(accuserPoEdit.getName());
            etCard.setText(accuserPoEdit.getIdcard());
            setSex(accuserPoEdit.getSex());
            etEthnic.setText(accuserPoEdit.getNation());
            etAge.setText(accuserPoEdit.getAge());
            etTel.setText(accuserPoEdit.getTel());
            etAddress.setText(accuserPoEdit.getAddress());
            if (accuserPoEdit.getClientList() != null) {
                // Appends rather than replaces, so the existing family members stay editable and
                // are sent again on save.
                familyList.addAll(accuserPoEdit.getClientList());
            }
        } else if (position < 0) {
            // The applicant is the logged-in user, so the form starts from the user's data.
            mPresenter.personalDetail();
        }
        // Always requested, because the occupation picker is used in every mode.
        mPresenter.getType("zy");
    }

    private void setSex(int sex) {
        this.sex = sex;
        // Any nonzero value is shown as male.
        tvSex.setText(0 == sex ? "女" : "男");
    }

    @OnClick({R.id.tvSex, R.id.tvCoop, R.id.tvAddFamily, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSex:
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is "男" and maps to 1; item 1 maps to 0.
                        setSex(0 == which ? 1 : 0);
                    }
                }).show();
                break;
            case R.id.tvCoop:
                if (cooList.isEmpty()) {
                    return;
                }
                // Labels are copied in list order, so the dialog's index matches cooList.
                String[] names = new String[cooList.size()];
                for (int i = 0; i < cooList.size(); i++) {
                    names[i] = cooList.get(i).getName();
                }
                new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvCoop.setText(cooList.get(which).getName());
                        occ = cooList.get(which).getValue();
                    }
                }).show();
                break;
            case R.id.tvAddFamily:
                Intent family = new Intent(this, AddFamilyActivity.class);
                // Passes the current address so the family form can start from it.
                family.putExtra("address", etAddress.getText().toString().trim());
                startActivityForResult(family, REQUEST_FAMILY);
                break;
            case R.id.tvNext:
                next();
                break;
        }
    }

    private void next() {
        // Checks run in order name, ID card, phone. The first empty one shows its toast and stops.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入当事人姓名!");
            return;
        }
        if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
            showToast("请输入当事人身份证号!");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            showToast("请输入当事人联系电话!");
            return;
        }
        // A new object on each submit. In edit mode it copies the original id so the same party is
        // identified.
        accuserPo = new AccuserPo();
        if (accuserPoEdit != null) {
            accuserPo.setId(accuserPoEdit.getId());
        }
        accuserPo.setName(etName.getText().toString().trim());
        accuserPo.setIdcard(etCard.getText().toString().trim());
        accuserPo.setSex(sex);
        accuserPo.setNation(etEthnic.getText().toString().trim());
        accuserPo.setAge(etAge.getText().toString().trim());
        accuserPo.setTel(etTel.getText().toString().trim());
        accuserPo.setAddress(etAddress.getText().toString().trim());
        // The list is shared, not copied.
        accuserPo.setClientList(familyList);

        // Party-list mode: save through the presenter and wait for showString. Otherwise the
        // applicant becomes the only own-side party of a new PostBean.
        if (position >= 0) {
            accuserPo.setPosition(position);
            accuserPo.setCaseId(caseId);
            mPresenter.accuserEdit(accuserPo);
        } else {
            PostBean postBean = new PostBean();
            postBean.getAccuserPo().add(accuserPo);
            postBean.setOcc(occ);
            Intent intent = new Intent(this, CaseAppealActivity.class);
            intent.putExtra("postBean", postBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without a family member.
        if (REQUEST_FAMILY == requestCode && RESULT_OK == resultCode && data != null
                && data.getSerializableExtra("familyBean") != null) {
            // Appends the member built by AddFamilyActivity and refreshes the family list.
            familyList.add((FamilyPo) data.getSerializableExtra("familyBean"));
            familyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {
        // Fills only name, phone, address and sex from the profile. The other fields stay as
        // typed.
        if (1 == bean.getCode() && bean.getContent() != null) {
            UserInfo info = bean.getContent();
            etName.setText(info.getName());
            etTel.setText(info.getMobile());
            etAddress.setText(info.getAddress());
            setSex(info.getSex());
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {
        // getType("zy") keeps the server's code, so 1 is the occupation list.
        if (1 == bean.getCode() && bean.getContent() != null) {
            // Replaces any earlier list so a repeated load leaves no duplicates.
            cooList.clear();
            cooList.addAll(bean.getContent());
        }
    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Only a successful save with a built party returns it to the caller under the same
        // "accuserPo" key used for input. Any other reply shows the server message and keeps the
        // form open.
        if (1 == bean.getCode() && accuserPo != null) {
            showToast("操作成功!");
            Intent intent = new Intent();
            intent.putExtra("accuserPo", accuserPo);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> bean) {
    }
}
