/*
 * Declares the app's HTTP calls as a Retrofit service interface, one abstract method per endpoint,
 * each returning an RxJava 1 Observable of the parsed reply. How an argument reaches the server
 * depends on its annotation: @Query values go in the URL query string, even on POST; @Path values
 * fill a {placeholder} in the path; @Field and @FieldMap values go in a form-encoded body; @Body
 * objects are serialized by the converter; and @Part sends a multipart piece. Most replies are
 * typed as BaseBean<T>, an envelope around the payload type T. getInfo, wxLogin, mapDistrict and
 * upfile return their type directly, with no envelope. The interface keeps no state, so calls need
 * no particular order.
 */
package com.telvefen.helper.moder.http;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.moder.HttpUrl;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.MapSearchBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.NetDotBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The methods have only Retrofit annotations and no bodies, so an implementation has to come from
 * Retrofit's create on a configured Retrofit instance. Every path below that does not start with a
 * slash resolves against that instance's base URL.
 */
public interface HomeApis {
    /**
     * Interface fields are implicitly public static final, and these three copy their values from
     * HttpUrl when the interface is initialized. No annotation in this interface reads them; they
     * only expose the hosts to callers building Retrofit instances.
     */
    String HOST = HttpUrl.apiUrl;
    String HOST_WECHAT = HttpUrl.wx_url;
    String HOST_QQ = HttpUrl.qq_url;

    @POST("api/v1/login")
    Observable<BaseBean<Siteinfo>> login(@Query("loginName") String mobile,
                                         @Query("checkCode") String checkCode,
                                         @Query("client") String client,
                                         @Query("userType") String userType,
                                         @Query("loginType") String loginType,
                                         @Query("password") String password);

    /**
     * The title goes in the query string; a null title is left out, so the request carries no
     * title filter.
     */
    @POST("api/v1/question/myQuesList")
    Observable<BaseBean<MineConsultBean>> myQuesList(@Query("title") String title);

    @POST("api/v1/case/receive/laywer/{caseId}")
    Observable<BaseBean<String>> noticeDui(@Path("caseId") String caseId);

    @POST("api/v1/case/accept")
    Observable<BaseBean<String>> accept(@Query("id") String caseId,
                                        @Query("no") String no,
                                        @Query("acceptDate") String acceptDate,
                                        @Query("url") String url);

    @POST("api/v1/case/receive/entrust/{caseId}")
    Observable<BaseBean<String>> finisText(@Path("caseId") String caseId);

    /**
     * This call takes no arguments and sends an empty POST. Unlike mouldList, its payload is
     * parsed as a list of TextTypeBean.
     */
    @POST("api/v1/caseDoc/listType")
    Observable<BaseBean<List<TextTypeBean>>> listTextType();

    /**
     * The reply is a single TextTypeBean rather than a list. Paging or listing, if any, lives
     * inside that bean.
     */
    @POST("api/v1/mould/myQuery")
    Observable<BaseBean<TextTypeBean>> mouldList(@Query("name") String name,
                                                 @Query("type") String type);

    @FormUrlEncoded
    @POST("api/v1/caseDoc/editDoc")
    Observable<BaseBean<String>> mouldDoc(@Field("caseId") String caseId,
                                          @Field("type1") String type1,
                                          @Field("type2") String type2,
                                          @Field("content") String content,
                                          @Field("a") String a);

    /**
     * The mobile and type values go in the query string. The reply payload is read as a String.
     */
    @POST("api/v1/send")
    Observable<BaseBean<String>> authcode(@Query("mobile") String mobile,
                                          @Query("type") String type);

    /**
     * This is the only path in the interface that begins with a slash. A leading slash resolves
     * from the host root and drops any path on the base URL: if the base URL ends in /x/, this
     * call goes to /api/v1/agency/detail/{id} while the others go to /x/api/v1/....
     */
    @POST("/api/v1/agency/detail/{id}")
    Observable<BaseBean<LawyerBean>> agencyDetail(@Path("id") String id);

    /**
     * Sends an empty POST; the server identifies the user without any argument here.
     */
    @POST("api/v1/user/personalDetail")
    Observable<BaseBean<UserInfo>> personalDetail();

    /**
     * Both filters are optional in the sense that a null one is left out of the query string.
     */
    @POST("api/v1/wenshu/query")
    Observable<BaseBean<LawyerBean>> fanQuery(@Query("title") String title,
                                              @Query("type") String type);

    /**
     * current and size are paging values passed as text. Retrofit sends whatever String is given,
     * and nothing here checks that it is numeric.
     */
    @POST("api/v1/lawType/contentList")
    Observable<BaseBean<LawyerBean>> contentList(@Query("title") String title,
                                                 @Query("current") String current,
                                                 @Query("size") String size);

    @POST("api/v1/lawType/contentDetail/{contentId}")
    Observable<BaseBean<LawyerBean>> contentDetail(@Path("contentId") String contentId);

    /**
     * This call takes no arguments, yet its reply has the same MineConsultBean type as myQuesList
     * and quesDetail, so one bean class covers list and detail shapes.
     */
    @POST("api/v1/index/mobile")
    Observable<BaseBean<MineConsultBean>> quesList();

    @POST("api/v1/question/quesAdd")
    Observable<BaseBean<String>> quesAdd(@Query("type") String type,
                                         @Query("content") String content);

    @POST("api/v1/question/quesDetail")
    Observable<BaseBean<MineConsultBean>> quesDetail(@Query("questionId") String questionId);

    /**
     * Each of the four ids is sent only if non-null, so a reply with no parent can pass null for
     * pid and the key disappears.
     */
    @POST("api/v1/question/reply")
    Observable<BaseBean<String>> quesReply(@Query("qid") String qid,
                                           @Query("content") String content,
                                           @Query("uid") String uid,
                                           @Query("pid") String pid);

    /**
     * Only the page number is sent; the payload is typed as UserInfo.
     */
    @POST("api/v1/news/newsList")
    Observable<BaseBean<UserInfo>> newsList(@Query("current") String current);

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles; the order of the
     * Java parameters fixes which key each value is sent under.
     */
    @POST("api/v1/consult/add")
    Observable<BaseBean<String>> guwenAdd(@Query("id") String id,
                                          @Query("userId") String userId,
                                          @Query("name") String name,
                                          @Query("contact") String contact,
                                          @Query("tel") String tel,
                                          @Query("memo") String memo,
                                          @Query("serve") String serve,
                                          @Query("serveTime") String serveTime);

    /**
     * Any filter passed as null is dropped from the query, so callers can search with any subset
     * of these five.
     */
    @POST("api/v1/agency/query")
    Observable<BaseBean<LawyerBean>> agencyQuery(@Query("agencyName") String agencyName,
                                                 @Query("type") String type,
                                                 @Query("state") String state,
                                                 @Query("current") String current,
                                                 @Query("area") String area);

    /**
     * This call takes ten String filters in a fixed order. A null filter is omitted, so
     * lawyerQuery("10", "1", null, ...) sends only size and current plus whichever others are set.
     */
    @POST("api/v1/lawyer/query")
    Observable<BaseBean<LawyerBean>> lawyerQuery(@Query("size") String size,
                                                 @Query("current") String current,
                                                 @Query("name") String name,
                                                 @Query("agencyId") String agencyId,
                                                 @Query("orgAgencyId") String orgAgencyId,
                                                 @Query("speciality") String speciality,
                                                 @Query("ageType") String ageType,
                                                 @Query("status") String status,
                                                 @Query("orgAgencyState") String orgAgencyState,
                                                 @Query("area") String area);

    /**
     * The same null-omission rule applies: a null title sends only current.
     */
    @POST("api/v1/consult/query")
    Observable<BaseBean<LawyerBean>> guwenQuery(@Query("title") String title,
                                                @Query("current") String current);

    /**
     * Three free-text values, including url, go in the query string, where Retrofit
     * percent-encodes them.
     */
    @POST("api/v1/advise/add")
    Observable<BaseBean<String>> adviseAdd(@Query("tel") String tel,
                                           @Query("content") String content,
                                           @Query("url") String url);

    /**
     * legalList has the same three query keys as contentList but a different path prefix; the two
     * should not be confused when changing either.
     */
    @POST("api/v1/legalType/contentList")
    Observable<BaseBean<LawyerBean>> legalList(@Query("title") String title,
                                               @Query("current") String current,
                                               @Query("size") String size);

    /**
     * Paging values are sent in the order size, then current, which is the reverse of
     * contentList's argument order.
     */
    @POST("api/v1/question/quesList")
    Observable<BaseBean<MineConsultBean>> appQuesList(@Query("size") String size,
                                                      @Query("current") String current);

    @POST("api/v1/hear/query")
    Observable<BaseBean<LawyerBean>> gearQuery(@Query("name") String name,
                                               @Query("current") String current);

    /**
     * The type string is encoded and becomes the last path segment, so reloadType("a") posts to
     * api/v1/reload/a.
     */
    @POST("api/v1/reload/{type}")
    Observable<BaseBean<String>> reloadType(@Path("type") String type);

    @POST("api/v1/hear/edit")
    Observable<BaseBean<String>> hearedit(@Query("name") String name);

    /**
     * Ten String values are sent as query keys, in this order. Picture values such as occPic are
     * passed as text, for example a URL returned by an earlier upload.
     */
    @POST("api/v1/lawyer/lawerAdd")
    Observable<BaseBean<String>> lawyerAdd(@Query("startDate") String startDate,
                                           @Query("orgAgencyId") String orgAgencyId,
                                           @Query("occNo") String occNo,
                                           @Query("occPic") String occPic,
                                           @Query("speciality") String speciality,
                                           @Query("agencyId") String agencyId,
                                           @Query("agencyName") String agencyName,
                                           @Query("isPub") String isPub,
                                           @Query("memo") String memo,
                                           @Query("occAgePic") String occAgePic);

    @POST("api/v1/lawyer/detail/{id}")
    Observable<BaseBean<LawyerBean>> lawyerDetail(@Path("id") String id);

    @POST("api/v1/user/personalAdd")
    Observable<BaseBean<String>> personalAdd(@Query("mobile") String mVideo,
                                             @Query("nickName") String mCompanyName,
                                             @Query("headPic") String mCompanyNum,
                                             @Query("name") String mLatn,
                                             @Query("nation") String mLatnDetail,
                                             @Query("sex") String mTel,
                                             @Query("idcard") String nationality,
                                             @Query("birthday") String workNum,
                                             @Query("idcardAddress") String idCardAddress,
                                             @Query("address") String mAddress,
                                             @Query("idcardZ") String idcardZ,
                                             @Query("idcardF") String idcardF,
                                             @Query("startDate") String startDate,
                                             @Query("endDate") String endDate,
                                             @Query("province") String province,
                                             @Query("city") String city,
                                             @Query("area") String area,
                                             @Query("addStr") String addStr);

    /**
     * Only the new orgAgencyId is sent; the reply payload is a String.
     */
    @POST("api/v1/lawyer/changeAgency")
    Observable<BaseBean<String>> changeAgency(@Query("orgAgencyId") String orgAgencyId);

    @POST("api/v1/lawyer/changeAgencyState")
    Observable<BaseBean<String>> changeAgencyState();

    /**
     * This no-argument overload shares the name personalEdit with the next method, but it posts to
     * api/v1/agency/isRZ and returns an OSSBean. Java picks between the two by argument count.
     */
    @POST("api/v1/agency/isRZ")
    Observable<BaseBean<OSSBean>> personalEdit();

    /**
     * This eight-argument overload posts to api/v1/user/personalEdit. A null field is omitted, so
     * only the values given are sent.
     */
    @POST("api/v1/user/personalEdit")
    Observable<BaseBean<String>> personalEdit(@Query("nickName") String nickName,
                                              @Query("headPic") String headPic,
                                              @Query("address") String address,
                                              @Query("province") String province,
                                              @Query("city") String city,
                                              @Query("area") String area,
                                              @Query("addStr") String addStr,
                                              @Query("qm") String qm);

    @FormUrlEncoded
    @POST("api/v1/case/pj")
    Observable<BaseBean<String>> pjue(@Field("id") String id,
                                      @Field("acceptDate") String acceptDate,
                                      @Field("url") String url);

    /**
     * Sends the same keys as pjue, but in the query string with an empty body.
     */
    @POST("api/v1/case/kaiting")
    Observable<BaseBean<String>> kaiting(@Query("id") String id,
                                         @Query("acceptDate") String acceptDate,
                                         @Query("url") String url);

    @POST("api/v1/oss/getOss")
    Observable<BaseBean<OSSBean>> getOss();

    /**
     * The type is substituted into the path. caseType() posts to exactly the URL that
     * getType("caseType") builds.
     */
    @POST("api/v1/question/getType/{type}")
    Observable<BaseBean<List<ConsulTypeBean>>> getType(@Path("type") String type);

    @POST("api/v1/question/getType/caseType")
    Observable<BaseBean<List<ConsulTypeBean>>> caseType();

    /**
     * The ResultBean is serialized by the Retrofit converter into the request body. A null body
     * argument makes Retrofit throw IllegalArgumentException. The reply payload is a list of
     * Integers.
     */
    @POST("api/v1/caseEvidence/evidence/add")
    Observable<BaseBean<List<Integer>>> evidenceAdd(@Body ResultBean resultBean);

    /**
     * The whole PostBean becomes the request body, and the reply is parsed as a LitigantCaseBean.
     */
    @POST("api/v1/case/add")
    Observable<BaseBean<LitigantCaseBean>> caseAdd(@Body PostBean postBean);

    /**
     * The first two Java parameters, userId and userType, are sent under the keys id and type. All
     * fifteen are Strings in key order, and a null value is omitted.
     */
    @POST("api/v1/agency/add")
    Observable<BaseBean<String>> agencyAdd(@Query("id") String userId,
                                           @Query("type") String userType,
                                           @Query("agencyName") String agencyName,
                                           @Query("agencyCode") String agencyCode,
                                           @Query("manager") String manager,
                                           @Query("province") String province,
                                           @Query("address") String address,
                                           @Query("busPic") String busPic,
                                           @Query("tel") String tel,
                                           @Query("memo") String memo,
                                           @Query("licencePic") String licencePic,
                                           @Query("city") String city,
                                           @Query("area") String area,
                                           @Query("addStr") String addStr,
                                           @Query("logo") String logo);

    /**
     * Sends the same fifteen keys in the same order as agencyAdd, to the edit path instead of the
     * add path.
     */
    @POST("api/v1/agency/edit")
    Observable<BaseBean<String>> agencyEdit(@Query("id") String id,
                                            @Query("type") String userType,
                                            @Query("agencyName") String agencyName,
                                            @Query("agencyCode") String agencyCode,
                                            @Query("manager") String manager,
                                            @Query("province") String province,
                                            @Query("address") String address,
                                            @Query("busPic") String busPic,
                                            @Query("tel") String tel,
                                            @Query("memo") String memo,
                                            @Query("licencePic") String licencePic,
                                            @Query("city") String city,
                                            @Query("area") String area,
                                            @Query("addStr") String addStr,
                                            @Query("logo") String logo);

    /**
     * A null state, title or caseType drops that filter, while size and current page through the
     * results.
     */
    @POST("api/v1/case/query")
    Observable<BaseBean<LitigantCaseBean>> mineCaseQuery(@Query("state") String state,
                                                         @Query("size") String size,
                                                         @Query("current") String current,
                                                         @Query("title") String title,
                                                         @Query("caseType") String caseType);

    @POST("api/v1/case/detail/{id}")
    Observable<BaseBean<LitigantCaseBean>> caseDetail(@Path("id") String id);

    @Multipart
    @POST("z_images/upload")
    Observable<String> upfile(@Part MultipartBody.Part part);

    /**
     * Mixes one path value with three query values: detailDoc("9", "1", "1", "20") builds
     * api/v1/caseDoc/query/9?state=1&current=1&size=20.
     */
    @POST("api/v1/caseDoc/query/{caseId}")
    Observable<BaseBean<TextTypeBean>> detailDoc(@Path("caseId") String caseId,
                                                 @Query("state") String state,
                                                 @Query("current") String current,
                                                 @Query("size") String size);

    /**
     * Builds the same caseDoc/detail/{...} URL as docId and parses the same TextTypeBean type.
     */
    @POST("api/v1/caseDoc/detail/{id}")
    Observable<BaseBean<TextTypeBean>> docDetail(@Path("id") String id);

    /**
     * Combines a path id with a serialized CaseSignPo body. docSign sends the same body type to a
     * different path.
     */
    @POST("api/v1/case/satisfie/{id}")
    Observable<BaseBean<String>> satisfie(@Path("id") String id,
                                          @Body CaseSignPo caseSignPo);

    @POST("api/v1/caseDoc/sign/{id}")
    Observable<BaseBean<String>> docSign(@Path("id") String id,
                                         @Body CaseSignPo postBean);

    /**
     * id, state and reason go in the query string; a null reason is left out.
     */
    @POST("api/v1/case/reason")
    Observable<BaseBean<String>> caseReason(@Query("id") String id,
                                            @Query("state") String state,
                                            @Query("reason") String reason);

    /**
     * Sends id, state and opinions to case/edit in the query string.
     */
    @POST("api/v1/case/edit")
    Observable<BaseBean<String>> caseStutusEdit(@Query("id") String id,
                                                @Query("state") String state,
                                                @Query("opinions") String opinions);

    /**
     * The reply is a list of ProofFragmentBean, the same type caseGroup returns.
     */
    @POST("api/v1/caseEvidence/detail")
    Observable<BaseBean<List<ProofFragmentBean>>> detailEvidence(@Query("caseId") String caseId,
                                                                 @Query("type") String type);

    /**
     * Every map entry becomes a form field. A null map, a null key or a null value makes Retrofit
     * throw IllegalArgumentException, so callers must remove absent values rather than put null.
     */
    @FormUrlEncoded
    @POST("agent/siteinfo/get")
    Observable<BaseBean<Siteinfo>> getTest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("agent/themeinfo/get")
    Observable<BaseBean<BannerBean>> getBannerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/account/alogin")
    Observable<BaseBean<Siteinfo>> alogin(@FieldMap Map<String, String> map);


    /**
     * pwdset posts under user/account, while pwdSet further down posts under puser/account. The
     * two differ only in that path and in the case of their names.
     */
    @FormUrlEncoded
    @POST("user/account/pwdset")
    Observable<BaseBean<Siteinfo>> pwdset(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/account/refresh")
    Observable<BaseBean<UserInfo>> userFresh(@FieldMap Map<String, String> map);

    /**
     * Posts to puser/claimseller/getauth. serchAuth returns the same NameAuthenBean type but posts
     * to puser/account/getauth.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/getauth")
    Observable<BaseBean<NameAuthenBean>> getAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wechat/wa/pacc/mobibind")
    Observable<BaseBean<Siteinfo>> mobibind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/account/auth")
    Observable<BaseBean<String>> auth(@FieldMap Map<String, String> map);

    /**
     * The reply payload is a ResultBean, not a user object.
     */
    @FormUrlEncoded
    @POST("puser/account/setuserinfo")
    Observable<BaseBean<ResultBean>> setuserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/account/getauth")
    Observable<BaseBean<NameAuthenBean>> serchAuth(@FieldMap Map<String, String> map);

    /**
     * A GET whose reply maps directly onto WeChatInfo with no BaseBean envelope. Its relative path
     * resolves against whichever base URL the Retrofit instance was built with.
     */
    @GET("userinfo")
    Observable<WeChatInfo> getInfo(@Query("access_token") String access_token,
                                   @Query("openid") String openid);

    /**
     * Another GET with a raw reply type. All four values, including grant_type, are sent as query
     * parameters.
     */
    @GET("access_token")
    Observable<WechatLoginBean> wxLogin(@Query("appid") String appid,
                                        @Query("secret") String secret,
                                        @Query("code") String code,
                                        @Query("grant_type") String grant_type);

    /**
     * A POST whose four values go in the query string. The reply is parsed straight into
     * MapSearchBean, with no envelope.
     */
    @POST("webservice/guide/api/district")
    Observable<MapSearchBean> mapDistrict(@Query("key") String key,
                                          @Query("keywords") String keywords,
                                          @Query("subdistrict") String subdistrict,
                                          @Query("extensions") String extensions);


    /**
     * Uses the puser/account prefix; compare pwdset above.
     */
    @FormUrlEncoded
    @POST("puser/account/pwdset")
    Observable<BaseBean<Siteinfo>> pwdSet(@FieldMap Map<String, String> map);

    /**
     * wechat and wabind post to sibling paths under wechat/wa/pacc and both return Siteinfo.
     */
    @FormUrlEncoded
    @POST("wechat/wa/pacc/reg")
    Observable<BaseBean<Siteinfo>> wechat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wechat/wa/pacc/wabind")
    Observable<BaseBean<Siteinfo>> wabind(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("user/claimseller/bymobilenolist")
    Observable<BaseBean<List<NameAuthenBean>>> claimseller(@FieldMap Map<String, String> map);

    /**
     * The reply payload is a UserInfo, the same type comAuth returns.
     */
    @FormUrlEncoded
    @POST("user/claimseller/bind")
    Observable<BaseBean<UserInfo>> shopBind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/claimseller/saveauth")
    Observable<BaseBean<String>> saveAuth(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("puser/claimseller/auth")
    Observable<BaseBean<UserInfo>> comAuth(@FieldMap Map<String, String> map);

    /**
     * The payload is a SellerFirstBean.
     */
    @FormUrlEncoded
    @POST("puser/claimseller/list")
    Observable<BaseBean<SellerFirstBean>> shopList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/claimseller/applyemplyee")
    Observable<BaseBean<String>> applyemplyee(@FieldMap Map<String, String> map);

    /**
     * routeList reads puser/routes/list, while mineRouteList reads puser/myroutes/list with a
     * different payload type.
     */
    @FormUrlEncoded
    @POST("puser/routes/list")
    Observable<BaseBean<RouteListBean>> routeList(@FieldMap Map<String, String> map);

    /**
     * goodsAdd, goodsTypeList, goodsList, etboxtype, logisticList, listlogistic and listloDetail
     * all parse their payload as RouteWaybillBean, so that bean must carry every one of these
     * shapes.
     */
    @FormUrlEncoded
    @POST("puser/product/add")
    Observable<BaseBean<RouteWaybillBean>> goodsAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/category/list")
    Observable<BaseBean<RouteWaybillBean>> goodsTypeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/product/list")
    Observable<BaseBean<RouteWaybillBean>> goodsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/list")
    Observable<BaseBean<MineRouteBean>> mineRouteList(@FieldMap Map<String, String> map);

    /**
     * deliverBill, psigning, receiveDeliver and receivestock all return a ResultBean payload.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/deliverbill")
    Observable<BaseBean<ResultBean>> deliverBill(@FieldMap Map<String, String> map);

    /**
     * addquick, addRoutes and transitAdd return a RouteBean payload.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/addquick")
    Observable<BaseBean<RouteBean>> addquick(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/addroutes")
    Observable<BaseBean<RouteBean>> addRoutes(@FieldMap Map<String, String> map);

    /**
     * Returns a NetDotBean, like the other load, point and transit calls under myroutes that are
     * not deletes.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/loadsadd")
    Observable<BaseBean<NetDotBean>> loadsAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/logisticsinfo/signing")
    Observable<BaseBean<ResultBean>> psigning(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/colleague/check")
    Observable<BaseBean<String>> checkColle(@FieldMap Map<String, String> map);

    /**
     * The payload nests BaseChildBean around a List of ColleageBean, and the converter parses it
     * through that full generic type.
     */
    @FormUrlEncoded
    @POST("puser/colleague/list")
    Observable<BaseBean<BaseChildBean<List<ColleageBean>>>> collList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/colleague/unbind")
    Observable<BaseBean<String>> unbindColle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/product/getboxtype")
    Observable<BaseBean<RouteWaybillBean>> etboxtype(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/logisticsinfo/listindexlogistic")
    Observable<BaseBean<RouteWaybillBean>> logisticList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/logisticsinfo/listlogistic")
    Observable<BaseBean<RouteWaybillBean>> listlogistic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/logisticsinfo/getlogisticdetail")
    Observable<BaseBean<RouteWaybillBean>> listloDetail(@FieldMap Map<String, String> map);

    /**
     * Posts to routes/loadslist and returns LoadBeanlList. loadsListAddress posts to
     * myroutes/loadslist and returns NetDotBean.
     */
    @FormUrlEncoded
    @POST("puser/routes/loadslist")
    Observable<BaseBean<LoadBeanlList>> loadsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/loadslist")
    Observable<BaseBean<NetDotBean>> loadsListAddress(@FieldMap Map<String, String> map);

    /**
     * The delete calls under myroutes (loads, point and transit) each return only a String
     * payload.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/loadsdelete")
    Observable<BaseBean<String>> loadsDelete(@FieldMap Map<String, String> map);

    /**
     * pointlist, pointAdd and pointSave return NetDotBean; pointDelete returns a String.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/pointlist")
    Observable<BaseBean<NetDotBean>> pointlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/pointadd")
    Observable<BaseBean<NetDotBean>> pointAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/pointsave")
    Observable<BaseBean<NetDotBean>> pointSave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/pointdelete")
    Observable<BaseBean<String>> pointDelete(@FieldMap Map<String, String> map);

    /**
     * Sends whatever fields the caller supplies to myroutes/offonroutes; the payload is a String.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/offonroutes")
    Observable<BaseBean<String>> offonroutes(@FieldMap Map<String, String> map);

    /**
     * transitAdd returns a RouteBean, while transitList returns a NetDotBean.
     */
    @FormUrlEncoded
    @POST("puser/myroutes/transitadd")
    Observable<BaseBean<RouteBean>> transitAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/transitlist")
    Observable<BaseBean<NetDotBean>> transitList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/myroutes/transitdelete")
    Observable<BaseBean<String>> transitDelete(@FieldMap Map<String, String> map);


/**
 * The form map is posted to logisticsinfo/receivedeliver.
 */
@FormUrlEncoded
@POST("puser/logisticsinfo/receivedeliver")
Observable<BaseBean<ResultBean>> receiveDeliver(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("puser/logisticsinfo/receivestock")
    Observable<BaseBean<ResultBean>> receivestock(@FieldMap Map<String, String> map);

    /**
     * The payload is a NumberDetail.
     */
    @FormUrlEncoded
    @POST("puser/logisticsinfo/getlogisticcount")
    Observable<BaseBean<NumberDetail>> logisticCount(@FieldMap Map<String, String> map);

    /**
     * accountFlow, accountMoney and cashQuery take no arguments and parse their payload as
     * Siteinfo.
     */
    @POST("api/v1/account/flow")
    Observable<BaseBean<Siteinfo>> accountFlow();

    @POST("api/v1/account/my")
    Observable<BaseBean<Siteinfo>> accountMoney();

    /**
     * Both values go in the query string.
     */
    @POST("api/v1/case/addReceive")
    Observable<BaseBean<String>> addReceive(@Query("caseId") String caseId,
                                            @Query("ask") String ask);

    /**
     * The Java parameter case_id is sent as caseId. questionEdit takes the same five keys in the
     * same order and differs only in its path.
     */
    @POST("api/v1/case/receive")
    Observable<BaseBean<String>> receiveReply(@Query("id") String id,
                                              @Query("caseId") String case_id,
                                              @Query("ask") String ask,
                                              @Query("answer") String answer,
                                              @Query("answerAnnex") String answerAnnex);

    /**
     * This call has the same key list as receiveReply and posts to case/questionEdit instead.
     */
    @POST("api/v1/case/questionEdit")
    Observable<BaseBean<String>> questionEdit(@Query("id") String id,
                                              @Query("caseId") String case_id,
                                              @Query("ask") String ask,
                                              @Query("answer") String answer,
                                              @Query("answerAnnex") String answerAnnex);

    /**
     * The id becomes the last path segment, and a null id throws before any request is made.
     */
    @POST("api/v1/case/questionDel/{id}")
    Observable<BaseBean<String>> questionDel(@Path("id") String id);

    /**
     * Unlike questionDel, this delete takes its id as a query parameter rather than a path
     * segment.
     */
    @POST("api/v1/caseEvidence/del")
    Observable<BaseBean<String>> evidenceDel(@Query("id") String id);

    /**
     * One path value plus paging values in the query string; a null current or size is omitted.
     */
    @POST("api/v1/case/receiveQuery/{caseId}")
    Observable<BaseBean<TextTypeBean>> receiveQuery(@Path("caseId") String caseId,
                                                    @Query("current") String current,
                                                    @Query("size") String size);

    @POST("api/v1/case/questionQuery")
    Observable<BaseBean<TextTypeBean>> questionQuery();

    /**
     * The AccuserPo is serialized as the body; accuserDel removes by path id.
     */
    @POST("api/v1/case/accuser/edit")
    Observable<BaseBean<String>> accuserEdit(@Body AccuserPo accuserPo);

    @POST("api/v1/case/accuser/del/{id}")
    Observable<BaseBean<String>> accuserDel(@Path("id") String id);

    @POST("api/v1/case/entrust/edit")
    Observable<BaseBean<String>> entrustEdit(@Query("accuserId") String uid,
                                             @Query("id") String id,
                                             @Query("caseId") String ecaseid,
                                             @Query("tel") String tel,
                                             @Query("type") String type,
                                             @Query("name") String name,
                                             @Query("idcard") String idcard);

    @POST("api/v1/case/entrust/del/{id}")
    Observable<BaseBean<String>> entrustDel(@Path("id") String id);

    /**
     * Thirteen String values are sent in the query string. The first, mCompanyName, goes out as
     * companyName and ecaseid as caseId, and null entries are dropped.
     */
    @POST("api/v1/case/duifang/edit")
    Observable<BaseBean<String>> duifangEdit(@Query("companyName") String mCompanyName,
                                             @Query("id") String id,
                                             @Query("caseId") String ecaseid,
                                             @Query("tel") String tel,
                                             @Query("type") String type,
                                             @Query("name") String name,
                                             @Query("idcard") String idcard,
                                             @Query("orgCode") String orgCode,
                                             @Query("province") String province,
                                             @Query("city") String city,
                                             @Query("area") String area,
                                             @Query("addStr") String addStr,
                                             @Query("address") String address);

    @POST("api/v1/case/duifang/del/{id}")
    Observable<BaseBean<String>> duiDel(@Path("id") String id);

    /**
     * The Java parameters id and ids are sent as caseId and realIds, each as a single query value.
     */
    @POST("api/v1/case/addLawyer")
    Observable<BaseBean<String>> assignLawyer(@Query("caseId") String id,
                                              @Query("realIds") String ids);

    @POST("api/v1/caseDoc/del/{id}")
    Observable<BaseBean<String>> docDelete(@Path("id") String id);

    /**
     * The caseId fills the path, while pid and isSee go in the query string.
     */
    @POST("api/v1/caseEvidence/evidenceList/{caseId}")
    Observable<BaseBean<OSSBean>> evidenceDetail(@Path("caseId") String caseId,
                                                 @Query("pid") String pid,
                                                 @Query("isSee") String isSee);

    /**
     * The caseId fills the path, and the evidence id and target type go in the query string.
     */
    @POST("api/v1/caseEvidence/changType/{caseId}")
    Observable<BaseBean<String>> evidenceMove(@Path("caseId") String caseId,
                                              @Query("id") String id,
                                              @Query("type") String type);

    /**
     * Sends the id and the new isSee value as query parameters.
     */
    @POST("api/v1/caseEvidence/changSee")
    Observable<BaseBean<String>> changeSee(@Query("id") String id,
                                           @Query("isSee") String isSee);

    @POST("api/v1/caseEvidence/updatePicDes")
    Observable<BaseBean<String>> updatePicDes(@Query("id") String id,
                                              @Query("des") String des);

    /**
     * Sends five values to caseEvidence/type/edit; a null id or pid is left out of the query.
     */
    @POST("api/v1/caseEvidence/type/edit")
    Observable<BaseBean<String>> caseGroupEdit(@Query("id") String id,
                                               @Query("pid") String pid,
                                               @Query("name") String name,
                                               @Query("caseId") String caseId,
                                               @Query("content") String content);

    @POST("api/v1/caseEvidence/delType/{id}")
    Observable<BaseBean<String>> caseEvidenceDel(@Path("id") String id);

    /**
     * The pxh value is passed as text alongside the document id and type1.
     */
    @POST("api/v1/caseDoc/pxh")
    Observable<BaseBean<String>> caseDocpxh(@Query("id") String id,
                                            @Query("type1") String type1,
                                            @Query("pxh") String pxh);

    /**
     * The caseId fills the path, and pid and flag are optional query filters.
     */
    @POST("api/v1/caseEvidence/getType/{caseId}")
    Observable<BaseBean<List<ProofFragmentBean>>> caseGroup(@Path("caseId") String caseId,
                                                            @Query("pid") String pid,
                                                            @Query("flag") String flag);

    @POST("api/v1/caseDoc/editName")
    Observable<BaseBean<String>> textEditName(@Query("id") String id,
                                              @Query("type2") String type2);

    /**
     * Only the path id is sent; the POST has no body.
     */
    @POST("api/v1/caseDoc/edit/{id}")
    Observable<BaseBean<String>> caseDocEdit(@Path("id") String id);

    /**
     * The Java names do not match the keys: id is sent as caseId, id2 as type1 and type as type2.
     */
    @POST("api/v1/caseDoc/addDocPic")
    Observable<BaseBean<String>> addDocPic(@Query("caseId") String id,
                                              @Query("type1") String id2,
                                              @Query("type2") String type,
                                              @Query("url") String url);

    @POST("api/v1/cash/query")
    Observable<BaseBean<Siteinfo>> cashQuery();

    /**
     * Returns a LitigantCaseBean, the same type as caseDetail, from the detailBase path.
     */
    @POST("api/v1/case/detailBase/{id}")
    Observable<BaseBean<LitigantCaseBean>> mineDetailBase(@Path("id") String id);

    /**
     * The docId fills the same caseDoc/detail/{...} URL that docDetail builds.
     */
    @POST("api/v1/caseDoc/detail/{docId}")
    Observable<BaseBean<TextTypeBean>> docId(@Path("docId") String docId);

    /**
     * Sends the agency id and the picture url as query parameters.
     */
    @POST("api/v1/agency/editPic")
    Observable<BaseBean<String>> editPic(@Query("id") String id,
                                              @Query("url") String url);

    /**
     * Posts the caseId and tempId to caseDoc/init; the reply payload is a String.
     */
    @POST("api/v1/caseDoc/init")
    Observable<BaseBean<String>> mouldPre(@Query("caseId") String caseId,
                                          @Query("tempId") String tempId);

    /**
     * Two path segments are filled in order, and each is percent-encoded. A slash inside idCard is
     * sent as %2F rather than adding a segment. The type value goes in the query string.
     */
    @POST("api/v1/case/checkUser/{agencyId}/{idCard}")
    Observable<BaseBean<String>> checkUser(@Path("agencyId") String agencyId,
                                      @Path("idCard") String idCard,
                                      @Query("type") String type);

    /**
     * The payload is parsed as a list of Strings.
     */
    @POST("api/v1/case/editType/{id}")
    Observable<BaseBean<List<String>>> editType(@Path("id") String id);

    /**
     * Both values become path segments: caseNoType("A1", "7") builds api/v1/case/caseNo/A1/7. The
     * first argument fills {value} and the second fills {caseId}.
     */
    @POST("api/v1/case/caseNo/{value}/{caseId}")
    Observable<BaseBean<String>> caseNoType(@Path("value") String value,
                                            @Path("caseId") String caseId);

    /**
     * The caseId and the ids string are each sent as one query value.
     */
    @POST("api/v1/case/questionAdd")
    Observable<BaseBean<String>> questionAdd(@Query("caseId") String id,
                                             @Query("ids") String ids);

    /**
     * The Java parameter money is sent under the key amount2. The bank fields follow in key order.
     */
    @POST("api/v1/cash/apply")
    Observable<BaseBean<String>> cashApply(@Query("amount2") String money,
                                            @Query("bankId") String bankId,
                                            @Query("bankName") String bankName,
                                            @Query("bankUserName") String bankUserName);

}
