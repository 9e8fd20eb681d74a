/*
 * Read-only display of our side's party in a case. It reuses the apply-help layout, hides the
 * editing and submit controls, disables the input fields, and fills them from the AccuserPo and
 * EntrustPo passed in the Intent. Which name and ID appear in the principal fields depends on
 * whether the party's name equals the entrusting person's name. ID card images are split from a
 * comma-separated idPic string into imgList, and the two image rows open that list in a
 * full-screen viewer. Nothing in this class calls the presenter, and its view callbacks do no
 * work.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.FamilyPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.main.adapter.FamilyAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.ToggleButton;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我方当事人信息
 */
public class MineAccroActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.tvWeito)
    TextView tvWeito;
    @BindView(R.id.rvWei)
    SwipeMenuRecyclerView rvWei;
    @BindView(R.id.rvFamily)
    SwipeMenuRecyclerView rvFamily;
    @BindView(R.id.tvMonthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.togButton)
    ToggleButton togButton;
    @BindView(R.id.layoutWei)
    LinearLayout layoutWei;

    // 当事人信息
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etID)
    EditText etCard;
    @BindView(R.id.etSex)
    TextView etSex;
    @BindView(R.id.addFamily)
    TextView addFamily;
    @BindView(R.id.etBird)
    TextView etBird;
    @BindView(R.id.etEthnic)
    TextView etEthnic;
    @BindView(R.id.etRelat)
    TextView etRelat;
    @BindView(R.id.etWituoID)
    EditText etWituoID;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    // 当事人联系方式
    @BindView(R.id.etTel)
    EditText etTel;


    // 主类型当事人信息
    @BindView(R.id.layoutLaywer)
    LinearLayout layoutLaywer;
    @BindView(R.id.etFamily)
    EditText etFamily;
    @BindView(R.id.tvFam)
    TextView tvFam;

    //法律信息
    @BindView(R.id.tv_all_name)
    EditText tv_all_name;
    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.layout_tog)
    LinearLayout layout_tog;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvCooptype)
    TextView tvCooptype;

    @BindView(R.id.tvCoop)
    TextView tvCoop;

    @BindView(R.id.ivPositive)
    ImageView ivPositive;

    @BindView(R.id.ivNegative)
    ImageView ivNegative;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.layoutWeiTuo)
    LinearLayout layoutWeiTuo;

    @BindView(R.id.tvPople)
    TextView tvPople;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;




    //家属信息集合
    private List<FamilyPo> familyBeanList = new ArrayList<>();
    /**
     * Created only when accuserPo is present; it is attached to rvFamily only if the party has
     * family members.
     */
    private FamilyAdapter familyAdapter = null;

    /**
     * Party passed in as "accuserPo"; every field fill below depends on it.
     */
    private AccuserPo accuserPoEdit = null;

    /**
     * Entrusting person; compared by name with the party to decide which identity fills the
     * principal fields.
     */
    private EntrustPo entrusts = null;
    // 正反面
    private ArrayList<String> imgList = new ArrayList<>();
    private int enPosition = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_help;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two empty slots, index 0 for the front and 1 for the back of the ID card, so the
        // set(0)/set(1) calls below and get(1) in the click handler stay in range.
        imgList.add("");
        imgList.add("");
        // The later GONE wins, so layout_tog ends up hidden.
        layout_tog.setVisibility(View.VISIBLE);
        tvInfo.setVisibility(View.GONE);
        layout_tog.setVisibility(View.GONE);
        tv_top.setVisibility(View.VISIBLE);

         tvTitle.setText("我方当事人信息");
        tvNext.setText("确定提交");
        // Hides the submit, cancel and add-family controls and both image delete buttons, since
        // this screen only displays data.
        tvWeito.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        addFamily.setVisibility(View.GONE);
        iv_delete.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.GONE);
        layoutWei.setVisibility(View.VISIBLE);
        // Each input gets both setEnabled(false) and setFocusable(false), so it neither accepts
        // typing nor takes focus.
        etWituoID.setEnabled(false);
        etWituoID.setFocusable(false);
        etRelat.setEnabled(false);
        etRelat.setFocusable(false);

        //当事人信息
        etAddress.setEnabled(false);
        etAddress.setFocusable(false);

        //当事人联系方式
        etTel.setEnabled(false);
        etTel.setFocusable(false);

        //个人收入
        etIncome.setEnabled(false);
        etIncome.setFocusable(false);

        etEthnic.setEnabled(false);
        etEthnic.setFocusable(false);

        etBird.setEnabled(false);
        etBird.setFocusable(false);
        etSex.setEnabled(false);
        etSex.setFocusable(false);

        //身份证
        etCard.setEnabled(false);
        etCard.setFocusable(false);
        //个人信息
        etName.setEnabled(false);
        etName.setFocusable(false);

        //法律信息
        tv_all_name.setFocusable(false);
        tv_all_name.setEnabled(false);
       tvFam.setBackgroundColor(this.getResources().getColor(R.color.gray_));


       // Without accuserPo nothing is filled and the fields stay empty.
       if(getIntent().getSerializableExtra("accuserPo")!=null) {
           accuserPoEdit = (AccuserPo) getIntent().getSerializableExtra("accuserPo");
           entrusts = (EntrustPo)getIntent().getSerializableExtra("entrusts");
           etEthnic.setText(accuserPoEdit.getNation());
           etBird.setText(accuserPoEdit.getAge());

           // Matching names mean the party entrusted the case themselves: the entrust block is
           // hidden and the party's own ID is shown. Otherwise the entrust record's name and ID
           // fill the same fields.
           if (accuserPoEdit.getName().equals(entrusts.getUserReal())) {
                //当事人是委托人
                layoutWei.setVisibility(View.GONE);

                 etName.setText(accuserPoEdit.getName());
                 etWituoID.setText(accuserPoEdit.getIdcard());
                 etRelat.setText(accuserPoEdit.getEntrusts().getRelationStr());

            } else {
                //当事人不等于委托人
                etName.setText(accuserPoEdit.getEntrusts().getUserReal());
                etWituoID.setText(accuserPoEdit.getEntrusts().getEntrustIdcard());
                etRelat.setText(accuserPoEdit.getEntrusts().getRelationStr());
            }
            // Sex 0 shows female; any other value shows male.
            if (accuserPoEdit.getSex() == 0) {
                etSex.setText("女");
            } else {
                etSex.setText("男");
            }
            // idPic holds one or two comma-separated images: one entry fills only the front slot,
            // two fill front and back, and any further entries are ignored.
            if (!TextUtils.isEmpty(accuserPoEdit.getIdPic())) {
                String[] imgId = accuserPoEdit.getIdPic().split(",");
                if (imgId.length == 1) {
                    ImageLoader.load(this, imgId[0], ivPositive);
                    imgList.set(0, imgId[0]);
                } else if (imgId.length > 1) {
                    ImageLoader.load(this, imgId[0], ivPositive);
                    ImageLoader.load(this, imgId[1], ivNegative);
                    imgList.set(0, imgId[0]);
                    imgList.set(1, imgId[1]);
                }
            }
            /**
             * 添加配偶及子女的信息
             */
            //适配器
            familyAdapter = new FamilyAdapter(this, familyBeanList);
            rvFamily.setLayoutManager(new FullyLinearLayoutManager(this));

            // An empty or null client list leaves rvFamily without an adapter, so nothing is
            // drawn.
            if (accuserPoEdit.getClientList() != null && accuserPoEdit.getClientList().size() > 0) {
                familyBeanList.addAll(accuserPoEdit.getClientList());
                rvFamily.setAdapter(familyAdapter);
            }

        // Income is converted to text only when present; otherwise the field stays blank.
        if (accuserPoEdit.getCaseAccuserOther().getIncome() != null) {
                etIncome.setText(accuserPoEdit.getCaseAccuserOther().getIncome() + "");
            }

            //法律信息
            tv_all_name.setText(accuserPoEdit.getName());
            //当事人联系方式
            etTel.setText(accuserPoEdit.getTel());

            //当事人信息
            tvAddress.setText(accuserPoEdit.getAddStr());
            etAddress.setText(accuserPoEdit.getAddress());
            etCard.setText(accuserPoEdit.getIdcard());

            tvCooptype.setText(Utils.getFilterNull(accuserPoEdit.getCaseAccuserOther().getZyTypeStr()));
            tvCoop.setText(Utils.getFilterNull(accuserPoEdit.getCaseAccuserOther().getProfessionStr()));

        }


    }

    // 点击动作的响应
    @OnClick({R.id.layoutNegative,R.id.layoutPositive})
    public void onViewClicked(View view) {
        // Each image row opens the viewer only when its own slot holds an image, and in both cases
        // the viewer receives the whole imgList.
        switch (view.getId()) {
            case R.id.layoutNegative:
                if (!TextUtils.isEmpty(imgList.get(1))) {
                    Utils.lookBigImg(imgList, this);
                }

                break;
            case R.id.layoutPositive:
                if (!TextUtils.isEmpty(imgList.get(0))) {
                    Utils.lookBigImg(imgList, this);
                }

                break;
        }
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {

    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> caseBean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {

    }



    @Override
    public void showResult(BaseBean<UserInfo> bean) {
        bean.getCode();
    }

    @Override
    public void showError() {

    }

    /**
     * Only the base handling runs, since this screen starts no activity for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
