/*
 * Shows the evidence items of one case folder and lets the user select, move, delete, show or hide
 * them, and edit each item's description. Setup reads the case id, pid and description from the
 * Intent. It then asks ProofPresenter for the group tree, which showInfo turns into a two-level
 * move picker, and for the evidence list, which showContent loads into proofList and a parallel
 * image list for ProofChildAdapter. Row checkbox callbacks and the select-all box keep selectEdv
 * in step with the adapter. Move and delete send the selected ids as one comma-joined string, and
 * showString reloads the list according to the result code.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.contract.ProofContract;
import com.telvefen.helper.ui.mine.adapter.ProofChildAdapter;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.MyItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证据目录下详情
 */
public class ProofDetailActivity extends BaseActivity<ProofPresenter> implements ProofContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    /**
     * Case id from the "caseId" extra, sent with the group-tree, evidence-list and move requests.
     */
    private String id = "";
    private String content = "";
    /**
     * Passed alongside id to every evidenceDetail request.
     */
    private String pid = "";
    private PopupWindow popEdit;//弹窗
    private View editView;//编辑View
    private String evdId = "";
    private ProofChildAdapter proofAdapter = null;
    private ItemTouchHelper helper;
    /**
     * Evidence rows in display order; proofAdapter is constructed with this list, and positions
     * from adapter callbacks index into it.
     */
    List<ProofFragmentBean> proofList = new ArrayList<>();//证据详情
    private OptionsPickerView pvOptions;//分组弹窗
    private ArrayList<ProofFragmentBean> oneItems = new ArrayList<>();//分组一级选项
    /**
     * Second picker column, parallel to oneItems by index: twoItems.get(j) holds the choices under
     * oneItems.get(j).
     */
    private ArrayList<ArrayList<ProofFragmentBean>> twoItems = new ArrayList<>();//分组二级选项
    /**
     * Currently checked evidence items; move and delete send exactly these ids.
     */
    private List<ProofFragmentBean> selectEdv = new ArrayList<>();
    /**
     * Check state by row position, handed to the adapter by select-all and deselect-all.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();
    /**
     * Address of each proofList item, in the same order, handed to the adapter.
     */
    ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_proof_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("证据详情");
        // The edit popup's layout is inflated once here and reused by every shoEdit call, so it
        // must exist before any row's edit action fires.
        editView = LayoutInflater.from(ProofDetailActivity.this).inflate(R.layout.pop_add_group, null);
        // The extras are read only when caseId is non-empty; otherwise id, pid and content keep
        // their initial values and the requests below still go out with them.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            id = getIntent().getStringExtra("caseId");
            pid = getIntent().getStringExtra("pid");
            content = getIntent().getStringExtra("content");
            tvDesc.setText(content);
        }
        // Stored role value 2 shows layout_bottom; any other value hides it.
        if (2 == SPUtils.getInt(this, "role_lawyer")) {
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.GONE);
        }

        // The reply arrives in showInfo, which is the only place pvOptions gets built, so it stays
        // null until a non-empty tree comes back.
        mPresenter.caseGroup(id, "", "tree");

        proofAdapter = new ProofChildAdapter(this, proofList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvDetail.setLayoutManager(manager);
        rvDetail.setAdapter(proofAdapter);

        // Role value 1 adds "1" as the third argument of the evidence request, and other roles
        // leave it empty; every reload in showString repeats this choice.
        if (1 == (SPUtils.getInt(this, "role_lawyer"))) {
            mPresenter.evidenceDetail(id, pid, "1");
        } else {
            mPresenter.evidenceDetail(id, pid, "");
        }

        // Drag and swipe handling for rvDetail comes from MyItemTouchHelperCallback, which is
        // given the adapter and this activity.
        helper = new ItemTouchHelper(new MyItemTouchHelperCallback(proofAdapter, this));
        helper.attachToRecyclerView(rvDetail);


        proofAdapter.setOnItemClickListener(new ProofChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isSelect, CheckBox cbSelect) {
                // Checking a row adds that proofList item object to selectEdv and unchecking
                // removes it, so the selection holds items rather than positions.
                if (isSelect) {
                    selectEdv.add(proofList.get(position));
                } else {
                    selectEdv.remove(proofList.get(position));
                }
            }
        });


        proofAdapter.setOnItemIsee(new ProofChildAdapter.OnItemIsee() {
            @Override
            public void onItemIsee(int position, boolean isSelect, CheckBox cbSelect) {
                // The visibility toggle goes to the presenter at once, as "1" when checked and "0"
                // when unchecked, with the item's id.
                if (isSelect) {
                    mPresenter.changeSee(proofList.get(position).getId(), "1");
                } else {
                    mPresenter.changeSee(proofList.get(position).getId(), "0");
                }
            }
        });

        proofAdapter.setOnItemEdit(new ProofChildAdapter.OnItemEdit() {
            @Override
            public void onItemEdit(int position) {
                // ivBack only supplies the window the popup is shown over; the editor appears
                // centred, prefilled with the item's current description.
                shoEdit(ivBack,proofList.get(position).getId(), proofList.get(position).getPicDes());
            }
        });

        //全选
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Select-all replaces the selection with every loaded item and marks each position
                // true, so 3 rows give cbMap {0:true, 1:true, 2:true}; the redraw lets every row's
                // checkbox follow cbMap.
                if (b) {
                    //全选
                    selectEdv.clear();
                    selectEdv.addAll(proofList);
                    for (int i = 0; i < proofList.size(); i++) {
                        cbMap.put(i, true);
                    }
                    proofAdapter.setCbMap(cbMap);
                    proofAdapter.notifyDataSetChanged();

                } else {
                    //取消全选

                    for (int i = 0; i < proofList.size(); i++) {
                        // Every position is written false rather than removed, so each row redraws
                        // unchecked before the selection is emptied.
                        cbMap.put(i, false);
                    }
                    proofAdapter.setCbMap(cbMap);
                    proofAdapter.notifyDataSetChanged();
                    selectEdv.clear();
                }
            }
        });
    }

    @Override
    public void showInfo(BaseBean<List<ProofFragmentBean>> c) {
        // Code 2 marks the group-tree reply; missing or empty content leaves the picker unbuilt.
        if (2 == c.getCode()) {
            if (c.getContent() != null && c.getContent().size() > 0) {
                oneItems.clear();
                oneItems.addAll(c.getContent());

                // Each group's children are copied into a new column. A group with no children
                // gets one placeholder entry so its column is never empty, and the picker's select
                // handler rejects entries with an empty id. Example: group A with a1 and a2 and
                // group B with none give twoItems [[a1, a2], [placeholder]].
                for (int j = 0; j < oneItems.size(); j++) {
                    ArrayList<ProofFragmentBean> mList = new ArrayList<>();
                    if (oneItems.get(j).getList().size() > 0) {
                        for (int a = 0; a < oneItems.get(j).getList().size(); a++) {
                            mList.add(oneItems.get(j).getList().get(a));
                        }
                        LogUtils.d("mList" + mList.size());
                    } else {
                        mList.add(new ProofFragmentBean(""));
                    }
                    twoItems.add(mList);
                }
                // Built only after both columns are filled, because setPicker below takes them as
                // they are at that moment.
                initOptionPicker();
            }
        }
    }

    @Override
    public void showContent(BaseBean<OSSBean> c) {
        // Code 1 carries the evidence list. The toolbar title becomes the first item's tag,
        // proofList is refilled, and imgList is rebuilt from each address so index i names the
        // same item in both lists. An empty list clears the rows but leaves the title and imgList
        // unchanged.
        if (1 == c.getCode()) {
            if (c.getContent() != null) {
                if (c.getContent().getCaseEvidences().size() > 0) {
                    tvTitle.setText(c.getContent().getCaseEvidences().get(0).getTag());
                    proofList.clear();
                    proofList.addAll(c.getContent().getCaseEvidences());
                    imgList.clear();
                    for (int i = 0; i < proofList.size(); i++) {
                        imgList.add(proofList.get(i).getAddress());
                    }
                    proofAdapter.notifyDataSetChanged();
                    proofAdapter.setArrayList(imgList);
                } else {
                    proofList.clear();
                    proofAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showString(BaseBean<String> b) {
        // The code tells which request finished, as the toasts show: 2 after a delete, 1 after a
        // move, 4 after a description edit. Delete and move uncheck select-all, whose listener
        // also marks every row false if the box was checked, then clear the selection, reset the
        // adapter and reload. A description edit only reloads.
        if (2 == b.getCode()) {
            showToast("证据删除成功!");
            cbAll.setChecked(false);
            selectEdv.clear();
            proofAdapter.init();
            if (1 == (SPUtils.getInt(this, "role_lawyer"))) {
                mPresenter.evidenceDetail(id, pid, "1");
            } else {
                mPresenter.evidenceDetail(id, pid, "");
            }
        } else if (1 == b.getCode()) {
            showToast("证据移动成功!");
            cbAll.setChecked(false);
            selectEdv.clear();
            proofAdapter.init();
            if (1 == (SPUtils.getInt(this, "role_lawyer"))) {
                mPresenter.evidenceDetail(id, pid, "1");
            } else {
                mPresenter.evidenceDetail(id, pid, "");
            }
        } else if (1 == b.getCode()) {
            showToast("操作成功!");
        } else if (4 == b.getCode()) {
            showToast("描述编辑成功!");
            if (1 == (SPUtils.getInt(this, "role_lawyer"))) {
                mPresenter.evidenceDetail(id, pid, "1");
            } else {
                mPresenter.evidenceDetail(id, pid, "");
            }
        }
    }

    @Override
    public void showCase(BaseBean<LitigantCaseBean> bean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {

    }

    @Override
    public void showError() {

    }


    /**
     * Builds the "target folder" picker over oneItems and twoItems; options1 indexes a group and
     * options2 a child within that group.
     */
    private void initOptionPicker() {//条件选择器初始化
        //条件选择器
        pvOptions = new OptionsPickerBuilder(ProofDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (TextUtils.isEmpty(twoItems.get(options1).get(options2).getId())) {
                    showToast("此文件下暂无可以移动的证据分组，请先建分组!");
                } else {
                    // With nothing selected, only a toast is shown and no request is made.
                    if (selectEdv.size() > 0) {
                        // Selected ids are joined with leading commas and the first comma is cut
                        // off: ids 7 and 9 give ",7,9", then "7,9", which is sent with the case id
                        // and the target id.
                        String tx = twoItems.get(options1).get(options2).getId();
                        String str1 = "";
                        for (int i = 0; i < selectEdv.size(); i++) {
                            str1 += ("," + selectEdv.get(i).getId());
                        }
                        mPresenter.evidenceMove(id, str1.substring(1, str1.length()), tx);
                    } else {
                        showToast("请选择证据进行移动!");
                    }
                }
            }

        }).setTitleText("目标文件夹")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                }).build();
        //二级联动效果
        pvOptions.setPicker(oneItems, twoItems);
    }


    /**
     * Move opens the picker only once the group tree has arrived, so an earlier tap does nothing;
     * delete asks for confirmation only when something is selected.
     */
    @OnClick({R.id.layoutMove, R.id.layoutDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutMove://移动
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;

            case R.id.layoutDelete://删除
                if (selectEdv.size() > 0) {
                    showExitDialog(evdId);
                } else {
                    showToast("请选择证据删除!");
                }
                break;
        }
    }

    /**
     * On the positive button, the ids in selectEdv at that moment are joined the same way as for a
     * move and sent to evidenceDel.
     */
    private void showExitDialog(String id) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("提示\n确认删除证据么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //确认删除
                        String str1 = "";
                        for (int i1 = 0; i1 < selectEdv.size(); i1++) {
                            str1 += ("," + selectEdv.get(i1).getId());
                        }
                        mPresenter.evidenceDel(str1.substring(1, str1.length()));
                    }
                })
                .create();
        dialog.show();
        // The dialog buttons exist only after show(), so their colours are set after it.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(getResources().getColor(R.color.blue));
        btn.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Dims the window to half opacity and builds a new PopupWindow around the shared editView. The
     * field is filled with desc and the cursor placed at its end. Confirm sends the trimmed text
     * for eviID to updatePicDes and closes the popup, while cancel and the close icon only close
     * it. Each close runs poponDismissListener, which restores full opacity.
     */
    private void shoEdit(View v,String eviID,String desc) {
        backgroundAlpha(0.5f);
        //显示 编辑提示
        TextView tvTitle = (TextView) editView.findViewById(R.id.tvTitle);
        final TextView tvEdit = (TextView) editView.findViewById(R.id.tvEdit);
        final EditText etReason = (EditText) editView.findViewById(R.id.etReason);
        ImageView ivClose = (ImageView) editView.findViewById(R.id.ivClose);
        LinearLayout layout_reason = (LinearLayout) editView.findViewById(R.id.layout_reason);
        LinearLayout layout_top = (LinearLayout) editView.findViewById(R.id.layout_top);

        etReason.setFocusable(true);
        etReason.setFocusableInTouchMode(true);
        // Focus is requested so the description field is ready for typing once the popup shows.
        etReason.requestFocus();
        popEdit = new PopupWindow(editView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        final TextView tvCancel = (TextView) editView.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) editView.findViewById(R.id.tvConfirm);

        layout_top.setVisibility(View.GONE);
        layout_reason.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑证据图片的描述");
        tvEdit.setText("图片的描述");
        etReason.setHint("请输入编辑证据的描述");
        etReason.setText(desc);
        etReason.setSelection(desc.length());


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popEdit.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popEdit.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                mPresenter.updatePicDes(eviID, etReason.getText().toString().trim());
                popEdit.dismiss();
            }
        });
        showPop(v, popEdit);
    }


    /**
     * view only supplies the window token: the popup is placed at the centre with zero offset and
     * takes keyboard input, with the window resized around the keyboard.
     */
    public void showPop(View view, PopupWindow mPW) {
        //响应pw外其它地方的点击事件,如果不需要可以删除
        mPW.setFocusable(true);
        //同上
        mPW.setOutsideTouchable(true);
        //这个东西必须,不然上面两个就无效
        mPW.setBackgroundDrawable(new BitmapDrawable());
        //可以设置输入法模式
        mPW.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //同上
        mPW.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //添加pop窗口关闭事件,如果在关闭事件里"让背景变回来"可以用到,不需要可以删除
        mPW.setOnDismissListener(new poponDismissListener());
        //居中弹出
        mPW.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Changing the alpha in the activity window's layout params fades everything behind the
        // popup: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Dismiss listener attached by showPop to each popup, undoing the dimming from shoEdit however
     * the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //pw消失时背景恢复
            backgroundAlpha(1f);
        }
    }
}
