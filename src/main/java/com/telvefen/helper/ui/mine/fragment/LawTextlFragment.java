/*
 * Shows a case's documents in four groups, each under a fixed category label, and lets the user
 * act on the selected document from a bottom bar. The bar's actions are a push, moving the
 * document via a picker, renaming it via a popup, and deleting it. Before every load, strList is
 * rebuilt as four empty groups carrying the case id. The refresh listener then asks the presenter
 * for the documents, and showCaseBean files each returned record into the group whose label equals
 * its type1. An item click stores the group and child index, and the bar actions, rename popup and
 * move picker all read the selected record through that pair. After any successful action,
 * showString clears the selection and reloads.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.ui.mine.adapter.LitigantTextAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LawTextlFragment extends BaseFragment<LitigantTextPresenter> implements LitigantTextContract.View{

    /**
     * Rename popup. shoEdit builds a new one on every call around the same editView, and its
     * dismiss listener restores the window alpha.
     */
    private PopupWindow popEdit;
    @BindView(R.id.layoutButtom)
    LinearLayout layoutButtom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Group index of the last clicked document. Paired with selectPosition it locates the record
     * that every action works on, and both return to 0 and -1 after each successful action.
     */
    private int grouPositon = 0;
    private int selectPosition = -1;

    /**
     * Holds four groups, in the same order as cardItem, whenever a load runs. showCaseBean writes
     * into groups 0 to 3 by fixed index, so the list must be seeded before getData is called.
     */
    private List<TextTypeBean> strList = new ArrayList<>();
    private LitigantTextAdapter mAdapter = null;
    private String id = "";
    private String caseState = "";
    private View editView;
    private OptionsPickerView pvCustomOptions;
    /**
     * Labels offered by the move picker. The picker's options1 indexes into this list, and its
     * order matches the groups in strList.
     */
    private ArrayList<String> cardItem = new ArrayList<>();

    /**
     * Packs the arguments into the fragment's Bundle; initEventAndData reads id and caseState back
     * from it.
     */
    public static LawTextlFragment newInstance(String source_name,String id,String caseState) {
        LawTextlFragment fragment = new LawTextlFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("caseState", caseState);
        args.putString("source_name", source_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_law_text;
    }

    @Override
    protected void initEventAndData() {

        view= LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_rb, null);

        // The case id is what getData loads, and it is copied into every group and into the extra
        // record added in showCaseBean.
        id = getArguments().getString("id");
        caseState = getArguments().getString("caseState");

        mAdapter = new LitigantTextAdapter(getActivity(),strList);
        mAdapter.setCaseState(caseState);
        editView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_group, null);

        cardItem.add("委托手续");
        cardItem.add("律师办案");
        cardItem.add("审理机关程序性文书");
        cardItem.add("裁判文书");

        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);

        // Only pull-to-refresh is used, because all documents arrive in one response with no
        // paging.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Drops the previous documents and hides the action bar, since an old selection
                // would point at rows that are being replaced. It then seeds the four empty groups
                // that showCaseBean fills.
                strList.clear();
                layoutButtom.setVisibility(View.GONE);
                strList.add(new TextTypeBean("委托手续",id));
                strList.add(new TextTypeBean("律师办案",id));
                strList.add(new TextTypeBean("审理机关程序性文书",id));
                strList.add(new TextTypeBean("裁判文书",id));

                mPresenter.getData(id);

            }
        });

        mAdapter.setOnItemClickListener(new LitigantTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int childPosition, boolean isCheck) {
                // The bar is visible only while the click left an item checked, so the bar actions
                // run with a stored selection.
                if (isCheck) {
                    layoutButtom.setVisibility(View.VISIBLE);
                } else {
                    layoutButtom.setVisibility(View.GONE);
                }


                grouPositon = position;
                selectPosition = childPosition;
                // The adapter takes the child index first, then the group index.
                mAdapter.setPosition(selectPosition,position);

            }
        });
        // The picker is built once here and only shown later from the move action.
        initCustomOptionPicker();
    }

    @Override
    public void showString(BaseBean<String> baseBean) {
        // The result code selects which success toast appears. Any other code shows nothing but
        // still falls through to the reset and reload below.
        if(1== (baseBean.getCode())){
            showToast("推送成功!");
        }else if(2== (baseBean.getCode())){
            showToast("文书删除成功!");
        }
        else if(4== (baseBean.getCode())){
            showToast("文书重命名成功!");
        }else if(5== (baseBean.getCode())){
            showToast("文书移动成功!");
        }

        // Clears the selection and seeds the four groups before autoRefresh, whose refresh
        // listener seeds them again and calls getData.
        grouPositon = 0;
        selectPosition = -1;
        layoutButtom.setVisibility(View.GONE);
        strList.clear();
        strList.add(new TextTypeBean("委托手续",id));
        strList.add(new TextTypeBean("律师办案",id));
        strList.add(new TextTypeBean("审理机关程序性文书",id));
        strList.add(new TextTypeBean("裁判文书",id));
        refreshLayout.autoRefresh();
    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> baseBean) {

        // Stops the spinner first so it ends even when the code is not 1.
        refreshLayout.finishRefresh();
        if(1== (baseBean.getCode())){
            if (baseBean.getContent() != null && baseBean.getContent().getRecords().size() > 0) {

                // Each record goes to the group whose label equals its type1; for example, a
                // record whose type1 is the fourth label lands in strList.get(3). A record
                // matching none of the four labels is not added anywhere.
                for(int i =0;i<baseBean.getContent().getRecords().size();i++){
                    if("委托手续".equals(baseBean.getContent().getRecords().get(i).getType1())){
                        strList.get(0).getRecords().add(baseBean.getContent().getRecords().get(i));
                    }else if("律师办案".equals(baseBean.getContent().getRecords().get(i).getType1())){
                        strList.get(1).getRecords().add(baseBean.getContent().getRecords().get(i));
                    }else if("审理机关程序性文书".equals(baseBean.getContent().getRecords().get(i).getType1())){
                        strList.get(2).getRecords().add(baseBean.getContent().getRecords().get(i));
                    }else if("裁判文书".equals(baseBean.getContent().getRecords().get(i).getType1())){
                        strList.get(3).getRecords().add(baseBean.getContent().getRecords().get(i));
                    }
                }
            }

            // Whenever the code is 1, even with no returned records, group 0 gets one extra record
            // built from the case id and a fixed title, placed after the returned ones.
            TextTypeBean textTypeBean = new TextTypeBean();
            TextTypeBean.Records records = textTypeBean.new Records(id,"接待笔录");
            strList.get(0).getRecords().add(records);

            // Same argument order as the click handler: child index 0, group index -1.
            mAdapter.setPosition(0,-1);

        }

    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> baseBean) {

    }

    /**
     * Reloads on every return to the screen, seeding the groups before autoRefresh the same way
     * showString does.
     */
    @Override
    public void onResume() {
        super.onResume();
        strList.clear();
        strList.add(new TextTypeBean("委托手续",id));
        strList.add(new TextTypeBean("律师办案",id));
        strList.add(new TextTypeBean("审理机关程序性文书",id));
        strList.add(new TextTypeBean("裁判文书",id));
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner so a failed load does not leave it running, then shows the message.
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.layoutSign, R.id.layoutMove, R.id.layoutEdit, R.id.layoutDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSign:
                // Sends the id of the record at the stored group and child pair; the result comes
                // back through showString.
                mPresenter.caseDocEdit(strList.get(grouPositon).getRecords().get(selectPosition).getId());

                break;
            case R.id.layoutMove:

                // Confirming the picker calls caseDocpxh with the chosen label.
                pvCustomOptions.show();

                break;
            case R.id.layoutEdit:

                shoEdit(rvList);

                break;
            case R.id.layoutDel:
                mPresenter.docDelete(strList.get(grouPositon).getRecords().get(selectPosition).getId());

                break;
        }
    }

    /**
     * Dims the activity to half opacity and turns editView into a one-field rename dialog by
     * hiding tvAncy and layout_2. It prefills the selected record's type2 with the cursor at its
     * end and shows the dialog centred over v.
     */
    private void shoEdit(View v) {
        backgroundAlpha(0.5f);

        TextView tvTitle = editView.findViewById(R.id.tvTitle);
        TextView tvAncy = editView.findViewById(R.id.tvAncy);
        EditText etName = editView.findViewById(R.id.etName);
        ImageView ivClose = editView.findViewById(R.id.ivClose);
        LinearLayout layout_2 = editView.findViewById(R.id.layout_2);
        editView.findViewById(R.id.etContentName);

        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);//可获得焦点

        etName.requestFocus();

        popEdit = new PopupWindow(editView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvCancel = editView.findViewById(R.id.tvCancel);
        TextView tvConfirm = editView.findViewById(R.id.tvConfirm);
        tvAncy.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);

        tvTitle.setText("文书重命名");
        etName.setText(strList.get(grouPositon).getRecords().get(selectPosition).getType2());
        etName.setSelection(strList.get(grouPositon).getRecords().get(selectPosition).getType2().length());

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
                // The trimmed text is both checked and sent. Blank input only shows a toast and
                // keeps the popup open.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("分组名称不能为空");
                } else {
                    mPresenter.textEditName(strList.get(grouPositon).getRecords().get(selectPosition).getId(), etName.getText().toString().trim());



                    // Dismissing triggers poponDismissListener, which brings the window back to
                    // full opacity.
                    popEdit.dismiss();

                }
            }
        });

        showPop(v, popEdit);
    }

    /**
     * Being focusable lets the EditText receive typing, and the background drawable together with
     * outside-touchable lets a tap outside close the popup. INPUT_METHOD_NEEDED and ADJUST_RESIZE
     * keep the soft keyboard available and resize the content around it.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    //popwindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). Here
     * 0.5 dims it behind a popup, and 1 restores it on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        getActivity().getWindow().setAttributes(lp);

    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // options1 is the picked row of cardItem. The selected record's id, that label and the
        // fixed "1" go to caseDocpxh, whose result arrives in showString.
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1);
                mPresenter.caseDocpxh(strList.get(grouPositon).getRecords().get(selectPosition).getId(),tx,"1");

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        // The custom layout replaces the default buttons, so calling returnData
                        // here is what delivers the current choice to onOptionsSelect before the
                        // picker closes.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomOptions.returnData();

                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        // A single-level picker over cardItem. A tap outside does not close it, so only the submit
        // and cancel views do.
        pvCustomOptions.setPicker(cardItem);
    }


}
