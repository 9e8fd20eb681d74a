/*
 * Lets the user attach up to three license images for company certification, prefills them from
 * the server when a seller id is passed in, and submits them. A picked or camera image reaches
 * onActivityResult, which saves the request code and hands the file to mPresenter.upLoad. The
 * uploaded URL comes back in showImg, which uses that saved code to fill one of three slots. Each
 * slot is kept in step across its URL field, a fixed index in imgList, its image view, its prompt
 * layout and its delete button. Submitting sends the three URLs as one JSON string, and a
 * successful reply in showUserInfo decides where to go next.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.RouteListBean;
import com.telvefen.helper.moder.bean.SellerFirstBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.BindEnterprisePresenter;
import com.telvefen.helper.presenter.contract.BindEnterpriseContract;
import com.telvefen.helper.ui.main.activity.AuthenSuccessActivity;
import com.telvefen.helper.util.ImageLoader;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.util.UploadFile;
import com.telvefen.helper.view.PopwIcon;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAuthenActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvAddetail)
    EditText tvAddetail;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.ivHas)
    ImageView ivHas;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    /**
     * Slot 0 holds the business license, slot 1 the deliver license and slot 2 the audit license;
     * an empty string marks an empty slot, and the whole list, blanks included, is what the image
     * viewer receives.
     */
    ArrayList<String> imgList = new ArrayList<>();
    PopwIcon iconPopw;
    private int type=0;//type=0认证成功后返回，其他值认证成功后进入首页
 /**
  * Empty for a new certification; otherwise taken from the seller_id extra and sent with both the
  * lookup and the submit.
  */
 private  String logistic_seller_id="";
    NameAuthenBean nameAuthenBean=null;
    /**
     * requeCode holds the request code of the latest activity result; showImg reads it to decide
     * which slot an uploaded URL belongs to.
     */
    private int requeCode,reltCode;//请求码;

    private String businesLicense = "";// 营业执照
    private String deliver_license_url = "";// 适配经营证照
    private String audit_license_url = "";// 具备适配经营许可证照

    private String address_id="";//经营地址Id

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_authen;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("公司认证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These three placeholders must exist before any imgList.set(0..2) call, because set on an
        // index past the list's size throws IndexOutOfBoundsException.
        imgList.add("");
        imgList.add("");
        imgList.add("");
        // Read here and checked only in showUserInfo, to choose the screen shown after a
        // successful submit.
        type=getIntent().getIntExtra("type", 0);
        // A non-empty seller_id marks an existing certification: the text fields are first filled
        // from the optional serializable seller extra, then getAuth fetches the saved images,
        // which showSeller applies.
        if (getIntent().getStringExtra("seller_id")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("seller_id"))){
            if (getIntent().getSerializableExtra("seller")!=null){
                nameAuthenBean=(NameAuthenBean) getIntent().getSerializableExtra("seller");
                etName.setText(nameAuthenBean.getSeller_name());
                tvAddr.setText(nameAuthenBean.getSeller_address());
                tvAddetail.setText(nameAuthenBean.getDetail_address());
            }
            logistic_seller_id=getIntent().getStringExtra("seller_id");
            Map<String, String> params = new HashMap<>();
            params.put("logistic_seller_id", logistic_seller_id);
            //已经是企业认证
            mPresenter.getAuth(params);
        }else {
            //新增企业认证
            etCode.setText("统一社会信用代码");
        tvAddr.setText("请选择公司所属区域");
            tvAddetail.setText("请输入详细地址");
        }

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showContent(BaseBean<String> bean) {

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> bean) {
        // Only code 1 counts as success; any other code leaves the screen unchanged and shows no
        // message.
        if (1 == bean.getCode()) {
            showToast("认证成功!");
            // With type 0, having at least one of the two optional licenses filled opens
            // AuthenSuccessActivity, while having neither just closes the screen; for example,
            // type 0 with deliver_license_url empty and audit_license_url set goes to the success
            // screen.
            if (type==0&&(!TextUtils.isEmpty(deliver_license_url)||!TextUtils.isEmpty(audit_license_url))){
                Intent intent = new Intent(CompanyAuthenActivity.this, AuthenSuccessActivity.class);
                intent.putExtra("", "");
                startActivity(intent);
                finish();
            }else if (type==0) {
                finish();

            }else{//切换企业认证成功
                // Any nonzero type opens MainActivity instead, and finish is not called on this
                // branch.
                Intent intent = new Intent(CompanyAuthenActivity.this,  MainActivity.class);
                intent.putExtra("", "");
                startActivity(intent);
            }
        }


    }

    /**
     * The three layout ids preview or fill a slot, the three delete ids clear one, and
     * layout_comfirm submits; each tap and delete pair shares one case so both reach the same slot
     * code.
     */
    @OnClick({R.id.layoutPositive, R.id.layoutNegative, R.id.layoutHas,R.id.iv_delete,R.id.iv_delete1,R.id.iv_delete2,
            R.id.layout_comfirm, 2131296622})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_comfirm:
            //企业认证提交
                if (TextUtils.isEmpty(businesLicense)) {
                    showToast("请上传营业执照!");
                    return;
                }

                // Only the business license is required; the other two keys are still sent, as
                // empty strings when their slots are empty.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("business_license_url", businesLicense);// 营业执照
                    jsonObject.put("deliver_license_url", deliver_license_url);// 适配经营证照
                    jsonObject.put("audit_license_url", audit_license_url);// 具备适配经营许可证照

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, String> params = new HashMap<>();
                // auth_info carries the JSON as a string with keys business_license_url,
                // deliver_license_url and audit_license_url; logistic_seller_id is an empty string
                // for a new certification.
                params.put("auth_info", jsonObject.toString());
                params.put("logistic_seller_id", logistic_seller_id);
                params.put("logistic_seller_name", "");
                LogUtils.d("auth_info"+jsonObject.toString()+address_id);

                mPresenter.shopBind(params);
                break;
            case R.id.layoutPositive:
            case R.id.iv_delete:
                // Deleting clears the field, blanks the slot, hides the delete button, shows the
                // upload prompt again and restores the gray placeholder, undoing what showImg or
                // showSeller set.
                if (view.getId()==R.id.iv_delete){
                    businesLicense = "";// 营业执照
                    imgList.set(0, "");
                    iv_delete.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                    ivPositive.setImageResource(R.drawable.shape_gray_1);
                }else {
                    // A filled slot opens the viewer on all three entries; an empty one builds a
                    // PopwIcon with slot index 0 and shows it on the tapped view.
                    if (!TextUtils.isEmpty(businesLicense)) {
                        lookBigImg(imgList);
                    } else {
                        iconPopw = new PopwIcon(CompanyAuthenActivity.this,0);
                        iconPopw.showView(view);
                    }
                }
                break;
            case R.id.layoutNegative:
            case R.id.iv_delete1:
                if (view.getId()==R.id.iv_delete1){
                    deliver_license_url = "";// 适配经营证照
                    imgList.set(1, "");
                    iv_delete1.setVisibility(View.GONE);
                    layout_2.setVisibility(View.VISIBLE);
                    ivNegative.setImageResource(R.drawable.shape_gray_1);
                }else {
                    // Same rule for slot 1, using PopwIcon index 1.
                    if (!TextUtils.isEmpty(deliver_license_url)) {
                        lookBigImg(imgList);

                    } else {
                        iconPopw = new PopwIcon(CompanyAuthenActivity.this,1);
                        iconPopw.showView(view);
                    }
                }
                break;
            case R.id.layoutHas:
            case R.id.iv_delete2:
                if (view.getId()==R.id.iv_delete2){
                    audit_license_url = "";// 具备适配经营许可证照
                    imgList.set(2, "");
                    iv_delete2.setVisibility(View.GONE);
                    layout_3.setVisibility(View.VISIBLE);
                    ivHas.setImageResource(R.drawable.shape_gray_1);
                }else {
                    // Same rule for slot 2, using PopwIcon index 2.
                    if (!TextUtils.isEmpty(audit_license_url)) {
                        lookBigImg(imgList);

                    } else {
                        iconPopw = new PopwIcon(CompanyAuthenActivity.this,2);
                        iconPopw.showView(view);
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // url stays empty unless a picker or camera result sets it, and an empty url skips the
        // upload at the end.
        String url = "";
        // Saved before any branch, for every result, so that showImg can map whichever code came
        // last to a slot.
        requeCode = requestCode;
        reltCode = resultCode;
        // 选择经营地址返回
        if (requestCode == 707 && data!=null) {
            // The address labels change only when the returned address_id is non-empty.
            if (!TextUtils.isEmpty(data.getStringExtra("address_id"))){
                address_id=data.getStringExtra("address_id");
                tvAddr.setText(data.getStringExtra("address"));
                tvAddetail.setText(data.getStringExtra("addressDetail"));
            }

        }
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);

        }
        // A RESULT_OK result takes the path from CameraUtil, replacing any picker URL read just
        // above.
        if (resultCode == RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();

        }
        if (!TextUtils.isEmpty(url))
            mPresenter.upLoad(UploadFile.upLoad(url));
    }


    @Override
    public void showSeller(BaseBean<NameAuthenBean> bean) {
        // On code 1 with data, each non-empty license URL is loaded into its image view and copied
        // into its field and imgList slot, with the prompt hidden and the delete button shown, so
        // the slot behaves like a fresh upload; empty URLs leave their slots untouched.
        if (1 == bean.getCode()) {
            if (bean.getData()!=null){
            etName.setText(bean.getData().getSeller_name());
            // The address label comes from getAddress_name here, while the intent prefill used
            // getSeller_address.
            tvAddr.setText(bean.getData().getAddress_name());
            tvAddetail.setText(bean.getData().getDetail_address());
                if (!TextUtils.isEmpty(bean.getData().getAuth_info().getBusiness_license_url())){
                    ImageLoader.load(this, bean.getData().getAuth_info().getBusiness_license_url(),ivPositive);
                    businesLicense = bean.getData().getAuth_info().getBusiness_license_url();
                    layout_1.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);

                    imgList.set(0, bean.getData().getAuth_info().getBusiness_license_url());
                }
                if (!TextUtils.isEmpty(bean.getData().getAuth_info().getDeliver_license_url())){
                    ImageLoader.load(this, bean.getData().getAuth_info().getDeliver_license_url(),ivNegative);
                    deliver_license_url = bean.getData().getAuth_info().getDeliver_license_url();
                    layout_2.setVisibility(View.GONE);
                    iv_delete1.setVisibility(View.VISIBLE);

                    imgList.set(1, bean.getData().getAuth_info().getDeliver_license_url());
                }
                if (!TextUtils.isEmpty(bean.getData().getAuth_info().getAudit_license_url())){
                    ImageLoader.load(this, bean.getData().getAuth_info().getAudit_license_url(),ivHas);
                    audit_license_url = bean.getData().getAuth_info().getAudit_license_url();
                    layout_3.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.VISIBLE);
                    imgList.set(2, bean.getData().getAuth_info().getAudit_license_url());
                }

            }
        }
    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> bean) {

    }



    @Override
    public void showInfo(BaseBean<SellerFirstBean> bean) {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> bean) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> bean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showImg(String imageUrl) {
        // An empty URL changes nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
          // Codes 111 and 112 both fill slot 0, 113 and 115 fill slot 1, and 114 and 116 fill slot
          // 2; any other code drops the URL. For example, a result with request code 115 sets
          // deliver_license_url and imgList index 1.
          if ( requeCode== 112 ) {//获取到营业执照
              businesLicense = imageUrl;
                  layout_1.setVisibility(View.GONE);
                  imgList.set(0, businesLicense);
                  iv_delete.setVisibility(View.VISIBLE);
                  ImageLoader.load(this, imageUrl, ivPositive);

          } else if (requeCode == 113) {//适配经营证照
              deliver_license_url = imageUrl;
                  layout_2.setVisibility(View.GONE);
                  imgList.set(1, deliver_license_url);
                  iv_delete1.setVisibility(View.VISIBLE);
                  ImageLoader.load(this, imageUrl, ivNegative);
          } else if (requeCode == 114 ) {//具备适配经营许可证照
              audit_license_url = imageUrl;
                  layout_3.setVisibility(View.GONE);
                  imgList.set(2, audit_license_url);
                  iv_delete2.setVisibility(View.VISIBLE);
                  ImageLoader.load(this, imageUrl, ivHas);

          }
              else if (requeCode== 111 ) {//获取到营业执照
              businesLicense = imageUrl;
              layout_1.setVisibility(View.GONE);
              imgList.set(0, businesLicense);
              iv_delete.setVisibility(View.VISIBLE);
              ImageLoader.load(this, imageUrl, ivPositive);

          } else if (requeCode == 115) {//适配经营证照
              deliver_license_url = imageUrl;
              layout_2.setVisibility(View.GONE);
              imgList.set(1, deliver_license_url);
              iv_delete1.setVisibility(View.VISIBLE);
              ImageLoader.load(this, imageUrl, ivNegative);
          } else if (requeCode == 116 ) {//具备适配经营许可证照
              audit_license_url = imageUrl;
              layout_3.setVisibility(View.GONE);
              imgList.set(2, audit_license_url);
              iv_delete2.setVisibility(View.VISIBLE);
              ImageLoader.load(this, imageUrl, ivHas);

          }
        }
    }
    /**
     * Hands the whole list, empty slots included, to Utils.lookBigImg.
     */
    public void lookBigImg(ArrayList<String> mlist) {
        Utils.lookBigImg(mlist, this);
    }
}
