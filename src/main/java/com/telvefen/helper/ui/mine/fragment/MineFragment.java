/*
 * Builds the "mine" profile tab and sends each tap to the matching screen, based on the stored
 * role, login state and server status. On every resume, onResume reads the "role_lawyer" int from
 * SPUtils to decide which rows are visible. It then asks the presenter for data. The results come
 * back through showResult (user info) and showContent (J and L status strings). Those callbacks
 * fill the userInfo, isReal and OSSType fields and cache several flags in SPUtils. onViewClicked
 * later reads those fields and flags. Taps that need userInfo or OSSType do nothing until the
 * matching callback has stored a value.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.ui.login.FirstPageActivity;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.main.activity.SearchRuleActivity;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.mine.activity.AddSuggestActivity;
import com.telvefen.helper.ui.mine.activity.ImgPicActivity;
import com.telvefen.helper.ui.mine.activity.LawyFirmAuthenActivity;
import com.telvefen.helper.ui.mine.activity.LawyMineCaseActivity;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.MineLawCaseActivity;
import com.telvefen.helper.ui.mine.activity.MineSetActivity;
import com.telvefen.helper.ui.mine.activity.MineWalletActivity;
import com.telvefen.helper.ui.mine.activity.MineinfoActivity;
import com.telvefen.helper.ui.mine.activity.NameAuthenActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.util.WxShareAndLoginUtils;

/**
 * View side of MineContract; the generic parameter types mPresenter as MinePresenter, which
 * onResume uses to request data.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOrg)
    TextView tvOrg;
    @BindView(R.id.tvlayout_4)
    TextView tvlayout_4;
    @BindView(R.id.tvJiou)
    TextView tvJiou;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.layout_5)
    LinearLayout layout_5;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.id_iv_right)
    ImageView idIvRight;
    @BindView(R.id.layout_4)
    LinearLayout layout_4;
    @BindView(R.id.layoutMineLawer)
    LinearLayout layoutMineLawer;//我的律师
    @BindView(R.id.layout_balan)
    LinearLayout layout_balan;//钱包

    @BindView(R.id.layout_any)
    LinearLayout layout_any;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.layoutFirm)
    LinearLayout layoutFirm;//我的事务所
    @BindView(R.id.layoutPic)
    LinearLayout layoutPic;
    @BindView(R.id.Sr)
    ScrollView sv_scroller;//滚动视图
    @BindView(R.id.layout_6)
    LinearLayout layout_6;
    @BindView(R.id.layoutSign)
    LinearLayout layoutSign;//签名

    @BindView(R.id.tv_renz)
    TextView tv_renz;
    @BindView(R.id.layoutHead)
    RelativeLayout layoutHead;
    @BindView(R.id.layoutLogin)
    RelativeLayout layoutLogin;

    @BindView(R.id.tvStatusOrg)
    TextView tvStatusOrg;


    private int is_auth=0;
    /**
     * Null until showResult receives code 1 with non-null content; the layoutPic and layoutFirm
     * taps return early while it is still null.
     */
    UserInfo userInfo = null;
    private String nick_name = "";
    /**
     * Copied from the server's getIsReal in showResult; while it is 0, the tv_renz, layout_4,
     * layout_any and layout_5 taps open NameAuthenActivity instead of their normal target.
     */
    private int isReal = 0;


    /**
     * Last content received by showContent with code 1; its J and L strings drive both the status
     * labels and startActivity(OSSBean), so layout_any and layout_5 do nothing while it is null.
     */
    OSSBean OSSType = null;
    private String imgHead = "";
    /**
     * Written by layout_any ("2") or layout_5 ("1") right before startActivity(OSSBean) reads it,
     * so it must be set before that call.
     */
    private String orgType="";

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sets up the toolbar once the layout is bound: a white title and a role-switch label on the
     * left, and a settings icon on the right.
     */
    @Override
    protected void initEventAndData() {
        idIvRight.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        tvHomeTitle.setText("我的");
        tvLeft.setText("切换角色");
        tvLeft.setTextColor(getActivity().getResources().getColor(R.color.white));
        tvHomeTitle.setTextSize(18);
        tvHomeTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        ivBack.setImageResource(R.drawable.role_qihuan);
        idIvRight.setVisibility(View.VISIBLE);
        idIvRight.setImageResource(R.drawable.mine_set);
        // Resets the scroll view to the top of the page.
        sv_scroller.smoothScrollTo(0, 0);
        tool_bar.setBackgroundColor(getActivity().getResources().getColor(R.color.shape3));
        // Every message is forwarded to handleMsg, which is protected and empty here, so a message
        // does nothing unless a subclass overrides handleMsg.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
        };
    }

    protected Handler handler;

    protected void handleMsg(Message msg) {

    }

    /**
     * Runs on every resume, so row visibility, titles and user data are rebuilt each time the user
     * comes back from a screen launched here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Called whether or not the user is logged in, unlike personalDetail below.
        mPresenter.personalEdit();
        // Role 1 shows the lawyer, certification, org and signature rows, and hides the wallet,
        // firm and picture rows.
        if (1 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            layout_4.setVisibility(View.VISIBLE);
            layout_5.setVisibility(View.VISIBLE);
            layout_any.setVisibility(View.VISIBLE);
            layoutMineLawer.setVisibility(View.VISIBLE);
            layout_6.setVisibility(View.VISIBLE);
            layout_balan.setVisibility(View.GONE);
            //用户角色类型:1当事人;2律师;3律所;4机构;
            layoutFirm.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            layoutPic.setVisibility(View.GONE);
            layout_1.setVisibility(View.VISIBLE);
            layout_any.setVisibility(View.VISIBLE);
            layoutSign.setVisibility(View.VISIBLE);
            tv_renz.setVisibility(View.VISIBLE);
            tvName.setText("我是当事人");
            tvHomeTitle.setText("我的(当事人端)");

        } else if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            tvHomeTitle.setText("我的(律师端)");
            //用户角色类型:1当事人;2律师;3律所;4机构;
            layout_4.setVisibility(View.VISIBLE);
            layout_any.setVisibility(View.GONE);
            layoutSign.setVisibility(View.VISIBLE);
            layoutFirm.setVisibility(View.VISIBLE);
            layoutMineLawer.setVisibility(View.GONE);
            layoutPic.setVisibility(View.GONE);
            layout_5.setVisibility(View.GONE);
            layout_balan.setVisibility(View.VISIBLE);
            layout_1.setVisibility(View.VISIBLE);
            layout_6.setVisibility(View.VISIBLE);
            tv_renz.setVisibility(View.VISIBLE);
        } else {//机构or律所
            // Any value other than 1 or 2 lands in this branch. A value of 4 gets the agency texts
            // and hides layout_4 and layout_5; every other value gets the firm texts and shows
            // them.
            if (4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                tvName.setText("我是机构");
                tvOrg.setText("入驻资料");
                tvHomeTitle.setText("我的(机构端)");
                layout_any.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
                layout_5.setVisibility(View.GONE);
            } else {
                tvName.setText("我是律所");
                tvHomeTitle.setText("我的(律所端)");
                tvOrgName.setText("入驻资料");
                layout_5.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.VISIBLE);
                layout_any.setVisibility(View.GONE);
            }
            layoutMineLawer.setVisibility(View.GONE);
            layout_balan.setVisibility(View.GONE);
            layout_1.setVisibility(View.GONE);
            layoutPic.setVisibility(View.VISIBLE);
            //用户角色类型:1当事人;2律师;3律所;4机构;
            layoutFirm.setVisibility(View.GONE);
            layout_6.setVisibility(View.GONE);
            layoutSign.setVisibility(View.GONE);
            tv_renz.setVisibility(View.GONE);
        }
        // User details are requested only with the login flag set; otherwise the login prompt
        // replaces the header.
        if (SPUtils.getBoolean(getActivity(), "is_login")) {
            mPresenter.personalDetail();
            layoutLogin.setVisibility(View.GONE);
            layoutHead.setVisibility(View.VISIBLE);
        } else {
            layoutLogin.setVisibility(View.VISIBLE);
            layoutHead.setVisibility(View.GONE);

        }

        SPUtils.getInt(getActivity(), "is_Real");
    }

    @Override
    public void showContent(BaseBean<OSSBean> result) {
        if (1 == result.getCode()) {
            OSSType = result.getContent();
            if("1".equals(OSSType.getJ())||"3".equals(OSSType.getJ())) {
                if ("3".equals(OSSType.getJ())) {
                    tvStatusOrg.setVisibility(View.VISIBLE);
                } else {
                    tvStatusOrg.setVisibility(View.GONE);
                }
            }else{
                tvStatusOrg.setVisibility(View.GONE);
            }
            if("1".equals(OSSType.getL())||"3".equals(OSSType.getL())) {
                if ("3".equals(OSSType.getL())) {
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }else{
                tvStatus.setVisibility(View.GONE);
            }
        }
    }


    // orgType "2": 机构入驻, otherwise 律所入驻
    public void startActivity(OSSBean oss){
        Intent intent;
        // orgType "2" checks J and uses the org-agency ids; any other orgType checks L and uses
        // the agency ids.
        if("2".equals(orgType)){
            // Status "1" or "3" always opens the settle-in screen. Any other status opens it only
            // for the matching role (4 here, 3 in the else branch), and other roles get a toast
            // instead.
            if ("1".equals(oss.getJ()) || "3".equals(oss.getJ())) {
                intent = new Intent(getActivity(), LawyFirmAuthenActivity.class);
                intent.putExtra("type",orgType);
                // The admin id is used unless it equals "0", in which case the plain id is used.
                // For example, admin id "0" and org agency id "15" send firmid "15".
                if(!"0".equals(userInfo.getAdminOrgAgencyId())){
                    intent.putExtra("firmid", userInfo.getAdminOrgAgencyId());
                }else{
                    intent.putExtra("firmid", userInfo.getOrgAgencyId());
                }
                startActivity(intent);
            }else{
                if(4==SPUtils.getInt(getActivity(), "role_lawyer")) {
                    intent = new Intent(getActivity(), LawyFirmAuthenActivity.class);
                    intent.putExtra("type",orgType);
                    if(!"0".equals(userInfo.getAdminOrgAgencyId())){
                        intent.putExtra("firmid", userInfo.getAdminOrgAgencyId());
                    }else{
                        intent.putExtra("firmid", userInfo.getOrgAgencyId());
                    }
                    startActivity(intent);
                }else{
                    showToast("此账号已经申请过机构入驻");
                }
            }

        }else{
            if ("1".equals(oss.getL()) || "3".equals(oss.getL())) {
                intent = new Intent(getActivity(), LawyFirmAuthenActivity.class);
                intent.putExtra("type",orgType);
                if(!"0".equals(userInfo.getAdminAgencyId())){
                    intent.putExtra("firmid", userInfo.getAdminAgencyId());
                }else{
                    intent.putExtra("firmid", userInfo.getAgencyId());
                }
                startActivity(intent);
            }else{

                if(3==SPUtils.getInt(getActivity(), "role_lawyer")) {
                    intent = new Intent(getActivity(), LawyFirmAuthenActivity.class);
                    intent.putExtra("type",orgType);
                    if(!"0".equals(userInfo.getAdminAgencyId())){
                        intent.putExtra("firmid", userInfo.getAdminAgencyId());
                    }else{
                        intent.putExtra("firmid", userInfo.getAgencyId());
                    }
                    startActivity(intent);
                }else{
                    showToast("此账号已经申请过律所入驻");
                }
            }
        }

    }

    @Override
    public void showResult(BaseBean<UserInfo> result) {
        if (1 == result.getCode()) {
            if (result.getContent() != null) {
                userInfo = result.getContent();
                SPUtils.putInt(getActivity(), "isLawyer",result.getContent().getIsLawyer());
                SPUtils.putInt(getActivity(), "isLawyerAdd",result.getContent().getIsLawyerAdd());

                tvJiou.setText(Utils.getFilterNull(userInfo.getOrgAgencyName()));
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    SPUtils.putString(getActivity(), "login_phone", userInfo.getMobile());
                }
                if (!TextUtils.isEmpty(userInfo.getName())) {
                    SPUtils.putString(getActivity(), "name", userInfo.getName());
                }
                // The user name is set and the role-specific labels are chosen only when this
                // check passes.
                if (!TextUtils.isEmpty(Utils.getFilterNull(userInfo.getIsReal() + ""))) {
                    isReal = userInfo.getIsReal();
                    SPUtils.putInt(getActivity(), "is_Real", result.getContent().getIsReal());
                    // Only the value 1 counts as verified (green badge); any other value shows the
                    // unverified gray badge.
                    if (1 == isReal) {
                        tv_renz.setText("已实名");
                        tv_renz.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_green));
                    } else {
                        tv_renz.setText("未实名");
                        tv_renz.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_gray_2));
                    }
                    // For role 2, isLawyer 0 first sets the "not yet joined" text, and isLawyerAdd
                    // 1 then overwrites it. For example, isLawyer 0 with isLawyerAdd 1 shows
                    // "律师入驻审核中" and sets tvlayout_4 to "审核中".
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        if (userInfo.getIsLawyer() == 0) {
                            tvName.setText("暂未入驻平台律师");
                            if (1 == userInfo.getIsLawyerAdd()) {
                                tvName.setText("律师入驻审核中");
                                tvlayout_4.setText("审核中");
                            }
                        } else if (1 == userInfo.getIsLawyer()) {
                            tvName.setText("我是律师");
                            tvlayout_4.setText("认证资料");
                        }
                        if (!TextUtils.isEmpty(userInfo.getNickName())) {
                            tvUserName.setText(userInfo.getNickName());
                        }
                    } else if (1 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        if (!TextUtils.isEmpty(userInfo.getNickName())) {
                            tvUserName.setText(userInfo.getNickName());
                        }
                    } else if (3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        tvUserName.setText(userInfo.getAgencyName());
                    } else {
                        tvUserName.setText(userInfo.getOrgAgencyName());
                    }
                }
                // The head picture is cached, loaded and stored in imgHead only when it is
                // non-empty, so an empty value leaves the current image as it is.
                if (!TextUtils.isEmpty(result.getContent().getHeadPic())) {
                    SPUtils.putString(getActivity(), "is_headimg", result.getContent().getHeadPic());
                    ImageLoader.load(getActivity(), result.getContent().getHeadPic(), iv_head);
                    imgHead = result.getContent().getHeadPic();
                }
            }

        }
    }


    /**
     * String results need no UI update on this screen.
     */
    @Override
    public void showString(BaseBean<String> result) {
    }

    /**
     * Every error reported by the presenter shows its message.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);

    }

    /**
     * Builds a confirm dialog whose message is colored from index 4 to the end by
     * Utils.getSpanStrColor; the positive button dials the support number through
     * Utils.diallPhone.
     */
    private void showExitDialog() {
        String msg = "客服热线\n\n0100-12345678";
        SpannableString styledText = Utils.getSpanStrColor(getActivity(), msg, 4, msg.length(), 16, R.color.Blue);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(styledText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Utils.diallPhone("010012345678", getActivity());
                    }
                }).create();
        dialog.show();
        // AlertDialog creates its buttons only after show(), so the buttons are recolored after
        // that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * A single handler for every listed id. The branches that return rather than break end the
     * same way, because nothing follows the switch.
     */
    @OnClick({R.id.layoutHead, R.id.layout_kefu, R.id.layout_1, R.id.layout_2, R.id.id_iv_right, R.id.layout_3, R.id.layout_balan, R.id.layout_4,
            R.id.layout_5, R.id.layout_any, R.id.iv_back, R.id.tvLogin, R.id.layoutSign, R.id.layoutPic, R.id.layoutFirm, R.id.tvLeft, R.id.layoutShare,
            R.id.layout_6, R.id.layout_7, R.id.tv_renz, R.id.tvExplain})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.layoutPic:
                // Role 4 needs a cached "orgAgencyId" and role 3 needs a cached "agencyId"; an
                // empty value gives a no-permission toast before userInfo is checked.
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                intent = new Intent(getActivity(), ImgPicActivity.class);
                // Role 3 sends the agency id; every other role sends the org agency id.
                intent.putExtra("orgId", 3 == SPUtils.getInt(getActivity(), "role_lawyer") ? userInfo.getAgencyId() : userInfo.getOrgAgencyId());
                startActivity(intent);
                break;
            case R.id.layout_kefu:
                showExitDialog();
                break;
            case R.id.layoutShare:
                imgUrl = "http://oss.example/share/20190409/1554808343838.png";
                WxShareAndLoginUtils.WxShare(getActivity());
                break;
            // Acts only while isReal is 0; for a verified user, a tap on the badge does nothing.
            case R.id.tv_renz:
                if (isReal == 0) {
                    intent = new Intent(getActivity(), NameAuthenActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layoutSign:
                intent = new Intent(getActivity(), SignatureActivity.class);
                // Opens the signature screen with the int extra type 6.
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.tvLogin:
                intent = new Intent(getActivity(), LoginCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutFirm:
                //搜索律所
                if (userInfo == null) {
                    return;
                }
                intent = new Intent(getActivity(), SearchLawFirmActivity.class);
                // Opens the firm search with type "4" and the user's org agency id.
                intent.putExtra("type", "4");
                intent.putExtra("orgId", userInfo.getOrgAgencyId());
                startActivity(intent);
                break;
            case R.id.layout_6:
                intent = new Intent(getActivity(), SearchRuleActivity.class);
                startActivity(intent);

                break;
            case R.id.layout_balan://钱包
                intent = new Intent(getActivity(), MineWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.tvExplain:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://www.app.example/ysxy.html");
                startActivity(intent);
                break;
            // Both the left label and the back icon lead to login when logged out, or to
            // FirstPageActivity with type "mine" when logged in.
            case R.id.tvLeft:
            case R.id.iv_back:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), FirstPageActivity.class);
                    intent.putExtra("type","mine");
                    startActivity(intent);
                }
                break;
            case R.id.layoutHead:
                intent = new Intent(getActivity(), MineinfoActivity.class);
                // UserInfo must be Serializable or Parcelable for putExtra to accept it; the value
                // passed is whatever showResult last stored.
                intent.putExtra("userInfo", userInfo);

                startActivity(intent);
                break;
            case R.id.id_iv_right:
                intent = new Intent(getActivity(), MineSetActivity.class);
                intent.putExtra("nick_name", nick_name);
                startActivity(intent);
                break;
            // Order of checks: login, then real-name, then lawyer certification. The real-name
            // screen gets type "3" here, while layout_any passes "2" and layout_5 passes "1".
            case R.id.layout_4:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else if (isReal == 0) {
                    intent = new Intent(getActivity(), NameAuthenActivity.class);
                    intent.putExtra("type", 3 + "");
                    startActivity(intent);
                    return;
                } else {
                    // After the login and real-name checks pass, the lawyer certification screen
                    // gets both the userInfo object and its uid.
                    intent = new Intent(getActivity(), LawyerAuthenActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("lawyerid", userInfo.getUid());
                    startActivity(intent);
                }
                break;

            case R.id.layout_7:
                // Checks in order: login, then the same role-based agency-id permission checks as
                // layoutPic, and only then opens the suggestion screen.
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;

                } else if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                } else if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                } else {
                    intent = new Intent(getActivity(), AddSuggestActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_any:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else if (isReal == 0) {
                    intent = new Intent(getActivity(), NameAuthenActivity.class);
                    intent.putExtra("type", 2 + "");
                    startActivity(intent);
                    return;
                } else {
                    if (OSSType == null) {
                        return;
                    }
                    // orgType has to be written before the call, because startActivity(OSSBean)
                    // reads the field, not a parameter. "2" selects the J status and org-agency
                    // ids.
                    orgType="2";
                    startActivity(OSSType);

                }
                break;
            case R.id.layout_5:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else if (isReal == 0) {
                    intent = new Intent(getActivity(), NameAuthenActivity.class);
                    intent.putExtra("type", 1 + "");
                    startActivity(intent);
                    return;
                } else {
                    if (OSSType == null) {
                        return;
                    }
                    // "1" makes startActivity(OSSBean) take the L status and agency-id path.
                    orgType="1";
                    startActivity(OSSType);

                }
                break;
            case R.id.layout_1:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else {
                    // MineConsultActivity opens unless role 2 is not yet certified or is under review.
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer") && (SPUtils.getInt(getActivity(), "isLawyer")==0 || 1==SPUtils.getInt(getActivity(), "isLawyerAdd"))) {
                        // isLawyer is checked first, so isLawyer 0 with isLawyerAdd 1 shows the
                        // "not certified" toast rather than the "under review" one.
                        if( SPUtils.getInt(getActivity(), "isLawyer")==0){
                            showToast("律师角色暂未认证，先认证!");
                        }else if (1==SPUtils.getInt(getActivity(), "isLawyerAdd")) {
                            showToast("正在审核中，先稍后再试!");
                        }
                    }else{
                        intent = new Intent(getActivity(), MineConsultActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.layout_2:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                } else {
                    // A role 2 user passes only when isLawyer is non-zero and isLawyerAdd is
                    // neither 0 nor 1. For example, isLawyer 1 with isLawyerAdd 2 goes on to
                    // LawyMineCaseActivity.
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer") ) {//律师角色
                        if(SPUtils.getInt(getActivity(), "isLawyer")==0){
                            showToast("律师角色暂未认证，先认证!");
                            return;
                        }else if (1==SPUtils.getInt(getActivity(), "isLawyerAdd")) {
                            showToast("正在审核中，先稍后再试!");
                            return;
                        }else if( 0==SPUtils.getInt(getActivity(), "isLawyerAdd")){
                            showToast("律师还未入驻!");
                            return;
                        }
                    }

                        // Role 2 opens the lawyer case list, and roles 1 and 4 open the client
                        // case list; role 3 or any other value opens nothing.
                        if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {//律师角色
                            intent = new Intent(getActivity(), LawyMineCaseActivity.class);
                            startActivity(intent);
                        }else if(1==SPUtils.getInt(getActivity(), "role_lawyer")){
                            intent = new Intent(getActivity(), MineLawCaseActivity.class);
                            startActivity(intent);
                        }else  if(4==SPUtils.getInt(getActivity(), "role_lawyer")){
                            intent = new Intent(getActivity(), MineLawCaseActivity.class);
                            startActivity(intent);
                        }

                }

                break;

        }
    }

    private String imgUrl = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The contract's image callback needs no handling on this screen.
     */
    @Override
    public void showImg(String imgurl) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
