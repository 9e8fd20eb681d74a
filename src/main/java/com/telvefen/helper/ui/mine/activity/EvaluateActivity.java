/*
 * Shows a satisfaction rating form for a case and submits it through the presenter. The setup step
 * seeds seven rating criteria, each defaulting to "5", and fills the header from the first lawyer
 * in the passed record. A second list holds the same bean objects and is what gets sent, so
 * ratings changed through the adapter reach the request. Tapping next sends the case id with those
 * ratings, and the presenter's reply comes back through showString, which closes the screen only
 * on code 1.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.EvaluateBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.mine.adapter.EvaluateAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 满意度评价
 */
public class EvaluateActivity extends BaseActivity<ProofPresenter> implements ProofContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvEvaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.ivHead)
    XCRoundRectImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Rating rows shown by the adapter, one per criterion with a name and a score string.
     */
    private List<EvaluateBean> evaList = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter = null;
    /**
     * Case id from the intent; it stays empty if no "id" extra is given, and it is passed both to
     * the adapter and to the submit call.
     */
    private String id = "";
    private CaseSignPo caseSignPo = new CaseSignPo();
    /**
     * Filled by addAll with the same EvaluateBean objects as evaList, so a score change made on a
     * bean through either list is seen in both and is sent on submit.
     */
    private List<EvaluateBean> signPos = new ArrayList<>();
    /**
     * Only set when the intent carries a "recordsBean" extra; otherwise the header views keep
     * their layout defaults.
     */
    private LitigantCaseBean.RecordsBean rcordsBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_evaluate;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("满意度评价");

        // Seven criteria, each starting at a score of "5"; the adapter receives this list and the
        // shared signPos copy.
        evaList.add(new EvaluateBean("服务态度", "5"));
        evaList.add(new EvaluateBean("仪容仪表", "5"));
        evaList.add(new EvaluateBean("清正廉洁", "5"));
        evaList.add(new EvaluateBean("依法办事", "5"));
        evaList.add(new EvaluateBean("专业水平", "5"));
        evaList.add(new EvaluateBean("工作勤勉", "5"));
        evaList.add(new EvaluateBean("工作效率", "5"));

        if (getIntent().getSerializableExtra("recordsBean") != null) {
            rcordsBean = (LitigantCaseBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
            // Only the first lawyer in the list fills the header; an empty list leaves the avatar,
            // name and agency untouched.
            if (rcordsBean.getLawyerList().size() > 0) {
                ImageLoader.load(EvaluateActivity.this, rcordsBean.getLawyerList().get(0).getHeadPic(), ivHead);
                tvName.setText(rcordsBean.getLawyerList().get(0).getUserReal().getName());
                tvAddress.setText(rcordsBean.getLawyerList().get(0).getAgency().getAgencyName());
            }
        }

        if (getIntent().getStringExtra("id") != null)
            id = getIntent().getStringExtra("id");
        // Must run after evaList is filled, since addAll copies only the references present at
        // this moment.
        signPos.addAll(evaList);
        evaluateAdapter = new EvaluateAdapter(this, evaList, signPos, id);
        rvEvaluate.setLayoutManager(new FullyLinearLayoutManager(this));
        rvEvaluate.setNestedScrollingEnabled(false);
        rvEvaluate.setAdapter(evaluateAdapter);
    }

    @OnClick({R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Attaches the shared rating beans so the request carries whatever scores the
                // adapter has set by now.
                caseSignPo.setSatisfiePo(signPos);
                mPresenter.satisfie(id, caseSignPo);
                break;
        }
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> c) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<OSSBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {
        // Only a reply code of 1 counts as success; any other code leaves the screen open with no
        // message.
        if (1 == b.getCode()) {
            showToast("评价成功!");
            finish();
        }
    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> b) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {

    }
}
