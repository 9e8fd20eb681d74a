package com.telvefen.helper.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.moder.bean.OSSBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads to Aliyun OSS with the client the screen built from its OSSBean, and reports the
 * object's URL (the OSSBean's endpoint, bucket and key, where the file store serves it) through
 * ImgOssBack, one answer at a time on the main thread. A failed upload closes the screen's
 * progress dialog and says so instead. Also builds the multipart part for z_images/upload.
 */
public class UploadFile {

    private ImgOssBack imgOssBack;

    public interface ImgOssBack {
        void onBackImag(String url);
    }

    public void setGetOssImage(ImgOssBack imgOssBack) {
        this.imgOssBack = imgOssBack;
    }

    /**
     * Uploads the local file at path under the key fileName.
     */
    public void upLoadOss(OSS oss, Activity activity, OSSBean ossBean, String path, String fileName) {
        put(oss, activity, ossBean, new PutObjectRequest(ossBean.getBucketName(), fileName, path));
    }

    /**
     * Uploads data (e.g. a drawn signature as PNG) under the key fileName.
     */
    public void upLoadOss(OSS oss, Activity activity, OSSBean ossBean, String fileName, byte[] data) {
        put(oss, activity, ossBean, new PutObjectRequest(ossBean.getBucketName(), fileName, data));
    }

    private void put(OSS oss, final Activity activity, final OSSBean ossBean, final PutObjectRequest put) {
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.d("PutObjectUploadSuccess" + request.getObjectKey());
                final String url = ossBean.getEndpoint() + "/" + ossBean.getBucketName() + "/" + request.getObjectKey();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (imgOssBack != null) {
                        imgOssBack.onBackImag(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtils.d("ErrorCode" + serviceException.getErrorCode() + " RawMessage" + serviceException.getRawMessage());
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity<?>) activity).mProgressDialog.dismiss();
                    }
                    Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * The file at path as the form part "file".
     */
    public static MultipartBody.Part upLoad(String path) {
        File file = new File(path);
        String type = Utils.getContentType(path);
        RequestBody body = RequestBody.create(MediaType.parse(type.isEmpty() ? "application/octet-stream" : type), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
