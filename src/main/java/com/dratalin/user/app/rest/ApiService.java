/*
 * Declares the Retrofit endpoints of the backend, each given as a path relative to the base URL
 * that RetrofitClient sets. Most methods POST form fields from a string map and return an RxJava
 * Observable of BaseResult, which Gson fills with the typed data. ResultMapper fits flatMap on
 * these Observables: it emits the data or an error. uploadUserIcon sends a multipart body,
 * getUserFid sends the uid as a query parameter, and getAllProductCall issues a GET that returns a
 * plain Retrofit Call.
 */
package com.dratalin.user.app.rest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import com.google.gson.JsonObject;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.bean.BankInfo;
import com.dratalin.user.app.bean.BaseResult;
import com.dratalin.user.app.bean.ChatTokenBean;
import com.dratalin.user.app.bean.City;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.bean.InvitedRelationBean;
import com.dratalin.user.app.bean.MarqueeViewNewsBean;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.bean.MoneyRewordsBean;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.bean.TodayProductBean;
import com.dratalin.user.app.bean.TransactionFlowing;
import com.dratalin.user.app.bean.UserAccountInfo;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.UserInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * RESTful 接口
 */

public interface ApiService {

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/userRegist.do")
    Observable<BaseResult<JSONObject>> userRegister(@FieldMap Map<String, String> params);

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("vcode/getMVcode.do")
    Observable<BaseResult<String>> getMobileVcode(@FieldMap Map<String, String> params);

    /**
     * 获取邮件验证码
     */
    @FormUrlEncoded
    @POST("vcode/getMailVcode.do")
    Observable<BaseResult<String>> getMailVcode(@FieldMap Map<String, String> params);

    /**
     * 所有产品列表
     */
    @FormUrlEncoded
    @POST("product/selectAllProductList.do")
    Observable<BaseResult<List<Product>>> getAllProductList(@FieldMap Map<String, String> params);

    /**
     * 理财师列表
     */
    @FormUrlEncoded
    @POST("financialplanner/selectFinancialPlannerList.do")
    Observable<BaseResult<List<FinancialPlanner>>> getFinancialPlannerList(@FieldMap Map<String, String> params);

    /**
     * 所有城市
     */
    @FormUrlEncoded
    @POST("area/getAllCityList.do")
    Observable<BaseResult<List<City>>> getAllCityList(@FieldMap Map<String, String> params);

    /**
     * 按区域获取理财师列表
     */
    @FormUrlEncoded
    @POST("financialplanner/selectFinancialPlannerListByArea.do")
    Observable<BaseResult<List<FinancialPlanner>>> getFinancialPlannerListByArea(@FieldMap Map<String, String> params);

    /**
     * 获取部门列表
     */
    @FormUrlEncoded
    @POST("department/getDepartmentList.do")
    Observable<BaseResult<List<Department>>> getDepartmentList(@FieldMap Map<String, String> params);

    /**
     * 保存或更新用户信息
     */
    @FormUrlEncoded
    @POST("userinfo/saveOrUpdateUserInfoByUid.do")
    Observable<BaseResult<String>> saveOrUpdateUserInfo(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePassword.do")
    Observable<BaseResult<String>> updatePassword(@FieldMap Map<String, String> params);

    /**
     * 修改邮箱
     */
    @FormUrlEncoded
    @POST("user/updateMail.do")
    Observable<BaseResult<String>> updateMail(@FieldMap Map<String, String> params);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("user/findPassword.do")
    Observable<BaseResult<String>> findPassword(@FieldMap Map<String, String> params);

    /**
     * 理财师信息
     */
    @FormUrlEncoded
    @POST("financialplanner/myFinancial.do")
    Observable<BaseResult<FinancialPlanner>> getFinancialPlanner(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to the user info endpoint, and Gson converts the data part of the
     * reply into a UserInfo.
     */
    @FormUrlEncoded
    @POST("userinfo/getUserInfoByUid.do")
    Observable<BaseResult<UserInfo>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 产品列表
     */
    @FormUrlEncoded
    @POST("product/selectProductList.do")
    Observable<BaseResult<List<Product>>> getProductList(@FieldMap Map<String, String> params);

    /**
     * 获取账号信息
     */
    @FormUrlEncoded
    @POST("user/getAcountInfo.do")
    Observable<BaseResult<UserAccountInfo>> getAccountInfo(@FieldMap Map<String, String> params);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/userLogin.do")
    Observable<BaseResult<UserBean>> userLogin(@FieldMap Map<String, String> params);

    /**
     * 首页广告列表
     */
    @FormUrlEncoded
    @POST("indexads/selectIndexAdsList.do")
    Observable<BaseResult<List<IndexAds>>> getIndexAds(@FieldMap Map<String, String> params);

    /**
     * 更新用户设备信息
     */
    @FormUrlEncoded
    @POST("user/updateUserDevice.do")
    Observable<BaseResult<String>> updateUserDevice(@FieldMap Map<String, String> params);

    /**
     * 获取app版本更新信息
     */
    @FormUrlEncoded
    @POST("tranAppVersions/tranLast.do")
    Observable<BaseResult<AppUpdateBean>> getAppUpdate(@FieldMap Map<String, String> params);

    /**
     * 获取银行列表
     */
    @FormUrlEncoded
    @POST("dict/bankList.do")
    Observable<BaseResult<List<BankInfo>>> getBankList(@FieldMap Map<String, String> params);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("bing/bingCard.do")
    Observable<BaseResult<String>> bindCard(@FieldMap Map<String, String> params);

    /**
     * 绑定银行卡状态
     */
    @FormUrlEncoded
    @POST("bing/bindStatus.do")
    Observable<BaseResult<Boolean>> getBindStatus(@FieldMap Map<String, String> params);

    /**
     * 保存订单
     */
    @FormUrlEncoded
    @POST("orderinfo/saveOrderInfo.do")
    Observable<BaseResult<OrderInfo>> saveOrderInfo(@FieldMap Map<String, String> params);

    /**
     * 宝付认证支付
     */
    @FormUrlEncoded
    @POST("baofooapi/doAuthPay.do")
    Observable<BaseResult<String>> doAuthPay(@FieldMap Map<String, String> params);

    /**
     * 宝付支付 - 获取短信验证码
     */
    @FormUrlEncoded
    @POST("baofooapi/getPaySMS.do")
    Observable<BaseResult<String>> getPaySms(@FieldMap Map<String, String> params);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("orderinfo/getOrderList.do")
    Observable<BaseResult<List<OrderInfo>>> getOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取用户资金（红包）列表
     */
    @FormUrlEncoded
    @POST("user_capital/getUserCapitals.do")
    Observable<BaseResult<List<RedPackageInfo>>> getUserCapitals(@FieldMap Map<String, String> params);

    /**
     * 姓名与身份证号验证
     */
    @FormUrlEncoded
    @POST("authentication//nameAndId.do")
    Observable<BaseResult<String>> verifyNameAndId(@FieldMap Map<String, String> params);

    /**
     * 获取协议
     */
    @FormUrlEncoded
    @POST("contract/getContractBill.do")
    Observable<BaseResult<JsonObject>> getContractBill(@FieldMap Map<String, String> params);

    /**
     * 获取聊天用户的token
     */
    @FormUrlEncoded
    @POST("user/getChartUserTokenInfo.do")
    Observable<BaseResult<ChatTokenBean>> getChatToken(@FieldMap Map<String, String> params);

    /**
     * 获取合同查看信息
     */
    @FormUrlEncoded
    @POST("fadada/constractView.do")
    Observable<BaseResult<JsonObject>> getContractView(@FieldMap Map<String, String> params);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("userinfo/updateUserIcon.do")
    Observable<BaseResult<String>> uploadUserIcon(@Part("uid") RequestBody uid,
                                          @Part MultipartBody.Part file);

    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("message/getMessageListByUid.do")
    Observable<BaseResult<List<Message>>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("message/deleteMessageByIds.do")
    Observable<BaseResult<String>> deleteMessages(@FieldMap Map<String, String> params);

    /**
     * 今日精选
     */
    @FormUrlEncoded
    @POST("product_financing_activity/getTodayActivity.do")
    Observable<BaseResult<TodayProductBean>> getTodayActivity(@FieldMap Map<String, String> params);

    /**
     * 获取新闻列表轮播
     */
    @FormUrlEncoded
    @POST("news/getNewsList.do")
    Observable<BaseResult<List<MarqueeViewNewsBean>>> getNewsList(@FieldMap Map<String, String> params);

    /**
     * 获取用户fid
     */

    @POST("user/getUserFid.do?")
    Observable<BaseResult<String>> getUserFid(@Query("uid") String uid);

    /**
     * Reaches the same path as getAllProductList, but by GET with the map sent as query
     * parameters. It returns a Call, so nothing runs until the caller executes or enqueues it.
     * Because BaseResult is raw here, Gson has no declared type to build the payload into.
     */
    @GET("product/selectAllProductList.do")
    Call<BaseResult> getAllProductCall(@QueryMap Map<String, String> param);

    /**
     * 获取邀请的好友列表
     */
    @FormUrlEncoded
    @POST("invitedRelation/getAppInvitedListByUid.do")
    Observable<BaseResult<InvitedRelationBean>> getInvitedRelation(@FieldMap Map<String, String> params);


    /**
     * 获取奖励金额说明
     */

    @FormUrlEncoded
    @POST("invitedRelation/getAppInvitedListByUid.do")
    Observable<BaseResult<MoneyRewordsBean>> getMoneyRewards(@FieldMap Map<String, String> params);

    /**
     * 获取资金流水
     */

    @FormUrlEncoded
    @POST("transaction/getUserTransactionFlowingNew.do")
    Observable<BaseResult<List<TransactionFlowing>>> getTransactionFlowing(@FieldMap Map<String, String> params);
    /**
     * 用户反馈
     */

    @FormUrlEncoded
    @POST("feedback/saveOrUpdateFeedback.do")
    Observable<BaseResult<String>> saveOrUpdateFeedback(@FieldMap Map<String, String> params);
}
