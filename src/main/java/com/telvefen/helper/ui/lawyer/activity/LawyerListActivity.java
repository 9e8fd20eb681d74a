/*
 * Lists the lawyers of an agency and lets the user tick up to two of them and assign them through
 * the presenter. The agency id comes from the "orgAgencyId" extra together with a target "id", or
 * otherwise from the saved "orgAgencyId" preference, in which case id stays empty. The adapter and
 * this activity share lawyerList, while selectlawyer tracks ticked rows through the adapter's item
 * callback. showContent handles both the query reply (code 1) and the assignment reply (code 2). A
 * popup helper that dims the window while it is shown is also defined here.
 */
package com.telvefen.helper.ui.lawyer.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.contract.LawyerContract;
import com.telvefen.helper.ui.lawyer.adapter.LawyerListAdapter;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的律师
 */
public class LawyerListActivity extends BaseActivity<LawyerPresenter> implements LawyerContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvList)
    RecyclerView rvLawyer;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.tvNext)
    TextView tvNext;

   /**
    * Shared with the adapter and refilled in place, so the adapter sees each change after it is
    * notified.
    */
   List<LawyerBean.RecordsBean> lawyerList=new ArrayList<>();
    private LawyerListAdapter  lawyerListAdapter =null;
    private int pagesize=15;
    /**
     * Read from the "type" extra with 0 as the default, passed to the adapter, and used to hide
     * the next button when it is 5.
     */
    private int type=0;
    private int initPosition=0;
    private int pageindex=1;
    private String orgAgencyId="";
    private String id="";
    /**
     * Ticked lawyers in the order they were ticked, never more than two; their real ids form the
     * assign request.
     */
    private List<LawyerBean.RecordsBean> selectlawyer=new ArrayList<>();

    /**Popu*/
    private View popView;
    private PopupWindow popList;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyer_list;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("我的律师");

        if(!TextUtils.isEmpty(getIntent().getStringExtra("orgAgencyId"))){
            orgAgencyId=getIntent().getStringExtra("orgAgencyId");
            id=getIntent().getStringExtra("id");
        }else {
            // Without an agency id in the intent the list falls back to the stored one, and id
            // stays "", which is what assignLawyer then receives.
            orgAgencyId= SPUtils.getString(this,"orgAgencyId");
        }

        // Inflated once and reused by every showList call, so initEventAndData must run before
        // showList.
        popView= LayoutInflater.from(this).inflate(R.layout.pop_edit,null);

        type=getIntent().getIntExtra("type",0);
        lawyerListAdapter=new LawyerListAdapter(this,lawyerList,type);
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);
        rvLawyer.setLayoutManager(manager);
        rvLawyer.setItemAnimator(new DefaultItemAnimator());
        rvLawyer.setAdapter(lawyerListAdapter);

        mPresenter.lawyerQuery(""+pagesize,""+pageindex,"","",orgAgencyId,"","","1","");

        if(5==type){
            tvNext.setVisibility(View.GONE);
        }else {
            tvNext.setVisibility(View.VISIBLE);
        }

        lawyerListAdapter.setOnItemClickListener(new LawyerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,boolean isCheck,CheckBox checkBox) {
                if(isCheck){
                    // A third tick is undone on the checkbox itself and reported, so the selection
                    // stays at two.
                    if(selectlawyer.size()>=2){ //最多选两个
                        checkBox.setChecked(false);
                        showToast("最多选择2个律师!");
                        return;
                    }
                    initPosition=position;
                   selectlawyer.add(lawyerList.get(initPosition));
                }else{
                    // Removal matches the bean at that row, which is the same object that was
                    // added when the row was ticked.
                    selectlawyer.remove(lawyerList.get(position));
                }
            }
        });


    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tvNext){
            // Returning here also ensures str is non-empty below, so cutting off its first
            // character is valid.
            if(selectlawyer.isEmpty()){
                return;
            }
            String str="";
            for (int i=0;i<selectlawyer.size();i++){
                // Each id gets a leading comma and the first one is cut off afterwards, e.g. ids 7
                // and 9 give ",7,9", then "7,9".
                str=str+","+selectlawyer.get(i).getRealId();
            }
            LogUtils.d("str"+str);
            mPresenter.assignLawyer(id,str.substring(1,str.length())); //指派律师
        }
    }

    @Override
    public void showContent(BaseBean<LawyerBean> baseBean) {
        if(1==baseBean.getCode()){
            if(null!=baseBean.getContent()&&baseBean.getContent().getRecords().size()>0){
                // A reply for page 1 replaces the list; a reply for any later page is appended.
                if(1==pageindex){
                    lawyerList.clear();
                }
                lawyerList.addAll(baseBean.getContent().getRecords());
                lawyerListAdapter.init();
                lawyerListAdapter.notifyDataSetChanged();
            }else{
                // An empty reply on page 1 is silent; on a later page it means there are no more
                // lawyers.
                if(1!=pageindex){
                    showToast("已经拉到底了，没有更多的律师!");
                }
            }
        }else if(2==baseBean.getCode()){
            showToast("指派成功!");
            finish();
        }else if(3==baseBean.getCode()){
        }else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {

    }

    @Override
    public void showError() {

    }


    /**
     * Dims the window to half and shows a centred popup built from popView; cancel and close
     * dismiss it, and the dismiss listener restores full brightness. Each call creates a new
     * PopupWindow around the same view, and confirm has no action.
     */
    private void showList(View v, int viewType) {
        backgroundAlpha(0.5f);

        popView.findViewById(R.id.rvReason);
        ImageView ivClose=popView.findViewById(R.id.ivClose);

        popList=new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel=popView.findViewById(R.id.tvCancel);
        TextView tvConfirm=popView.findViewById(R.id.tvConfirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popList.dismiss();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popList.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        showPop(v, popList);


    }

    /**
     * pop
     * */
    public void showPop(View v, PopupWindow popWindow){

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that the outside-touch setting can dismiss the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.CENTER,0,0);  //相对于根目录

    }
    class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 leaves the activity fully opaque; 0.5 dims it behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);
    }

}
