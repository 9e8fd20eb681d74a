/*
 * Shows a paged list of UserInfo records fetched through MinePresenter.newsList, one page per
 * request. A refresh, fired on every resume, asks for page 1 and replaces the list, while
 * load-more asks for the next page and appends to it. The listeners share current and onMore with
 * showResult and showError, which step the page back on failure and stop paging when a later page
 * comes back with no records list.
 */
package com.telvefen.helper.ui.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.ui.message.adapter.MessageAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MessageAdapter messageAdapter = null;
    /**
     * Backing list handed to MessageAdapter once; it is only cleared and appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<UserInfo> strList = new ArrayList<>();
    /**
     * 1-based page number of the last request that did not fail. showResult uses it to decide whether to replace the
     * list or append to it.
     */
    private int current = 1;

    /**
     * Set to false when a later page returns no records list; load-more then sends nothing until a
     * refresh sets it back to true.
     */
    private boolean onMore = true;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setVisibility(View.GONE);
        messageAdapter = new MessageAdapter(getActivity(), strList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rvMessage.setLayoutManager(manager);
        rvMessage.setAdapter(messageAdapter);
        tvTitle.setText("消息");

        // Pull-to-refresh, also fired by autoRefresh in onResume, goes back to page 1 and turns
        // load-more on again, since showResult may have switched it off.
        refreshLayout.setOnRefreshListener(refresh -> {
            current = 1;
            onMore = true;
            mPresenter.newsList(current + "");
            refresh.setEnableLoadMore(true);
        });

        refreshLayout.setOnLoadMoreListener(load -> {
            if (onMore) {
                // The page is advanced before the reply arrives; showResult and showError step it
                // back on failure, so the same page is asked for next time.
                current += 1;
                mPresenter.newsList(current + "");
            }
        });
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {
    }

    @Override
    public void showString(BaseBean<String> bean) {
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Code 1 is success. Example: on page 3 with a null records list, onMore turns false and
        // load-more is disabled while current stays 3; on page 2 with any other code, current
        // drops back to 1.
        if (1 == bean.getCode()) {
            if (bean.getContent().getRecords() != null) {
                if (current == 1) {
                    strList.clear();
                }
                strList.addAll(bean.getContent().getRecords());
                messageAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears what was shown; an empty later page means there are
                // no more pages.
                if (current == 1) {
                    strList.clear();
                    messageAdapter.notifyDataSetChanged();
                } else {
                    onMore = false;
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (current > 1) {
            current -= 1;
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 is never stepped back, so current stays at least 1.
        if (current > 1) {
            current -= 1;
        }
        showToast(msg);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment comes back into view.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showImg(String img) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
