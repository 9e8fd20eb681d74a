/*
 * Shows a case's evidence groups as a two-level list: a row of top-level groups, and below it the
 * child groups of whichever top group is selected. A pull-to-refresh, also started on every
 * resume, asks the presenter for the group tree; showInfo rebuilds both lists from the reply and
 * keeps the current selection index. Tapping a child opens a popup editor, the add button opens
 * the same editor empty, and delete asks for confirmation first. Every successful add, edit or
 * delete reply to showString triggers another refresh, so the lists always come from a fresh tree
 * load rather than local edits.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.mine.adapter.GroupTopAdapter;
import com.telvefen.helper.ui.mine.adapter.MineProofAdapter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProofFragment extends BaseFragment<ProofPresenter>
        implements ProofContract.View {

    @BindView(R.id.tvAddGroup)
    TextView tvAddGroup;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    MineProofAdapter proofAdapter = null;
    private List<String> strList = new ArrayList<>();
    /**
     * Case id from the arguments, sent with every presenter request.
     */
    private String id = "";
    private String caseNo = "";
    /**
     * Stays empty when the argument is missing or empty.
     */
    private String accuserNames = "";
    /**
     * Id of the selected top-level group, passed as the parent when a child group is added or
     * edited.
     */
    private String groupTopId = "";
    /**
     * Name of the selected top-level group, used in the popup title and handed to the proof
     * adapter.
     */
    private String groupName = "原告";

    /**
     * Content and id of the child group being edited; groupId is cleared before an add so the edit
     * request carries an empty id.
     */
    private String groupContet = "";
    private String groupId = "";

    private int selectGroup = 0;
    /**
     * Index into groupList of the selected top group; it starts at 3 for role 1 and 0 otherwise,
     * and showInfo reuses it after each reload, so it must be a valid index into the returned
     * list.
     */
    private int groupSelect = 0;

    /**
     * Top-level groups from the last tree reply; each one carries its children through getList().
     */
    private List<ProofFragmentBean> groupList = new ArrayList<>();
    /**
     * Children of the selected top group, refilled in place on selection or reload and then
     * announced with notifyDataSetChanged.
     */
    private List<ProofFragmentBean> groupChildList = new ArrayList<>();

    private List<ProofFragmentBean> proofList = new ArrayList<>();
    private GroupTopAdapter groupTopAdapter = null;
    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    private View view;
    /**
     * Each call to shoEdit replaces this popup, but all of them share the single inflated
     * editView.
     */
    private PopupWindow popEdit;
    private View editView;


    /**
     * Packs four strings into the arguments; initEventAndData reads id, caseNo and accuserNames
     * back, so the fragment needs arguments before it is shown.
     */
    public static ProofFragment newInstance(String source_name, String id, String caseNo, String accuserNames) {
        ProofFragment fragment = new ProofFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("caseNo", caseNo);
        args.putString("source_name", source_name);
        args.putString("accuserNames", accuserNames);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_law_proof;
    }

    @Override
    protected void initEventAndData() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_rb, null);
        id = getArguments().getString("id");
        caseNo = getArguments().getString("caseNo");

        if (!TextUtils.isEmpty(getArguments().getString("accuserNames"))) {
            accuserNames = getArguments().getString("accuserNames");
        }
        editView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_group, null);
        // Role 1 starts on the top group at index 3, which is also the only index where the add
        // button is shown for that role.
        if (1 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            groupSelect = 3;
        } else {
            groupSelect = 0;
        }
        strList.add("全部");
        strList.add("婚姻家事");
        strList.add("房产土地");
        strList.add("公司工商");
        strList.add("交通事故");

        // The child adapter is built with groupChildList, and the rest of the code clears and
        // refills that list, then notifies, rather than swapping in a new list.
        proofAdapter = new MineProofAdapter(getActivity(), groupChildList, groupName);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(proofAdapter);

        groupTopAdapter = new GroupTopAdapter(getActivity(), groupList);
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(getActivity());
        rvGroup.setLayoutManager(manager1);
        rvGroup.setAdapter(groupTopAdapter);

        // Add-button rule: role 1 sees it only on index 3, role 4 never sees it, and any other
        // role keeps the layout's default visibility.
        if (1 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            if (3 == groupSelect) {
                tvAddGroup.setVisibility(View.VISIBLE);
            } else {
                tvAddGroup.setVisibility(View.GONE);
            }
        } else if (4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            tvAddGroup.setVisibility(View.GONE);
        }

        // Only pull-to-refresh is used, because the whole tree arrives in one reply.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                proofList.clear();

                // Requests the full group tree for this case; the reply arrives in showInfo, or in
                // showError(String), and both end the refresh animation.
                mPresenter.caseGroup(id, "", "tree");
            }
        });

        groupTopAdapter.setOnItemClickListener(new GroupTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                groupChildList.clear();
                // Copies the tapped top group's children into the shared list, then stores its
                // index, id and name so later edits and reloads target this group.
                groupChildList.addAll(groupList.get(position).getList());
                groupSelect = position;
                groupTopId = groupList.get(position).getId();
                groupName = groupList.get(position).getName();
                groupTopAdapter.setSelectPosition(groupSelect);
                proofAdapter.setName(groupName);
                proofAdapter.notifyDataSetChanged();
                if (1 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    if (3 == groupSelect) {
                        tvAddGroup.setVisibility(View.VISIBLE);
                    } else {
                        tvAddGroup.setVisibility(View.GONE);
                    }
                } else if (4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    tvAddGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemVie(int position) {

            }
        });

        proofAdapter.setOnItemClickListener(new MineProofAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                groupId = groupChildList.get(position).getId();
                groupContet = groupChildList.get(position).getContent();
                // The popup title uses the selected top group's name, while groupId and
                // groupContet identify the tapped child.
                groupName = groupList.get(groupSelect).getName();
                shoEdit(tvAddGroup, 1, position);
            }
        });

        proofAdapter.setOnItemDelete(new MineProofAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                // Deletion goes through a confirmation dialog; the presenter is only called from
                // its positive button.
                showExitDialog(groupChildList.get(position).getId());
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> bean) {
        // The refresh animation ends whatever the code, but the lists change only for code 2.
        refreshLayout.finishRefresh();
        if (2 == bean.getCode()) {
            if (bean.getContent() != null && bean.getContent().size() > 0) {
                groupList.clear();
                groupList.addAll(bean.getContent());
                // Uses the kept groupSelect, so after a reload the same top position stays
                // selected; for example, selecting index 1 and then editing a child reloads the
                // tree and shows index 1's children again.
                groupTopId = groupList.get(groupSelect).getId();

                groupName = groupList.get(groupSelect).getName();
                groupTopAdapter.setSelectPosition(groupSelect);

                // The check reads the reply's own list, which at this point holds the same groups
                // just copied into groupList.
                if (bean.getContent().get(groupSelect).getList().size() > 0) {
                    groupChildList.clear();
                    groupChildList.addAll(groupList.get(groupSelect).getList());
                    proofAdapter.setName(groupName);
                    proofAdapter.notifyDataSetChanged();
                } else {
                    groupChildList.clear();
                    proofAdapter.notifyDataSetChanged();
                }
            } else {
                groupChildList.clear();
                proofAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting a refresh runs the listener set in initEventAndData, so each return to this
        // screen loads the tree again.
        refreshLayout.autoRefresh();//这句就是开始时自动刷新代码
    }

    @Override
    public void showString(BaseBean<String> bean) {

        // Codes 1 and 2 are the success replies for save and delete; both reload the tree, and any
        // other code shows the reply's content as the message.
        if (1 == bean.getCode()) {
            showToast("分组操作成功!");
            refreshLayout.autoRefresh();
        } else if (2 == bean.getCode()) {
            showToast("证据分组删除成功!");
            refreshLayout.autoRefresh();
        } else {
            showToast(bean.getContent());

        }

    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> bean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {

    }

    @OnClick({R.id.tvAddGroup, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ivAdd:

                break;
            case R.id.tvAddGroup:
                // An empty groupId marks the request as a new child group under groupTopId.
                groupId = "";
                shoEdit(tvAddGroup, 0, 0);
                break;

        }
    }

    /**
     * viewType 0 opens an empty form for adding, and any other value fills the form from
     * groupChildList at position for editing. The window is dimmed before the popup appears and is
     * restored by poponDismissListener when the popup closes. The listeners are set again on each
     * call because the views belong to the shared editView and must point at the new popEdit.
     */
    private void shoEdit(View v, int viewType, int position) {
        backgroundAlpha(0.5f);
        TextView tvTitle = editView.findViewById(R.id.tvTitle);
        EditText etName = editView.findViewById(R.id.etName);
        ImageView ivClose = editView.findViewById(R.id.ivClose);
        EditText etContentName = editView.findViewById(R.id.etContentName);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        popEdit = new PopupWindow(editView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvCancel = editView.findViewById(R.id.tvCancel);
        TextView tvConfirm = editView.findViewById(R.id.tvConfirm);

        if (viewType == 0) {
            tvTitle.setText("新增" + groupName + "分组");
            etContentName.setText("");
            etName.setText("");
        } else {
            tvTitle.setText("编辑" + groupName + "分组");
            etContentName.setText(groupContet);
            etName.setText(groupChildList.get(position).getName());
        }


        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popEdit.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popEdit.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty name after trimming keeps the popup open with a message; otherwise the
                // request is sent and the popup closes before the reply arrives.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("分组名称不能为空");
                } else {
                    mPresenter.caseGroupEdit(groupId, groupTopId, etName.getText().toString().trim(), id, etContentName.getText().toString().trim());
                    popEdit.dismiss();
                }
            }
        });
        showPop(v, popEdit);

    }

    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background on the popup lets outside touches dismiss it, which goes together with
        // setOutsideTouchable above.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The popup takes input focus and resizes for the soft keyboard, so its text fields are
        // editable while it is centred over the screen.
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every popup shown through here restores full window alpha when it is dismissed, whether
        // by cancel, close, confirm or an outside touch.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's whole window, so the dimming covers more than this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 删除证据分组确认对话框
     */
    private void showExitDialog(String id) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("提示\n确认删除此证据分组么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.caseEvidenceDel(id);
                    }
                })
                .create();
        dialog.show();
        // Dialog buttons exist only after show(), so the colours are set after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the 0.5 dimming applied in shoEdit.
            backgroundAlpha(1f);

        }

    }

}
