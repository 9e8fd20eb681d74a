package com.telvefen.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.JsonCityBean;
import com.telvefen.helper.moder.bean.ProofBean;

import java.net.URLConnection;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    private static long lastRequestTime = 0;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True when the previous accepted call was less than ms ago: the caller drops the tap. An
     * accepted call (false) starts a new interval.
     */
    public static synchronized boolean isFastrequest(long ms) {
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < ms) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }

    /**
     * null and the text "null" become "".
     */
    public static String getFilterNull(String s) {
        if (s == null || "null".equals(s)) {
            return "";
        }
        return s;
    }

    /**
     * Adds a finished upload among the uploads in the order of the tiles they were picked for, as
     * uploads finish in any order: a listed upload is its own tile, a new one belongs to the picked
     * file whose name its key holds (.../scan.pdf/userproof.pdf).
     */
    public static void addByTile(List<ProofBean> uploads, ProofBean upload, List<ProofBean> tiles) {
        uploads.add(upload);
        Collections.sort(uploads, (a, b) -> tileOf(a, tiles) - tileOf(b, tiles));
    }

    /**
     * Where the upload of the tile at tile sits among the uploads, or -1 while it has none (still
     * uploading, or failed).
     */
    public static int uploadOf(List<ProofBean> uploads, int tile, List<ProofBean> tiles) {
        for (int i = 0; i < uploads.size(); i++) {
            if (tileOf(uploads.get(i), tiles) == tile) {
                return i;
            }
        }
        return -1;
    }

    private static int tileOf(ProofBean upload, List<ProofBean> tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            String path = tiles.get(i).getImgUrl();
            if (tiles.get(i) == upload || !path.isEmpty() && upload.getImgUrl().contains("/" + path.substring(path.lastIndexOf('/') + 1) + "/")) {
                return i;
            }
        }
        return tiles.size();
    }

    /**
     * Opens the picture viewer over the non-empty pictures of the list, from the first of them.
     */
    public static void lookBigImg(ArrayList<String> imgList, Activity activity) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                list.add(imgList.get(i));
            }
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)   //图片数据List<String> data
                .setPosition(0)   //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer")   //图片下载地址
                .setIsShowNumber(true)//是否需要图片下标（顶部的1/9）
                .needDownload(true)//是否需要下载功能
                .setPlacrHolder(R.mipmap.ic_launcher)//占位图
                .build();
        ImagePagerActivity.startActivity(activity, config);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Text from start to end shown at textSize sp.
     */
    public static SpannableString getSpanStr(String str, int start, int end, int textSize) {
        SpannableString span = new SpannableString(str);
        span.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Text from start to end shown at textSize sp in the colour resource colorId.
     */
    public static SpannableString getSpanStrColor(Context context, String str, int start, int end, int textSize, int colorId) {
        SpannableString span = getSpanStr(str, start, end, textSize);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Logs out: the session values are cleared (login_phone and other history stay) and the app
     * starts again from its launcher screen with every open screen closed.
     */
    public static void exitApp(Activity activity) {
        if (activity == null) {
            return;
        }
        SPUtils.putBoolean(activity, "is_login", false);
        SPUtils.putString(activity, "access_token", "");
        SPUtils.putString(activity, "user_id", "");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /**
     * 32 lower-case hex digits.
     */
    public static String MD5Small(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * MIME type from the file name, e.g. "image/png" or "application/pdf"; "" when unknown.
     */
    public static String getContentType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String type = URLConnection.getFileNameMap().getContentTypeFor(path.toLowerCase(Locale.ROOT));
        if (type == null && path.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            type = "application/pdf";
        }
        return type == null ? "" : type;
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String ID_AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,"
            + "46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Checks a mainland resident ID number (18 characters, or the old 15 digits): province code,
     * birth date and, for 18 characters, the check character. Returns "" when valid, otherwise the
     * reason.
     */
    public static String IDCardValidate(String id) {
        if (id == null || (id.length() != 15 && id.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1);
            if (date.after(new Date()) || date.before(min.getTime())) {
                return "身份证生日不在有效范围。";
            }
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        if (!ID_AREAS.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误。";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (Character.toUpperCase(id.charAt(17)) != ID_CHECK[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Formats a time given as epoch milliseconds or as "yyyy-MM-dd HH:mm:ss" (or a leading part
     * of it) with pattern; text in neither form is returned unchanged, null as "".
     */
    public static String getTime(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            return out.format(new Date(time.length() == 10 ? value * 1000 : value));
        }
        String[] inputs = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String in : inputs) {
            try {
                return out.format(new SimpleDateFormat(in, Locale.CHINA).parse(time));
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    /**
     * True when the first yyyy-MM-dd date is later than the second; false if either cannot be
     * read.
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.parse(date1).getTime() > format.parse(date2).getTime();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A fixed-line number with area code, e.g. 010-12345678 or 075512345678.
     */
    public static boolean isFixedPhone(String phone) {
        return phone != null && phone.matches("^0\\d{2,3}-?[1-9]\\d{6,7}$");
    }

    /**
     * The city list from a JSON array; empty when the text cannot be read.
     */
    public static List<JsonCityBean> parseData(String result) {
        try {
            List<JsonCityBean> list = new Gson().fromJson(result, new TypeToken<List<JsonCityBean>>() {
            }.getType());
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void diallPhone(String phoneNum, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
