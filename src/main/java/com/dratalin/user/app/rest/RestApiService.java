package com.dratalin.user.app.rest;

import a.am;
import a.au;

import b.cy;

import com.google.gson.aa;
import com.dratalin.user.app.bean.AppUpdateBean;
import com.dratalin.user.app.bean.BankInfo;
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
import com.dratalin.user.app.chat.RequestHelper;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.rest.callback.ResultMapper;
import com.dratalin.user.app.rest.callback.ResultObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every method here builds a chain of the same shape on an ApiService call: a ResultMapper for the
 * response type comes first, and a ResultObserver wrapping the caller's callback comes last. Each
 * method returns the value that chain produces.
 */
public class RestApiService {
    private static RestApiService instance;

    private final ApiService apiService;

    /**
     * The instance is created on the first call and reused after that. The constructor is public,
     * so other instances can still exist alongside this one.
     */
    public static RestApiService getInstance() {
        if (instance == null) {
            instance = new RestApiService();
        }

        return instance;
    }

    /**
     * The ApiService is fetched from RetrofitClient once, here. Every method except getVersionText
     * uses this stored service.
     */
    public RestApiService() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * All Map-based methods replace params with the map returned by
     * RequestHelper.buildRequestParams, and that returned map is what gets sent.
     */
    public cy getBankList(Map<String, String> params, ResultCallback<List<BankInfo>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getBankList(params)
                .n(new ResultMapper<List<BankInfo>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<BankInfo>>(callback));
        return rx;
    }

    /**
     * This sends the params to userLogin. The method name does not match the endpoint it calls.
     */
    public cy getUser(Map<String, String> params, ResultCallback<UserBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx =  apiService.userLogin(params)
                .n(new ResultMapper<UserBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<UserBean>(callback));
        return rx;
    }

    public cy getFinancialPlanner(Map<String, String> params, ResultCallback<FinancialPlanner> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getFinancialPlanner(params)
                .n(new ResultMapper<FinancialPlanner>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<FinancialPlanner>(callback));
        return rx;
    }

    public cy getUserInfo(Map<String, String> params, ResultCallback<UserInfo> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getUserInfo(params)
                .n(new ResultMapper<UserInfo>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<UserInfo>(callback));
        return rx;
    }

    public cy getAppUpdate(Map<String, String> params, ResultCallback<AppUpdateBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getAppUpdate(params)
                .n(new ResultMapper<AppUpdateBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<AppUpdateBean>(callback));
        return rx;
    }

    /**
     * This sends the params to updateUserDevice, and the String result goes to the callback.
     */
    public cy getSettingText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.updateUserDevice(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    public cy getIndexAds(Map<String, String> params, ResultCallback<List<IndexAds>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getIndexAds(params)
                .n(new ResultMapper<List<IndexAds>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<IndexAds>>(callback));
        return rx;
    }

    /**
     * This calls getAllProductList. getRecommendedProducts below calls getProductList, so the two
     * names are crossed relative to their endpoints.
     */
    public cy getProductList(Map<String, String> params, ResultCallback<List<Product>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getAllProductList(params)
                .n(new ResultMapper<List<Product>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<Product>>(callback));
        return rx;
    }

    public cy getRecommendedProducts(Map<String, String> params, ResultCallback<List<Product>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getProductList(params)
                .n(new ResultMapper<List<Product>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<Product>>(callback));
        return rx;
    }

    public cy getUserAccount(Map<String, String> params, ResultCallback<UserAccountInfo> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getAccountInfo(params)
                .n(new ResultMapper<UserAccountInfo>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<UserAccountInfo>(callback));
        return rx;
    }

    /**
     * This calls getMobileVcode.
     */
    public cy getAccountText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getMobileVcode(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls getPaySms.
     */
    public cy getVerifyText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getPaySms(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls getMailVcode.
     */
    public cy getMessageText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getMailVcode(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls updateMail.
     */
    public cy getStatusText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.updateMail(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls findPassword.
     */
    public cy getPageText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.findPassword(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }


    public cy getFinancialPlannerList(Map<String, String> params, ResultCallback<List<FinancialPlanner>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getFinancialPlannerList(params)
                .n(new ResultMapper<List<FinancialPlanner>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<FinancialPlanner>>(callback));
        return rx;
    }

    /**
     * This calls userRegister, and the callback receives the result as a JSONObject.
     */
    public cy getJsonResult(Map<String, String> params, ResultCallback<JSONObject> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.userRegister(params)
                .n(new ResultMapper<JSONObject>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<JSONObject>(callback));
        return rx;
    }

    /**
     * This calls getFinancialPlannerListByArea.
     */
    public cy getPlannerRanking(Map<String, String> params, ResultCallback<List<FinancialPlanner>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getFinancialPlannerListByArea(params)
                .n(new ResultMapper<List<FinancialPlanner>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<FinancialPlanner>>(callback));
        return rx;
    }

    public cy getCityList(Map<String, String> params, ResultCallback<List<City>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getAllCityList(params)
                .n(new ResultMapper<List<City>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<City>>(callback));
        return rx;
    }

    public cy getDepartmentList(Map<String, String> params, ResultCallback<List<Department>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getDepartmentList(params)
                .n(new ResultMapper<List<Department>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<Department>>(callback));
        return rx;
    }

    /**
     * This calls saveOrUpdateUserInfo.
     */
    public cy getServiceText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.saveOrUpdateUserInfo(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * Unlike the Map-based methods, this does not pass through RequestHelper.buildRequestParams.
     * The body and part go to uploadUserIcon exactly as the caller gives them.
     */
    public cy postSigned(au body,
                                                       am.b_2 part, ResultCallback<String> callback) {
        cy rx = apiService.uploadUserIcon(body, part)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    public cy getTransactionFlow(Map<String, String> params, ResultCallback<List<TransactionFlowing>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getTransactionFlowing(params)
                .n(new ResultMapper<List<TransactionFlowing>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<TransactionFlowing>>(callback));
        return rx;
    }


    public cy getInvitedRelation(Map<String, String> params, ResultCallback<InvitedRelationBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getInvitedRelation(params)
                .n(new ResultMapper<InvitedRelationBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<InvitedRelationBean>(callback));
        return rx;
    }


    public cy getMoneyRewards(Map<String, String> params, ResultCallback<MoneyRewordsBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getMoneyRewards(params)
                .n(new ResultMapper<MoneyRewordsBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<MoneyRewordsBean>(callback));
        return rx;
    }


    /**
     * This calls saveOrUpdateFeedback.
     */
    public cy getNoticeText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.saveOrUpdateFeedback(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls updatePassword.
     */
    public cy getHelpText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.updatePassword(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }


    /**
     * This calls getUserCapitals and maps the result to a list of RedPackageInfo.
     */
    public cy getRedPackages(Map<String, String> params, ResultCallback<List<RedPackageInfo>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getUserCapitals(params)
                .n(new ResultMapper<List<RedPackageInfo>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<RedPackageInfo>>(callback));
        return rx;
    }

    public cy getOrderList(Map<String, String> params, ResultCallback<List<OrderInfo>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getOrderList(params)
                .n(new ResultMapper<List<OrderInfo>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<OrderInfo>>(callback));
        return rx;
    }

    /**
     * This calls getBindStatus, and the callback receives a Boolean.
     */
    public cy checkFlag(Map<String, String> params, ResultCallback<Boolean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getBindStatus(params)
                .n(new ResultMapper<Boolean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<Boolean>(callback));
        return rx;
    }


    /**
     * This calls saveOrderInfo, which goes beyond a plain lookup. The callback receives the
     * returned OrderInfo.
     */
    public cy getOrderInfo(Map<String, String> params, ResultCallback<OrderInfo> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.saveOrderInfo(params)
                .n(new ResultMapper<OrderInfo>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<OrderInfo>(callback));
        return rx;
    }

    /**
     * This calls doAuthPay. It is the only method that uses RetrofitClient's long-timeout service
     * instead of the stored apiService. That service is looked up again on every call rather than
     * kept in a field.
     */
    public cy getVersionText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = RetrofitClient.getInstance().getLongTimeoutApiService().doAuthPay(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls getContractBill. It is one of two methods that pass an extra argument to
     * ResultObserver; here the argument is false.
     */
    public cy getJsonObject(Map<String, String> params, ResultCallback<aa> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getContractBill(params)
                .n(new ResultMapper<aa>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<aa>(callback, false));
        return rx;
    }

    public cy getChatToken(Map<String, String> params, ResultCallback<ChatTokenBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getChatToken(params)
                .n(new ResultMapper<ChatTokenBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<ChatTokenBean>(callback));
        return rx;
    }

    /**
     * This calls verifyNameAndId.
     */
    public cy getSessionText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.verifyNameAndId(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls bindCard.
     */
    public cy getUnreadText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.bindCard(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    public cy getMessages(Map<String, String> params, ResultCallback<List<Message>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getMessageList(params)
                .n(new ResultMapper<List<Message>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<Message>>(callback));
        return rx;
    }

    /**
     * This calls deleteMessages.
     */
    public cy getCountText(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.deleteMessages(params)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }

    /**
     * This calls getTodayActivity.
     */
    public cy getTodayProduct(Map<String, String> params, ResultCallback<TodayProductBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getTodayActivity(params)
                .n(new ResultMapper<TodayProductBean>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<TodayProductBean>(callback));
        return rx;
    }

    /**
     * This calls getNewsList.
     */
    public cy getMarqueeNews(Map<String, String> params, ResultCallback<List<MarqueeViewNewsBean>> callback) {
        params = RequestHelper.buildRequestParams(params);
        cy rx = apiService.getNewsList(params)
                .n(new ResultMapper<List<MarqueeViewNewsBean>>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<List<MarqueeViewNewsBean>>(callback));
        return rx;
    }

    /**
     * This calls getContractView. It passes 10 as the extra ResultObserver argument.
     */
    public cy getWithUid(Map<String, String> params, ResultCallback<aa> callback) {
        params = RequestHelper.buildRequestParams(params);
        UserBean userBean = SharedPrefs.getInstance().getUserBean();
        // uId is added only when SharedPrefs holds a UserBean. With no stored user, the request
        // goes out without uId.
        if(userBean != null) {
            // The key is put into the map after buildRequestParams has returned it. As a result,
            // that call never sees uId. The uid is turned into a String by concatenation with an
            // empty string.
            params.put("uId", userBean.getUid() + "");
        }
        cy rx = apiService.getContractView(params)
                .n(new ResultMapper<aa>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<aa>(callback,10));
        return rx;
    }

    /**
     * fid is passed straight to getUserFid. There is no params map here and no call to
     * RequestHelper.buildRequestParams.
     */
    public cy fetchByKey(String fid,ResultCallback<String> callback) {
        cy rx = apiService.getUserFid(fid)
                .n(new ResultMapper<String>())
                .d(b.i.c_2.e())
                .a(b.a.b.a_2.a())
                .b(new ResultObserver<String>(callback));
        return rx;
    }
}
