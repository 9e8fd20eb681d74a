/*
 * Lets the user pick one evidence group and returns it to the calling screen as an activity
 * result. Setup reads a case id and a parent group id from the intent, then asks the presenter for
 * the case's group tree. The reply arrives in showInfo, which keeps only the children of that
 * parent group. A row tap records the selected index, and the confirm action sends the matching
 * group bean back under "proofBean" and closes.
 */
package com.telvefen.helper.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.mine.adapter.GroupListAdapter;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity<ProofPresenter> implements ProofContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;

    GroupListAdapter mAdapter = null;
    List<ProofFragmentBean> listString = new ArrayList<>();
    private String id = "";
    /**
     * Parent group whose direct children are listed; it is read only when a case id is also
     * present.
     */
    private String groupid = "";
    /**
     * Index into listString of the chosen row; -1 means nothing is chosen yet and blocks confirm.
     */
    private int selectPosition = -1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("选择分组");
        id_tv_right.setVisibility(View.VISIBLE);
        layoutImg.setVisibility(View.GONE);
        id_iv_right.setVisibility(View.GONE);
        id_tv_right.setText("确定");
        id_tv_right.setTextColor(getResources().getColor(R.color.blue));

        // Both ids stay empty unless a non-empty "id" extra is passed; groupid is ignored without
        // an id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("groupid"))) {
                groupid = getIntent().getStringExtra("groupid");
            }
        }

        mAdapter = new GroupListAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvGroup.setLayoutManager(manager);
        rvGroup.setAdapter(mAdapter);
        rvGroup.setNestedScrollingEnabled(false);

        // Requests the group tree for this case; the answer is delivered to showInfo on this view.
        mPresenter.caseGroup(id, groupid, "tree");

        mAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // Stored here for confirm and passed to the adapter so it can highlight the row.
                selectPosition = position;
                mAdapter.setSelectPosition(position);
            }
        });
    }

    @OnClick({R.id.id_tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_tv_right:
                // Ignores taps that arrive within 1000 ms of an earlier request, so repeated taps
                // do not send the result twice.
                if (Utils.isFastrequest(1000)) {
                    return;
                }
                if (selectPosition < 0) {
                    showToast("请选择证据的分组!");
                    return;
                }
                Intent intent = new Intent(GroupListActivity.this, AddProofActivity.class);
                // selectPosition indexes listString as it is now, so the bean returned is whatever
                // occupies that index after the latest refresh.
                intent.putExtra("proofBean", listString.get(selectPosition));
                // The intent only carries the result extra back to the caller; setResult does not
                // start the named activity.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> c) {
        // Only code 2 counts as a valid tree; an empty or null list leaves the previous rows in
        // place.
        if (2 == c.getCode()) {
            if (c.getContent() != null && c.getContent().size() > 0) {
                listString.clear(); //排除本身及其父目录
                for (int i = 0; i < c.getContent().size(); i++) {
                    // Keeps an entry only if its pid is not "0" and equals groupid. With groupid
                    // "7", an entry with pid "7" is kept, while pid "0" or "3" is dropped; a
                    // groupid of "0" keeps nothing.
                    if (!"0".equals(c.getContent().get(i).getPid()) && groupid.equals(c.getContent().get(i).getPid())) {
                        listString.add(c.getContent().get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<OSSBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {

    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> b) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {

    }
}
