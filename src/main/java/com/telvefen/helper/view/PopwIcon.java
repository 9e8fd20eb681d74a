/*
 * Shows a full-screen popup that offers a camera capture or the photo picker, and each choice
 * first needs a runtime permission. Each button click stores a RequestPer callback in the shared
 * requestPer field before calling RequestPermission. AndPermission reports back through
 * permissionListener or the rationale listener, and both pass the outcome to that stored callback.
 * On a grant, type decides the action: below 9 goes to takePhoto, 9 and above open the ID card
 * camera, and the album row picks the picker's tag extra and result code from type. The popup is
 * dismissed only after a grant.
 */
package com.telvefen.helper.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvefen.helper.R;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.telvefen.helper.widget.photoPicker.camera.CameraUtil;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.List;

public class PopwIcon {
    PopupWindow popw;
    String tmpImage = "";
    Activity activity;
    /**
     * Request code attached to every permission request; onSucceed forwards a grant only when the
     * code it receives matches this value.
     */
    final int requestcode =111111;
    /**
     * Set by the caller and read by both buttons; 10 also hides the take-photo row.
     */
    private int type =0;
    /**
     * Replaced on each button click, so only the latest click's callback receives the next
     * permission result.
     */
    RequestPer requestPer;


    public PopwIcon(Activity activity,int type) {
        this.activity = activity;
        this.type = type;
        initPopw();
    }

    private void initPopw() {
        if (popw == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.popw_take_photo, null);
            popw = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popw.setFocusable(true);
            popw.setOutsideTouchable(true);
            // A non-null background is what lets a PopupWindow handle outside touches and the back
            // key on older platform versions, while the empty BitmapDrawable draws nothing.
            BitmapDrawable drawable = new BitmapDrawable();
            popw.setBackgroundDrawable(drawable);

            TextView tv_take = (TextView)view.findViewById(R.id.tv_take);

            // With type 10 the user can only pick from the album or cancel.
            if(10 == type){
                tv_take.setVisibility(View.GONE);
            }
            view.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popw.dismiss();
                }
            });
            view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] per = new String[]{
                            Manifest.permission.CAMERA
                    };

                    // Must be stored before RequestPermission runs, because every outcome comes
                    // back through requestPer.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean granted) {
                            if(granted){

                                // Type 9 opens the ID card camera with 1, and every higher type
                                // opens it with 2; since type 10 hides this button, 2 is reached
                                // from this popup only for types above 10. Types below 9 go to
                                // takePhoto, which acts only on 0 to 4.
                                if(type<9){
                                    //打开拍照
                                    takePhoto();
                                }else if(9 == type){
                                    // 身份证正面
                                    IDCardCamera.create(activity).openCamera(1);
                                }else{
                                    // 身份证反面
                                    IDCardCamera.create(activity).openCamera(2);
                                }

                                // A false result skips this, leaving the popup open so the user
                                // can choose again.
                                popw.dismiss();
                            }
                        }
                    });
                    RequestPermission(per);
                }
            });
            view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] per = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };

                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean granted) {
                            if(granted){
                                Intent intent =new Intent(activity, PhotoPickerActivity.class);
                                // Worked cases: type 0 or 9 sends an empty tag with result code
                                // 112, type 4 sends tag "tag" with the same 112, type 1 or 10 uses
                                // 113, type 2 uses 114 and type 3 uses 118. Any other type starts
                                // nothing, yet the popup is still dismissed below.
                                if(type ==0||9==type){
                                    intent.putExtra("tag","");
                                    activity.startActivityForResult(intent,112);
                                }else if(1==type||10==type){
                                    intent.putExtra("tag","tag");
                                    activity.startActivityForResult(intent,113);
                                }else if(2==type){
                                    intent.putExtra("tag","tag");
                                    activity.startActivityForResult(intent,114);
                                }else if(3==type){
                                    intent.putExtra("tag","tag");
                                    activity.startActivityForResult(intent,118);
                                }else if(4==type){
                                    intent.putExtra("tag","tag");
                                    activity.startActivityForResult(intent,112);
                                }
                                popw.dismiss();
                            }
                        }
                    });
                    RequestPermission(per);

                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popw.dismiss();
                }
            });
        }
    }

    /**
     * Dismissing first lets a repeat call show the popup again, centred over the window of the
     * view passed in.
     */
    public void showView(View view) {
        if (popw != null) {
            if (popw.isShowing()) {
                popw.dismiss();
            }
            popw.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Maps type to the request code passed to CameraUtil; for example, type 3 passes 119, and type
     * 4 shares 111 with type 0. Other values start no capture.
     */
    private void takePhoto() {
        if (type == 0) {
            //打开拍照
            CameraUtil.getInstance().takePhotoByMethod(111, activity);
        } else if(1 == type){
            CameraUtil.getInstance().takePhotoByMethod(115, activity);
        }else if(2 == type){
            CameraUtil.getInstance().takePhotoByMethod(116, activity);
        }else if(3 == type){
            CameraUtil.getInstance().takePhotoByMethod(119, activity);
        }else if(4 == type){
            CameraUtil.getInstance().takePhotoByMethod(111, activity);
        }
    }

    /**
     * Returns null when the platform reports no external cache directory, for example when shared
     * storage is unavailable.
     */
    public String getExternalCacheDir(Context context) {
        File file = context.getExternalCacheDir();
        String cacheDir = null;
        if (file != null) {
            cacheDir = file.getPath();
        }

        return cacheDir;
    }

    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    /**
     * The request runs asynchronously; the result lands in permissionListener or, for a permission
     * the user denied before, first in the rationale listener.
     */
    public void RequestPermission(String[] arr) {
        AndPermission.with(activity)
                .requestCode(requestcode)
                .permission(arr)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(activity, rationale).show();
                        // Reports false while the dialog is showing; if the user continues and
                        // grants, onSucceed can later report true to the same callback.
                        if(requestPer !=null)
                            requestPer.isPermission(false);
                    }
                })
                .start();
    }

    /**
     * 回调监听。
     */
    public PermissionListener permissionListener = new PermissionListener() {
        // Results that carry another request code are dropped, so the stored callback is not
        // called.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if(requestCode==requestcode){
                if(requestPer !=null)
                    requestPer.isPermission(true);
            }
        }

        // Forwards false for any request code, then points the user to the settings dialog only
        // when a denial is permanent.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if(requestPer !=null)
                requestPer.isPermission(false);
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if(AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)){
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(activity,111)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置").show();
            }
        }
    };
}
