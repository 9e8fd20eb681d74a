/*
 * Shows one consultation question with its reply thread and lets a signed-in user reply to it or
 * ask a follow-up on one reply. The question id from the "consultBean" intent extra is loaded
 * through the presenter's quesDetail, and showData fills the header and appends the replies to
 * listString, which ConsultDetailAdapter displays. Tapping tvReply or an item's follow-up label
 * opens the bottom input and sets isWen and pid, which decide the arguments that tvSent passes to
 * quesReply. On a successful send, showContent clears the thread and requests the detail again, so
 * the list is rebuilt from the server.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerRepayBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.adapter.ConsultDetailAdapter;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailActivity  extends BaseActivity<ConsultPresenter> implements ConsultContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.ivHead)
    XCRoundRectImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvProblem)
    TextView tvProblem;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.layoutReply)
    LinearLayout layoutReply;
    @BindView(R.id.rvConsult)
    RecyclerView rvConsult;
    @BindView(R.id.etReply)
    EditText etReply;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * listString is the same list the adapter displays, so the code changes it in place and then
     * calls notifyDataSetChanged rather than handing over a new list.
     */
    ConsultDetailAdapter mAdapter = null;
    List<LawyerRepayBean> listString = new ArrayList<>();

    ConsulTypeBean consultBean = null;

    /**
     * Remains null until showData gets a successful result; tvSent returns without sending while
     * it is null.
     */
    MineConsultBean mineConsultBean = null;

    /**
     * pid is the parent chosen by the last follow-up tap; isWen true means the next send is a
     * follow-up to that pid, false means a top-level reply.
     */
    private String pid = "";
    private boolean isWen = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_consult_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("咨询详情");

        if(getIntent().getSerializableExtra("consultBean") != null ){
            consultBean = (ConsulTypeBean) getIntent().getSerializableExtra("consultBean");
            mPresenter.quesDetail(consultBean.getId());
            if(!TextUtils.isEmpty(consultBean.getHeadPic()))
                ImageLoader.load(mContext, consultBean.getHeadPic(), ivHead);
        }

        // When the stored role_lawyer value is 1, the top-level reply button is hidden; any other
        // value, including an unset key, shows it.
        if( 1 == SPUtils.getInt(this, "role_lawyer"))
            tvReply.setVisibility(View.GONE);
        else
            tvReply.setVisibility(View.VISIBLE);

        mAdapter = new ConsultDetailAdapter(this, listString, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvConsult.setLayoutManager(manager);
        // Stacking from the end keeps the newest replies at the bottom, next to the input bar.
        manager.setStackFromEnd(true);
        rvConsult.setAdapter(mAdapter);

        // When the list's bottom edge moves up, it scrolls to the last item; post defers the
        // scroll until after the current layout pass, so the new height is applied first.
        rvConsult.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(bottom < oldBottom)
                    rvConsult.post(new Runnable() {
                        @Override
                        public void run() {
                            rvConsult.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    });
            }
        });

        mAdapter.setOnItemClickListener(new ConsultDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView teWen) {
                // Users who are not signed in are sent to login before the input can open.
                if(!SPUtils.getBoolean(ConsultDetailActivity.this, "is_login")){
                    gotoLogin();
                    return;
                }
                // The label text is the toggle state: the follow-up label opens the input in
                // follow-up mode and records this item's pid, and any other text (the cancel
                // label) restores the follow-up label and hides the input.
                if("追问".equals(teWen.getText().toString().trim())){
                    layout_bottom.setVisibility(View.VISIBLE);
                    etReply.setHint("输入您要追问的内容");
                    teWen.setText("取消");
                    isWen = true;
                    pid = listString.get(position).getPid();
                }else{
                    teWen.setText("追问");
                    layout_bottom.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tvReply, R.id.tvSent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReply:
                if(!SPUtils.getBoolean(this, "is_login")){
                    gotoLogin();
                    return;
                }
                // The button's label acts as the toggle, as for item follow-ups: the reply label
                // opens the input in reply mode and clears isWen, and the cancel label hides the
                // input again.
                if("回复".equals(tvReply.getText().toString().trim())){
                    layout_bottom.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setHint("输入您要回复的内容");
                    tvReply.setText("取消");
                    isWen = false;
                }else{
                    tvReply.setText("回复");
                    layout_bottom.setVisibility(View.GONE);
                }

                // Runs in both branches, so layoutReply stays visible after the first tap even
                // when the input is cancelled.
                layoutReply.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSent: //提交
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                if(mineConsultBean == null) {
                    return;
                }
                if(TextUtils.isEmpty(etReply.getText().toString().trim())) {
                    // The hint is shown as the toast, so the message matches the current mode,
                    // reply or follow-up.
                    showToast(etReply.getHint().toString());
                    return;
                }
                // A top-level reply passes the user's own id in both last arguments; a follow-up
                // passes the pid recorded from the tapped item as the last one.
                if(!isWen)
                    mPresenter.quesReply(mineConsultBean.getId(), etReply.getText().toString().trim(), SPUtils.getString(this, "user_id"), SPUtils.getString(this, "user_id"));
                else
                    mPresenter.quesReply(mineConsultBean.getId(), etReply.getText().toString().trim(), SPUtils.getString(this, "user_id"), pid );

                break;
        }
    }

    @Override
    public void showData(BaseBean<MineConsultBean> b) {
        if( 1 == b.getCode()){
            // createTime is formatted as a day only, such as 2020-01-05, and the time of day is
            // dropped.
            tvTime.setText(Utils.getTime("yyyy-MM-dd", b.getContent().getCreateTime()));
            tvProblem.setText(b.getContent().getContent());
            mineConsultBean = b.getContent();
            if(!TextUtils.isEmpty(mineConsultBean.getAddStr()))
                tvAddress.setText(Utils.getFilterNull(mineConsultBean.getAddStr()));
            if(!TextUtils.isEmpty(mineConsultBean.getHeadPic()))
                ImageLoader.load(mContext, mineConsultBean.getHeadPic(), ivHead);
            tvName.setText(mineConsultBean.getNickName());

            if(b.getContent() != null && b.getContent().getQuesHdListVoList()!= null ){
                // Replies are appended, not replaced, which is why showContent clears listString
                // before it requests the detail again.
                listString.addAll(b.getContent().getQuesHdListVoList());
                mAdapter.setMineUid(b.getContent().getUid());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> c) {

    }

    @Override
    public void showContent(BaseBean<String> b) {
        if( 1 == b.getCode()){
            showToast("回复成功!");
            // Clearing before quesDetail makes the following showData rebuild the thread instead
            // of appending the old replies a second time.
            listString.clear();
            etReply.setText("");
            tvReply.setText("回复");
            layout_bottom.setVisibility(View.GONE);
            // Reloads using the id from the original intent bean, not the one in mineConsultBean.
            mPresenter.quesDetail(consultBean.getId());
        }

    }

    @Override
    public void showError() {

    }

    /**
     * Starts login without finishing this activity, so pressing back from login returns to this
     * consultation.
     */
    private void gotoLogin(){
        Intent intent = new Intent(this, LoginCodeActivity.class);
        startActivity(intent);
    }
}
