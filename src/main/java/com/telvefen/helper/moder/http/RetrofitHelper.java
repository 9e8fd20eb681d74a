/*
 * Builds the app's HTTP stack and exposes one Observable-returning method per server endpoint.
 * Construction first builds two OkHttp clients with the same interceptor, cache and timeout setup.
 * It then wraps them in three Retrofit proxies of the one HomeApis interface: one for the main
 * host on the first client, and two on the second client for the WeChat and QQ hosts. Clients and
 * proxies live in static fields, so every construction replaces them for all instances. Most
 * endpoint methods merge stored values from SPUtils into the caller's map through getParam when
 * they are called, while the request itself only goes out once the returned Observable is
 * subscribed.
 */
package com.telvefen.helper.moder.http;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvefen.helper.BuildConfig;
import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.base.SystemUtil;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.NobodyConverterFactory;
import com.telvefen.helper.moder.bean.NumberDetail;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.moder.bean.RouteListBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.moder.bean.SellerFirstBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.bean.WeChatInfo;
import com.telvefen.helper.moder.bean.WechatLoginBean;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 请求访问类，对Retrofit请求的扩展
 * 便于需要请求参数的时候进行扩展
 */
public class RetrofitHelper {
    /**
     * Client for the main host. initOkHttp assigns it and getHomeApisService reads it, so it stays
     * null until the first constructor runs.
     */
    private static OkHttpClient okHttpClient = null;
    /**
     * Second client, built from a separate builder with the same settings. Both the WeChat and QQ
     * proxies share it.
     */
    private static OkHttpClient wxClient = null;
    //声明一个引用
    private static HomeApis homeApisService = null;
    /**
     * Proxy bound to HomeApis.HOST_WECHAT; wxLogin is its only user here.
     */
    private static HomeApis wechatApisService = null;
    /**
     * Proxy bound to HomeApis.HOST_QQ; getInfo is its only user here.
     */
    private static HomeApis qqApisService = null;

    /**
     * This static initializer resolves the application cache directory through App when the class
     * is first loaded, so App must already hold its application by then. Responses are stored
     * under cacheDir/data/MyCache.
     */
    private static File cacheDirectory = new File(App.getInstance().getApplication().getCacheDir().getAbsolutePath() + File.separator + "data", "MyCache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit. Both clients share it because initBuild
     * hands this one Cache instance to each builder.
     */
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

    //构造函数初始化
    private void init() {
        // 创建一个OkHttpClient并设置超时时间以及缓存等其他设置
        initOkHttp();
        // These three getters read the static client fields, so initOkHttp must run first. With a
        // null client, Retrofit.Builder.client rejects the argument with a NullPointerException.
        homeApisService = getHomeApisService();
        wechatApisService = getWxApisService();
        qqApisService = getQQApisService();
    }

    /**
     * Each injection or direct construction rebuilds both clients and all three proxies and
     * overwrites the static fields, so earlier instances switch to the new ones too. Instance
     * field initializers, mHandler included, run before this body, so the Handler already exists
     * when the interceptors capture it. The no-argument Handler binds to the constructing thread's
     * Looper, so construction needs a thread that has one, such as the main thread.
     */
    @Inject
    public RetrofitHelper() {
        init();
    }

    /**
     * The two builders get identical configuration but stay separate objects, so each client
     * receives its own interceptor instances while both share the static cache.
     */
    private void initOkHttp() {
        //创建okhttpClient
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        OkHttpClient.Builder wxClientBuilder = new OkHttpClient.Builder();
        initBuild(okHttpClientBuilder);
        initBuild(wxClientBuilder);
        okHttpClient = okHttpClientBuilder.build();
        wxClient = wxClientBuilder.build();
    }

    /**
     * Adds, in order, the debug-only body logger, the header interceptor and the cache interceptor
     * as application interceptors. It also adds the cache interceptor again as a network
     * interceptor, then sets the cache, timeouts and retry. Application interceptors run in the
     * order added, so the logger records each request before the header interceptor attaches its
     * headers.
     */
    public void initBuild(OkHttpClient.Builder okHttpClientBuilder) {
        if (BuildConfig.DEBUG) {
            //日志显示级别
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            // HttpLogger receives each formatted log line. At BODY level, full request and
            // response bodies are printed, and the DEBUG check above keeps this out of release
            // builds.
            HttpLogger httpLogger = new HttpLogger();
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(httpLogger);
            loggingInterceptor.setLevel(level);

            okHttpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // 设置统一的Header
        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // The stored token is read afresh on every call, so a login or logout takes effect
                // on the next request without rebuilding the client.
                Request originalRequest = chain.request();
                String token = "";
                // A missing or empty stored value becomes "", so the token header is always sent,
                // blank when no token is stored.
                if (TextUtils.isEmpty(SPUtils.getString(App.getInstance().getApplication(), "access_token"))) {
                    token = "";
                } else {
                    token = SPUtils.getString(App.getInstance().getApplication(), "access_token");
                }
                // 只记录是否存在token，不输出其内容
                LogUtils.d("token" + (token.isEmpty() ? "" : "****"));

                // The rebuilt URL equals the original, so passing it to url below leaves the
                // request address unchanged.
                HttpUrl httpUrl = originalRequest.url().newBuilder()
                        .build();

                // addHeader appends, so a header the caller already set under one of the first
                // four names is sent twice. header replaces any existing deviceId, token or client
                // value. deviceId is recomputed through getDeviceId on every request.
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .addHeader("connection", "keep-alive")
                        .addHeader("accept", "*/*")
                        .addHeader("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)")
                        .header("deviceId", getDeviceId(App.getInstance().getApplication()))
                        .header("token", token)
                        .header("client", "Android")
                        .url(httpUrl)
                        .build();

                // An IOException from the network or a later interceptor is not caught here and
                // reaches the subscriber as an error.
                Response originalResponse = chain.proceed(request);
                // Only status 500 triggers the toast. Every other status, including other 5xx and
                // all 4xx codes, takes the else branch and stores "code" as "200". The response is
                // returned unchanged either way, so callers still see the real status.
                if (originalResponse.code() == 500) {
                    // Interceptors run on whatever thread executes the call, so the toast is
                    // posted to mHandler, which runs it on the thread that built this helper.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getInstance().getApplication(), "网络异常，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    SPUtils.putString(App.getInstance().getApplication(), "code", "200");
                }
                return originalResponse;
            }
        };

        //设置缓存
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // This interceptor is registered twice. As an application interceptor it sees
                // every call; as a network interceptor it runs only when a request actually
                // reaches the server.
                Request request = chain.request();
                // With no connection the request is forced to cache. A stored response comes back
                // without touching the network; if none is stored, OkHttp answers with a 504
                // instead of trying the server.
                if (!SystemUtil.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                // This branch uses Utils.isNetworkAvailable, while the request rewrite above uses
                // SystemUtil.isNetworkConnected. The two decisions therefore rest on separate
                // helpers.
                if (Utils.isNetworkAvailable(App.getInstance().getApplication())) {
                    // max-age=0 marks the response stale as soon as it is stored. In the
                    // network-interceptor position this rewrite happens before the cache saves the
                    // response, so later online requests go back to the server instead of reusing
                    // the copy.
                    int maxAge = 0; // read from cache for 0 minute
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // The offline toast fires for every response handled in this branch, including
                    // responses served from cache.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getInstance().getApplication(), "请检查网络设置", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, four weeks. The directive is written
                    // into the response headers that the caller sees and, for network responses,
                    // that the cache records.
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
                return response;
            }
        };

        // Network interceptors see the raw server response before the cache stores it, so the
        // Cache-Control set above is what the cache records. Responses served purely from cache
        // never pass this position.
        okHttpClientBuilder.addNetworkInterceptor(cacheInterceptor);

        //设置拦截器
        okHttpClientBuilder.addInterceptor(mTokenInterceptor);
        // The same cache interceptor instance also runs here, after the header interceptor. Its
        // offline FORCE_CACHE rewrite therefore applies before the cache is consulted, and its
        // header rewrite reaches the caller even for cached responses.
        okHttpClientBuilder.addInterceptor(cacheInterceptor);

        //设置缓存
        okHttpClientBuilder.cache(cache);

        // Connect and read each allow 35 seconds. The write limit of 600000 ms is 600 seconds, ten
        // minutes, which also bounds how long a multipart body such as upfile's may take to send.
        okHttpClientBuilder.connectTimeout(35, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(35, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(600000, TimeUnit.MILLISECONDS);
        //错误重连
        okHttpClientBuilder.retryOnConnectionFailure(true);
    }


    /**
     * Main-host proxy on okHttpClient. Retrofit asks converter factories in the order added and
     * uses the first that returns a converter, so NobodyConverterFactory is tried before
     * BaseConverterFactory for every type. The RxJava adapter turns each interface method into an
     * Observable that sends its request when subscribed.
     */
    private static HomeApis getHomeApisService() {
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST)
                .client(okHttpClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        //创建  访问请求接口的实体类
        return HomeRetrofit.create(HomeApis.class);
    }


    /**
     * Built like the main proxy, but on wxClient and HomeApis.HOST_WECHAT, with
     * GsonConverterFactory after NobodyConverterFactory in place of BaseConverterFactory.
     */
    private static HomeApis getWxApisService() {
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST_WECHAT)
                .client(wxClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        //创建  访问请求接口的实体类
        return HomeRetrofit.create(HomeApis.class);
    }

    /**
     * Identical to the WeChat proxy except for the base URL HomeApis.HOST_QQ. Both proxies share
     * wxClient and therefore its connection pool, cache and interceptors.
     */
    private static HomeApis getQQApisService() {
        Retrofit HomeRetrofit = new Retrofit.Builder()
                .baseUrl(HomeApis.HOST_QQ)
                .client(wxClient)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        //创建  访问请求接口的实体类
        return HomeRetrofit.create(HomeApis.class);
    }


    /**
     * Mutates and returns the same map, so the caller's map must be non-null and mutable, and put
     * overwrites any value the caller set under these keys. Each stored value falls back to "0"
     * when missing, and the values are read when the endpoint method is called, not when its
     * Observable is subscribed. For example, a map holding only page=1 comes back with ten
     * entries: page plus the nine keys written here.
     */
    public Map<String, String> getParam(final Map<String, String> params) {
        params.put("access_token", SPUtils.getString(App.getInstance().getApplication(), "access_token", "0"));
        params.put("user_id", SPUtils.getString(App.getInstance().getApplication(), "user_id", "0"));
        LogUtils.d("user_id" + SPUtils.getString(App.getInstance().getApplication(), "user_id", "0"));
        params.put("seller_id", SPUtils.getString(App.getInstance().getApplication(), "seller_id", "0"));
        params.put("shop_id", SPUtils.getString(App.getInstance().getApplication(), "shop_id", "0"));
        params.put("latitude", SPUtils.getString(App.getInstance().getApplication(), "latitude", "0"));
        params.put("longitude", SPUtils.getString(App.getInstance().getApplication(), "longitude", "0"));
        // passport_id and theme_type are fixed literals sent with every merged request, not values
        // read from storage.
        params.put("passport_id", "9999");
        params.put("theme_type", "3");
        // equipment_no carries the same value as the deviceId header that the header interceptor
        // adds.
        params.put("equipment_no", getDeviceId(App.getInstance().getApplication()));
        return params;
    }


    public Observable<BaseBean<Siteinfo>> getTest(Map<String, String> params) {
        // Like most map-based methods below, this merges the stored values into params before the
        // proxy call, and the merge writes into the caller's map immediately.
        return homeApisService.getTest(getParam(params));
    }


    /**
     * The fourth argument is always the literal "authorization_code". The call goes through the
     * WeChat proxy on wxClient, which still adds the same deviceId, token and client headers as
     * the main client.
     */
    public Observable<WechatLoginBean> wxLogin(String appid, String secret, String code) {
        return wechatApisService.wxLogin(appid, secret, code, "authorization_code");
    }

    /**
     * Uses the QQ-host proxy; access_token and openid are forwarded unchanged.
     */
    public Observable<WeChatInfo> getInfo(String access_token, String openid) {
        return qqApisService.getInfo(access_token, openid);
    }

    /**
     * wechat and wabind send the caller's map as is, without getParam, so no stored token, ids,
     * coordinates or equipment number are added to it.
     */
    public Observable<BaseBean<Siteinfo>> wechat(Map<String, String> params) {
        return homeApisService.wechat(params);
    }

    public Observable<BaseBean<Siteinfo>> wabind(Map<String, String> params) {
        return homeApisService.wabind(params);
    }

    /**
     * Takes plain arguments and merges nothing, so the only identification sent is what the header
     * interceptor adds.
     */
    public Observable<BaseBean<String>> authcode(String mobile, String type) {
        return homeApisService.authcode(mobile, type);
    }

    public Observable<BaseBean<Siteinfo>> mobibind(Map<String, String> params) {
        return homeApisService.mobibind(getParam(params));
    }

    /**
     * Arguments are forwarded positionally, so their order here must match the HomeApis
     * declaration.
     */
    public Observable<BaseBean<Siteinfo>> login(String loginName, String checkCode, String cilent, String userType, String loginType, String password) {
        return homeApisService.login(loginName, checkCode, cilent, userType, loginType, password);
    }

    public Observable<BaseBean<Siteinfo>> alogin(Map<String, String> params) {
        return homeApisService.alogin(getParam(params));
    }

    /**
     * Sends a single multipart part through the main client. The result is typed String, so the
     * converter chain decides how the body becomes text.
     */
    public Observable<String> upfile(MultipartBody.Part part) {
        return homeApisService.upfile(part);
    }

    public Observable<BaseBean<SellerFirstBean>> shopList(Map<String, String> params) {
        return homeApisService.shopList(getParam(params));
    }

    public Observable<BaseBean<UserInfo>> shopBind(Map<String, String> params) {
        return homeApisService.shopBind(getParam(params));
    }

    public Observable<BaseBean<List<NameAuthenBean>>> claimseller(Map<String, String> params) {
        return homeApisService.claimseller(getParam(params));
    }

    public Observable<BaseBean<UserInfo>> comAuth(Map<String, String> params) {
        return homeApisService.comAuth(getParam(params));
    }

    public Observable<BaseBean<String>> applyemplyee(Map<String, String> params) {
        return homeApisService.applyemplyee(getParam(params));
    }

    public Observable<BaseBean<NameAuthenBean>> getAuth(Map<String, String> params) {
        return homeApisService.getAuth(getParam(params));
    }

    public Observable<BaseBean<String>> saveAuth(Map<String, String> params) {
        return homeApisService.saveAuth(getParam(params));
    }

    public Observable<BaseBean<String>> auth(Map<String, String> params) {
        return homeApisService.auth(getParam(params));
    }

    public Observable<BaseBean<NameAuthenBean>> serchAuth(Map<String, String> params) {
        return homeApisService.serchAuth(getParam(params));
    }

    public Observable<BaseBean<RouteListBean>> routeList(Map<String, String> params) {
        return homeApisService.routeList(getParam(params));
    }

    public Observable<BaseBean<RouteWaybillBean>> logisticList(Map<String, String> params) {
        return homeApisService.logisticList(getParam(params));
    }


    public Observable<BaseBean<NumberDetail>> logisticCount(Map<String, String> params) {
        return homeApisService.logisticCount(getParam(params));
    }

    public Observable<BaseBean<RouteWaybillBean>> listlogistic(Map<String, String> params) {
        return homeApisService.listlogistic(getParam(params));
    }

    public Observable<BaseBean<RouteWaybillBean>> listloDetail(Map<String, String> params) {
        return homeApisService.listloDetail(getParam(params));
    }

    public Observable<BaseBean<LoadBeanlList>> loadsList(Map<String, String> params) {
        return homeApisService.loadsList(getParam(params));
    }

    public Observable<BaseBean<ResultBean>> psigning(Map<String, String> params) {
        return homeApisService.psigning(getParam(params));
    }

    public Observable<BaseBean<ResultBean>> receiveDeliver(Map<String, String> params) {
        return homeApisService.receiveDeliver(getParam(params));
    }

    public Observable<BaseBean<ResultBean>> receivestock(Map<String, String> params) {
        return homeApisService.receivestock(getParam(params));
    }

    public Observable<BaseBean<MineRouteBean>> mineRouteList(Map<String, String> params) {
        return homeApisService.mineRouteList(getParam(params));
    }

    public Observable<BaseBean<RouteBean>> addquick(Map<String, String> params) {
        return homeApisService.addquick(getParam(params));
    }

    public Observable<BaseBean<ResultBean>> deliverBill(Map<String, String> params) {
        return homeApisService.deliverBill(getParam(params));
    }

    public Observable<BaseBean<String>> offonroutes(Map<String, String> params) {
        return homeApisService.offonroutes(getParam(params));
    }

    public Observable<BaseBean<NetDotBean>> pointlist(Map<String, String> params) {
        return homeApisService.pointlist(getParam(params));
    }


    public Observable<BaseBean<RouteBean>> addRoutes(Map<String, String> params) {
        return homeApisService.addRoutes(getParam(params));
    }


    /**
     * The payload nests a BaseChildBean holding a list of ColleageBean inside the usual BaseBean
     * wrapper.
     */
    public Observable<BaseBean<BaseChildBean<List<ColleageBean>>>> collList(Map<String, String> params) {
        return homeApisService.collList(getParam(params));
    }

    public Observable<BaseBean<String>> checkColle(Map<String, String> params) {
        return homeApisService.checkColle(getParam(params));
    }

    public Observable<BaseBean<String>> unbindColle(Map<String, String> params) {
        return homeApisService.unbindColle(getParam(params));
    }


    public Observable<BaseBean<NetDotBean>> pointAdd(Map<String, String> params) {
        return homeApisService.pointAdd(getParam(params));
    }

    public Observable<BaseBean<NetDotBean>> pointSave(Map<String, String> params) {
        return homeApisService.pointSave(getParam(params));
    }

    public Observable<BaseBean<String>> pointDelete(Map<String, String> params) {
        return homeApisService.pointDelete(getParam(params));
    }

    public Observable<BaseBean<NetDotBean>> loadsListAddress(Map<String, String> params) {
        return homeApisService.loadsListAddress(getParam(params));
    }

    public Observable<BaseBean<NetDotBean>> loadsAdd(Map<String, String> params) {
        return homeApisService.loadsAdd(getParam(params));
    }

    public Observable<BaseBean<String>> loadsDelete(Map<String, String> params) {
        return homeApisService.loadsDelete(getParam(params));
    }

    public Observable<BaseBean<ResultBean>> setuserInfo(Map<String, String> params) {
        return homeApisService.setuserInfo(getParam(params));
    }

    public Observable<BaseBean<NetDotBean>> transitList(Map<String, String> params) {
        return homeApisService.transitList(getParam(params));
    }

    public Observable<BaseBean<RouteBean>> transitAdd(Map<String, String> params) {
        return homeApisService.transitAdd(getParam(params));
    }

    public Observable<BaseBean<String>> transitDelete(Map<String, String> params) {
        return homeApisService.transitDelete(getParam(params));
    }

    /**
     * The debug log carries only a fixed marker, not the parameters.
     */
    public Observable<BaseBean<UserInfo>> userFresh(Map<String, String> params) {
        LogUtils.d("我的入参");
        return homeApisService.userFresh(getParam(params));
    }

    public Observable<BaseBean<BannerBean>> getBannerList(Map<String, String> params) {
        return homeApisService.getBannerList(getParam(params));
    }

    /**
     * pwdSet and pwdset call two different HomeApis methods whose names differ only in case. Both
     * merge parameters through getParam.
     */
    public Observable<BaseBean<Siteinfo>> pwdSet(Map<String, String> params) {
        return homeApisService.pwdSet(getParam(params));
    }

    public Observable<BaseBean<Siteinfo>> pwdset(Map<String, String> params) {
        return homeApisService.pwdset(getParam(params));
    }


    /**
     * From here on, most methods take individual strings and forward them without getParam, so
     * identification comes from the interceptor headers alone.
     */
    public Observable<BaseBean<String>> quesAdd(String quesType, String content) {
        return homeApisService.quesAdd(quesType, content);
    }


    public Observable<BaseBean<MineConsultBean>> quesDetail(String questionId) {
        return homeApisService.quesDetail(questionId);
    }


    public Observable<BaseBean<List<ConsulTypeBean>>> getType(String quesType) {
        return homeApisService.getType(quesType);
    }

    /**
     * The nine caller values are forwarded, with the literal "1" inserted between status and area
     * as a fixed extra argument.
     */
    public Observable<BaseBean<LawyerBean>> lawyerQuery(String size, String current, String name, String agencyId, String orgAgencyId, String speciality, String ageType, String status, String area) {
        return homeApisService.lawyerQuery(size, current, name, agencyId, orgAgencyId, speciality, ageType, status, "1", area);
    }


    public Observable<BaseBean<String>> changeAgencyState() {
        return homeApisService.changeAgencyState();
    }

    public Observable<BaseBean<LawyerBean>> lawyerDetail(String id) {
        return homeApisService.lawyerDetail(id);
    }


    public Observable<BaseBean<MineConsultBean>> myQuesList(String quesTitle) {
        return homeApisService.myQuesList(quesTitle);
    }
    public Observable<BaseBean<MineConsultBean>> appQuesList(String size,String current) {
        return homeApisService.appQuesList(size,current);
    }


    public Observable<BaseBean<String>> quesReply(String qid, String content, String uid, String pid) {
        return homeApisService.quesReply(qid, content, uid, pid);
    }

    public Observable<BaseBean<MineConsultBean>> quesList(String quesTitle) {
        return homeApisService.quesList();
    }


    public Observable<BaseBean<OSSBean>> getOss() {
        return homeApisService.getOss();
    }


    /**
     * Eighteen values are forwarded positionally in the same order. Swapping two adjacent String
     * arguments still compiles but sends the wrong data.
     */
    public Observable<BaseBean<String>> personalAdd(String mobile, String nickName, String headPic, String name, String nation, String sex, String idcard, String birthday, String idcardAddress, String address, String idcardZ, String idcardF, String startDate, String endDate, String province, String city, String area, String addStr) {
        return homeApisService.personalAdd(mobile, nickName, headPic, name, nation, sex, idcard, birthday, idcardAddress, address, idcardZ, idcardF, startDate, endDate, province, city, area, addStr);
    }

    public Observable<BaseBean<String>> lawyerAdd(String startDate, String orgAgencyId, String occNo, String occPic, String speciality, String agencyId, String agencyName, String isPub, String memo, String occAgePic) {
        return homeApisService.lawyerAdd(startDate, orgAgencyId, occNo, occPic, speciality, agencyId, agencyName, isPub, memo, occAgePic);
    }

    /**
     * personalEdit is overloaded: the no-argument form returns an OSSBean response, while the
     * eight-string form below submits values and returns a String payload.
     */
    public Observable<BaseBean<OSSBean>> personalEdit() {
        return homeApisService.personalEdit();
    }

    public Observable<BaseBean<UserInfo>> personalDetail() {
        return homeApisService.personalDetail();
    }


    public Observable<BaseBean<String>> personalEdit(String nickName, String headPic, String address, String province, String city, String area, String addStr, String qm) {
        return homeApisService.personalEdit(nickName, headPic, address, province, city, area, addStr, qm);
    }

    /**
     * The third argument is always an empty string; the caller's type, current and area fill the
     * positions around it.
     */
    public Observable<BaseBean<LawyerBean>> agencyQuery(String agencyName, String type, String current, String area) {
        return homeApisService.agencyQuery(agencyName, type, "", current, area);
    }

    public Observable<BaseBean<LawyerBean>> gearQuery(String name,String current) {
        return homeApisService.gearQuery(name,current);
    }

    public Observable<BaseBean<String>> editPic(String id, String url) {
        return homeApisService.editPic(id, url);
    }
    public Observable<BaseBean<LawyerBean>> contentList(String name, String current, String size) {
        return homeApisService.contentList(name, current, size);
    }
    public Observable<BaseBean<LawyerBean>> legalList(String name, String current, String size) {
        return homeApisService.legalList(name, current, size);
    }

    public Observable<BaseBean<LawyerBean>> guwenQuery(String name, String current) {
        return homeApisService.guwenQuery(name, current);
    }
    public Observable<BaseBean<LawyerBean>> contentDetail(String id) {
        return homeApisService.contentDetail(id);
    }


    public Observable<BaseBean<String>> textEditName(String id, String type2) {
        return homeApisService.textEditName(id, type2);
    }

    public Observable<BaseBean<String>> guwenAdd(String id, String userId, String name, String contact, String tel, String memo, String serve, String serveTime) {
        return homeApisService.guwenAdd(id, userId, name, contact, tel, memo, serve, serveTime);
    }


    public Observable<BaseBean<String>> caseEvidenceDel(String id) {
        return homeApisService.caseEvidenceDel(id);
    }


    public Observable<BaseBean<LawyerBean>> agencyDetail(String id) {
        return homeApisService.agencyDetail(id);

    }


    public Observable<BaseBean<List<String>>> editType(String id) {
        return homeApisService.editType(id);
    }


    public Observable<BaseBean<UserInfo>> newsList(String current) {
        return homeApisService.newsList(current);
    }

    public Observable<BaseBean<String>> agencyEdit(String id, String type, String agencyName, String agencyCode, String manager, String province, String address, String busPic, String tel, String memo, String licencePic, String city, String area, String addStr, String logo) {
        return homeApisService.agencyEdit(id, type, agencyName, agencyCode, manager, province, address, busPic, tel, memo, licencePic, city, area, addStr, logo);
    }

    public Observable<BaseBean<String>> agencyAdd(String id, String type, String agencyName, String agencyCode, String manager, String province, String address, String busPic, String tel, String memo, String licencePic, String city, String area, String addStr, String logo) {
        return homeApisService.agencyAdd(id, type, agencyName, agencyCode, manager, province, address, busPic, tel, memo, licencePic, city, area, addStr, logo);
    }

    /**
     * Sends the PostBean object itself, so its encoding depends on the HomeApis annotation and the
     * converter chain rather than on getParam.
     */
    public Observable<BaseBean<LitigantCaseBean>> caseAdd(PostBean postBean) {
        return homeApisService.caseAdd(postBean);
    }
    public Observable<BaseBean<LitigantCaseBean>> mineCaseQuery(String state, String size, String current, String title, String caseType) {
        return homeApisService.mineCaseQuery(state, size, current, title, caseType);
    }
    public Observable<BaseBean<LitigantCaseBean>> mineDetailBase(String id) {
        return homeApisService.mineDetailBase(id);
    }


    public Observable<BaseBean<LitigantCaseBean>> caseDetail(String id) {
        return homeApisService.caseDetail(id);
    }

    public Observable<BaseBean<List<ProofFragmentBean>>> detailEvidence(String id, String type) {
        return homeApisService.detailEvidence(id, type);

    }

    public Observable<BaseBean<OSSBean>> evidenceDetail(String id, String pid, String isSee) {
        return homeApisService.evidenceDetail(id, pid, isSee);
    }

    public Observable<BaseBean<String>> changeSee(String id, String isSee) {
        return homeApisService.changeSee(id, isSee);
    }

    public Observable<BaseBean<String>> checkUser(String agencyId, String idCard, String type) {
        return homeApisService.checkUser(agencyId, idCard, type);
    }


    /**
     * Two fixed literals, "1" and "100", follow the caller's id and state in the forwarded call.
     */
    public Observable<BaseBean<TextTypeBean>> detailDoc(String id,String state) {
        return homeApisService.detailDoc(id,state,"1","100");
    }
    public Observable<BaseBean<TextTypeBean>> receiveQuery(String id,String current,String size) {
        return homeApisService.receiveQuery(id,current,size);
    }

    public Observable<BaseBean<String>> noticeDui(String id) {
        return homeApisService.noticeDui(id);
    }
    /**
     * Delegates to the proxy method spelled finisText.
     */
    public Observable<BaseBean<String>> finishText(String id) {
        return homeApisService.finisText(id);
    }
    public Observable<BaseBean<TextTypeBean>> questionQuery() {
        return homeApisService.questionQuery();
    }
    /**
     * Delegates to receiveReply with the five values in the same order.
     */
    public Observable<BaseBean<String>> receiveQueryreceiveReply(String id, String caseId, String ask, String answer, String answerAnnex) {
       return homeApisService.receiveReply(id,caseId,ask,answer,answerAnnex);
    }
    public Observable<BaseBean<String>> questionEdit(String id, String caseId, String ask, String answer, String answerAnnex) {
        return homeApisService.questionEdit(id,caseId,ask,answer,answerAnnex);
    }
    public Observable<BaseBean<String>> caseGroupEdit(String id, String pid, String name, String caseId, String content) {
        return homeApisService.caseGroupEdit(id,pid,name,caseId,content);
    }
    public Observable<BaseBean<List<ProofFragmentBean>>> caseGroup(String caseId, String pid, String flag) {
        return homeApisService.caseGroup(caseId,pid,flag);
    }
    public Observable<BaseBean<String>> addReceive(String caseId,String ask) {
        return homeApisService.addReceive(caseId, ask);
    }
    public Observable<BaseBean<String>> reloadType(String type) {
        return homeApisService.reloadType(type);
    }
    public Observable<BaseBean<String>> docDelete(String id) {
        return homeApisService.docDelete(id);
    }

    public Observable<BaseBean<String>> evidenceDel(String id) {
        return homeApisService.evidenceDel(id);
    }
    public Observable<BaseBean<String>> evidenceMove(String caseId, String id, String typeid) {
        return homeApisService.evidenceMove(caseId,id,typeid);
    }
    public Observable<BaseBean<String>> assignLawyer(String caseId,String realIds) {
        return homeApisService.assignLawyer(caseId, realIds);
    }

    /**
     * Sends the whole ResultBean as one argument and expects a list of integers in the payload.
     */
    public Observable<BaseBean<List<Integer>>> evidenceAdd(ResultBean resultBean) {
        return homeApisService.evidenceAdd(resultBean);
    }

    public Observable<BaseBean<List<ConsulTypeBean>>> caseType() {
        return homeApisService.caseType();
    }
    public Observable<BaseBean<List<TextTypeBean>>> listTextType() {
        return homeApisService.listTextType();
    }

    // 案件状态修改
    public Observable<BaseBean<String>> caseStutusEdit(String caseId, String state, String opinions) {
        return homeApisService.caseStutusEdit(caseId,state,opinions);
    }
    // 案件委托人编辑
    public Observable<BaseBean<String>> entrustEdit(String accuserId, String id, String caseId, String tel,
                                                    String type, String name, String idcard) {
        return homeApisService.entrustEdit(accuserId,id,caseId,tel,type,name,idcard);
    }
    /**
     * Takes a whole AccuserPo object, whereas entrustEdit above and duifangEdit below take
     * individual fields.
     */
    public Observable<BaseBean<String>> accuserEdit(AccuserPo accuserPo) {
        return homeApisService.accuserEdit(accuserPo);
    }
    //   对方编辑
    public Observable<BaseBean<String>> duifangEdit(String companyName, String id, String caseId, String tel,
                                                    String type, String name, String idcard, String orgCode,
                                                    String province, String city, String area, String addstr, String address) {
        return homeApisService.duifangEdit(companyName,id,caseId,tel,type,name,idcard,orgCode,province,city,area,addstr,address);
    }
    //  委托人删除
    public Observable<BaseBean<String>> entrustDel(String id) {
        return homeApisService.entrustDel(id);
    }
    public Observable<BaseBean<String>> accuserDel(String id) {
        return homeApisService.accuserDel(id);
    }
    public Observable<BaseBean<String>> duiDel(String id) {
        return homeApisService.duiDel(id);
    }
    public Observable<BaseBean<String>> questionDel(String id) {
        return homeApisService.questionDel(id);
    }
    public Observable<BaseBean<String>> caseNoType(String value, String caseId) {
       return homeApisService.caseNoType(value,caseId);

    }
    public Observable<BaseBean<String>> addDocPic(String caseId, String type1, String type2, String url) {
        return homeApisService.addDocPic(caseId,type1,type2,url);

    }
public Observable<BaseBean<Siteinfo>> accountMoney() {
    return homeApisService.accountMoney();

}
    public Observable<BaseBean<Siteinfo>> accountFlow() {
        return homeApisService.accountFlow();

    }
    public Observable<BaseBean<String>> cashApply(String amount2, String bankId, String bankName, String bankUserName) {
        return homeApisService.cashApply(amount2,bankId,bankName,bankUserName);

    }
    public Observable<BaseBean<Siteinfo>> cashQuery() {
        return homeApisService.cashQuery();

    }
    public Observable<BaseBean<String>> adviseAdd(String tel, String content, String url) {
        return homeApisService.adviseAdd(tel,content,url);

    }
    public Observable<BaseBean<String>> caseDocpxh(String id, String type1, String pxh) {
        return homeApisService.caseDocpxh(id,type1,pxh);

    }
    public Observable<BaseBean<TextTypeBean>> mouldList(String name, String type) {
        return homeApisService.mouldList(name, type);
    }

    public Observable<BaseBean<String>> mouldPre(String caseId, String tempId) {
        return homeApisService.mouldPre(caseId, tempId);
    }

    public Observable<BaseBean<String>> questionAdd(String caseId, String ids) {
        return homeApisService.questionAdd(caseId, ids);
    }
    public Observable<BaseBean<String>> changeAgency(String orgAgencyId) {
        return homeApisService.changeAgency(orgAgencyId);
    }
    public Observable<BaseBean<String>> hearedit(String name) {
        return homeApisService.hearedit(name);
    }
    public Observable<BaseBean<String>> updatePicDes(String id, String des) {
        return homeApisService.updatePicDes(id, des);
    }
    public Observable<BaseBean<LawyerBean>> fanQuery(String title, String type) {
        return homeApisService.fanQuery(title, type);
    }
    public Observable<BaseBean<String>> mouldDoc(String caseId, String type1, String type2, String content, String extra) {
        return homeApisService.mouldDoc(caseId, type1, type2, content, extra);
    }
    public Observable<BaseBean<String>> caseDocEdit(String caseId) {
        return homeApisService.caseDocEdit(caseId);
    }
    /**
     * docSign and satisfie share one shape: an id string plus a CaseSignPo object forwarded
     * unchanged.
     */
    public Observable<BaseBean<String>> docSign(String id, CaseSignPo postBean) {
        return homeApisService.docSign(id, postBean);
    }
    /**
     * accept, kaiting and pjue all carry caseId, a date and a url; accept additionally sends no.
     */
    public Observable<BaseBean<String>> accept(String caseId, String no, String acceptDate, String url) {
        return homeApisService.accept(caseId, no, acceptDate, url);
    }
    public Observable<BaseBean<String>> kaiting(String caseId, String acceptDate, String url) {
        return homeApisService.kaiting(caseId, acceptDate, url);
    }
    public Observable<BaseBean<String>> pjue(String caseId, String acceptDate, String url) {
        return homeApisService.pjue(caseId, acceptDate, url);
    }
    public Observable<BaseBean<TextTypeBean>> docDetail(String id) {
        return homeApisService.docDetail(id);

    }
    public Observable<BaseBean<TextTypeBean>> docId(String id) {
        return homeApisService.docId(id);

    }
    public Observable<BaseBean<String>> satisfie(String id, CaseSignPo postBean) {
        return homeApisService.satisfie(id,postBean);

    }

    public Observable<BaseBean<String>> caseReason(String id, String state, String reason) {
        return homeApisService.caseReason(id, state, reason);
    }

    //获取设备标识（ANDROID_ID + 序列号）
    public String getDeviceId(Context mcontext) {
        // The two parts are joined with no separator. If Settings returns null for ANDROID_ID,
        // Java string concatenation puts the text "null" at the front. The same result feeds both
        // the deviceId header and the equipment_no parameter.
        String androidID = Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID + Build.SERIAL;
    }

    /**
     * 用于 log RequestBody
     */
    private static String bodyToString(final RequestBody request) {
        // Writes the body into an okio Buffer and reads it back as UTF-8. A null body yields "",
        // and an IOException while writing yields the literal "did not work" instead of
        // propagating.
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Created during each instance's field initialization, before the constructor body, and bound
     * to that thread's Looper. The interceptors built by initBuild capture the instance that built
     * them and post their toasts here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * verify delegates to HttpsURLConnection's default hostname verifier and returns its answer
     * for the given host and session.
     */
    private class UnSafeHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


}
