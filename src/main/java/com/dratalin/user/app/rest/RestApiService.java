/*
 * Turns each server endpoint of ApiService into one asynchronous call that delivers a typed result
 * to a ResultCallback on the Android main thread. Nearly every method runs the same chain: it
 * passes its parameter map through RequestHelper.buildRequestParams, calls the matching ApiService
 * endpoint, flatMaps the response through a ResultMapper typed to the callback's result, runs the
 * work on the io scheduler, observes on the main thread, and subscribes a ResultObserver that
 * wraps the callback. The departures are these: uploadUserIcon and getUserFid skip
 * buildRequestParams, getContractView adds the stored user's id to the map, doAuthPay uses the
 * long-timeout service, and getContractBill and getContractView give ResultObserver a second
 * argument. The lazily created singleton and its ApiService are the only shared state. Each method
 * returns the Subscription, so the caller can unsubscribe, for example when its screen is closed.
 */
package com.dratalin.user.app.rest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.google.gson.JsonObject;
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
 * Keeps no per-request state. Two calls made at the same time each build their own chain, mapper
 * and observer, and share only the apiService reference.
 */
public class RestApiService {
    /**
     * Created by the first getInstance call and reused after that. The constructor is public, so
     * other instances can still exist, and each one fetches its own apiService reference.
     */
    private static RestApiService instance;

    /**
     * Final, so it never changes for the life of this object. If RetrofitClient later hands out a
     * different service, an instance that already exists keeps using the one it was given.
     */
    private final ApiService apiService;

    /**
     * Lazily creates the shared instance on first use. Every later call returns that same object,
     * so RetrofitClient.getApiService is reached only once along this path.
     */
    public static RestApiService getInstance() {
        if (instance == null) {
            instance = new RestApiService();
        }

        return instance;
    }

    /**
     * The ApiService is fetched from RetrofitClient once, here. Every method except doAuthPay
     * uses this stored service.
     */
    public RestApiService() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * All the other map-based methods follow this template. The params are built, sent to the
     * getBankList endpoint, and turned by ResultMapper into List<BankInfo>. ResultObserver then
     * passes the outcome on to callback.
     */
    public Subscription getBankList(Map<String, String> params, ResultCallback<List<BankInfo>> callback) {
        // The parameter is reassigned to the map the helper returns. The endpoint therefore
        // receives that map, which need not be the same object the caller passed in.
        params = RequestHelper.buildRequestParams(params);
        // subscribeOn moves the subscription, and with it the network call, onto the io scheduler.
        // observeOn moves every later notification onto the Android main thread, so callback can
        // touch views. Without observeOn, callback would run on an io thread. Without subscribeOn,
        // the call would run on the subscribing thread, which is often the main thread.
        return apiService.getBankList(params)
                .flatMap(new ResultMapper<List<BankInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<BankInfo>>(callback));
    }

    /**
     * Sends the built params to userLogin and delivers a UserBean. This method writes nothing to
     * SharedPrefs, even though getContractView reads a UserBean from there.
     */
    public Subscription userLogin(Map<String, String> params, ResultCallback<UserBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.userLogin(params)
                .flatMap(new ResultMapper<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserBean>(callback));
    }

    /**
     * Same chain as getBankList, but the result is a single FinancialPlanner object rather than a
     * list.
     */
    public Subscription getFinancialPlanner(Map<String, String> params, ResultCallback<FinancialPlanner> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getFinancialPlanner(params)
                .flatMap(new ResultMapper<FinancialPlanner>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<FinancialPlanner>(callback));
    }

    /**
     * Delivers a UserInfo, which is a different type from the UserBean that userLogin returns and
     * that SharedPrefs stores.
     */
    public Subscription getUserInfo(Map<String, String> params, ResultCallback<UserInfo> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getUserInfo(params)
                .flatMap(new ResultMapper<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserInfo>(callback));
    }

    /**
     * Same chain, against the getAppUpdate endpoint, with an AppUpdateBean result.
     */
    public Subscription getAppUpdate(Map<String, String> params, ResultCallback<AppUpdateBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getAppUpdate(params)
                .flatMap(new ResultMapper<AppUpdateBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AppUpdateBean>(callback));
    }

    /**
     * The result type is String, so ResultMapper yields the response data as a String for
     * callback.
     */
    public Subscription updateUserDevice(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.updateUserDevice(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain. The list of IndexAds reaches callback on the main thread.
     */
    public Subscription getIndexAds(Map<String, String> params, ResultCallback<List<IndexAds>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getIndexAds(params)
                .flatMap(new ResultMapper<List<IndexAds>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<IndexAds>>(callback));
    }

    /**
     * Calls the getAllProductList endpoint. Compare it with getRecommendedProducts, which gets the
     * same result type from a different endpoint.
     */
    public Subscription getAllProductList(Map<String, String> params, ResultCallback<List<Product>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getAllProductList(params)
                .flatMap(new ResultMapper<List<Product>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Product>>(callback));
    }

    /**
     * This method calls the getProductList endpoint, not getAllProductList. Both deliver
     * List<Product>, so the endpoint called is the only thing that tells them apart.
     */
    public Subscription getRecommendedProducts(Map<String, String> params, ResultCallback<List<Product>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getProductList(params)
                .flatMap(new ResultMapper<List<Product>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Product>>(callback));
    }

    /**
     * The public name differs from the endpoint name: this method calls getAccountInfo and
     * delivers a UserAccountInfo.
     */
    public Subscription getUserAccount(Map<String, String> params, ResultCallback<UserAccountInfo> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getAccountInfo(params)
                .flatMap(new ResultMapper<UserAccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserAccountInfo>(callback));
    }

    /**
     * Same chain against the getMobileVcode endpoint. The String result goes to callback
     * unchanged.
     */
    public Subscription getMobileVcode(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getMobileVcode(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the getPaySms endpoint, with a String result.
     */
    public Subscription getPaySms(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getPaySms(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the getMailVcode endpoint, with a String result.
     */
    public Subscription getMailVcode(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getMailVcode(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the updateMail endpoint. The callback receives the String that
     * ResultMapper produces.
     */
    public Subscription updateMail(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.updateMail(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the findPassword endpoint, with a String result.
     */
    public Subscription findPassword(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.findPassword(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }


    /**
     * Returns a list of planners. getFinancialPlanner returns a single one, and
     * getFinancialPlannerListByArea returns a list from another endpoint.
     */
    public Subscription getFinancialPlannerList(Map<String, String> params, ResultCallback<List<FinancialPlanner>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getFinancialPlannerList(params)
                .flatMap(new ResultMapper<List<FinancialPlanner>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<FinancialPlanner>>(callback));
    }

    /**
     * The result type is org.json's JSONObject. getContractBill and getContractView use Gson's
     * JsonObject instead, which is an unrelated class, so a callback written for one type will not
     * compile against the other.
     */
    public Subscription userRegister(Map<String, String> params, ResultCallback<JSONObject> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.userRegister(params)
                .flatMap(new ResultMapper<JSONObject>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JSONObject>(callback));
    }

    /**
     * Same chain as getFinancialPlannerList, but it calls the getFinancialPlannerListByArea
     * endpoint.
     */
    public Subscription getFinancialPlannerListByArea(Map<String, String> params, ResultCallback<List<FinancialPlanner>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getFinancialPlannerListByArea(params)
                .flatMap(new ResultMapper<List<FinancialPlanner>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<FinancialPlanner>>(callback));
    }

    /**
     * Calls the getAllCityList endpoint and delivers List<City>.
     */
    public Subscription getCityList(Map<String, String> params, ResultCallback<List<City>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getAllCityList(params)
                .flatMap(new ResultMapper<List<City>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<City>>(callback));
    }

    /**
     * Same chain, delivering List<Department>.
     */
    public Subscription getDepartmentList(Map<String, String> params, ResultCallback<List<Department>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getDepartmentList(params)
                .flatMap(new ResultMapper<List<Department>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Department>>(callback));
    }

    /**
     * Same chain against the saveOrUpdateUserInfo endpoint, with a String result.
     */
    public Subscription saveOrUpdateUserInfo(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.saveOrUpdateUserInfo(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Takes a prebuilt RequestBody and a multipart part instead of a map. buildRequestParams never
     * runs here, so whatever it does to map requests does not apply, and the caller must build
     * body and part completely.
     */
    public Subscription uploadUserIcon(RequestBody body,
                                                       MultipartBody.Part part, ResultCallback<String> callback) {
        return apiService.uploadUserIcon(body, part)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * The public name differs from the endpoint name: this method calls getTransactionFlowing and
     * delivers List<TransactionFlowing>.
     */
    public Subscription getTransactionFlow(Map<String, String> params, ResultCallback<List<TransactionFlowing>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getTransactionFlowing(params)
                .flatMap(new ResultMapper<List<TransactionFlowing>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<TransactionFlowing>>(callback));
    }


    /**
     * Same chain, delivering a single InvitedRelationBean.
     */
    public Subscription getInvitedRelation(Map<String, String> params, ResultCallback<InvitedRelationBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getInvitedRelation(params)
                .flatMap(new ResultMapper<InvitedRelationBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<InvitedRelationBean>(callback));
    }


    /**
     * Same chain, delivering a MoneyRewordsBean.
     */
    public Subscription getMoneyRewards(Map<String, String> params, ResultCallback<MoneyRewordsBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getMoneyRewards(params)
                .flatMap(new ResultMapper<MoneyRewordsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<MoneyRewordsBean>(callback));
    }


    /**
     * Same chain against the saveOrUpdateFeedback endpoint, with a String result.
     */
    public Subscription saveOrUpdateFeedback(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.saveOrUpdateFeedback(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the updatePassword endpoint, with a String result.
     */
    public Subscription updatePassword(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.updatePassword(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }


    /**
     * The public name differs from the endpoint name: this method calls getUserCapitals and maps
     * the response to List<RedPackageInfo>.
     */
    public Subscription getRedPackages(Map<String, String> params, ResultCallback<List<RedPackageInfo>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getUserCapitals(params)
                .flatMap(new ResultMapper<List<RedPackageInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<RedPackageInfo>>(callback));
    }

    /**
     * Same chain, delivering List<OrderInfo>.
     */
    public Subscription getOrderList(Map<String, String> params, ResultCallback<List<OrderInfo>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getOrderList(params)
                .flatMap(new ResultMapper<List<OrderInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<OrderInfo>>(callback));
    }

    /**
     * The result type is Boolean, so callback receives a boxed value rather than a primitive.
     */
    public Subscription getBindStatus(Map<String, String> params, ResultCallback<Boolean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getBindStatus(params)
                .flatMap(new ResultMapper<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>(callback));
    }


    /**
     * The callback receives the returned OrderInfo.
     */
    public Subscription saveOrderInfo(Map<String, String> params, ResultCallback<OrderInfo> callback) {
        // The params are built exactly as in the other map-based methods before they reach
        // saveOrderInfo.
        params = RequestHelper.buildRequestParams(params);
        return apiService.saveOrderInfo(params)
                .flatMap(new ResultMapper<OrderInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<OrderInfo>(callback));
    }

    /**
     * It is the only method that uses RetrofitClient's long-timeout service
     * instead of the stored apiService. That service is looked up again on every call rather than
     * kept in a field.
     */
    public Subscription doAuthPay(Map<String, String> params, ResultCallback<String> callback) {
        // Only the service object differs from the other methods. The params still go through
        // buildRequestParams, and the mapper, schedulers and observer are the same as elsewhere.
        params = RequestHelper.buildRequestParams(params);
        return RetrofitClient.getInstance().getLongTimeoutApiService().doAuthPay(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Delivers Gson's JsonObject. The ResultObserver constructor here takes false as an extra
     * argument, and ResultObserver interprets that argument, not this class.
     */
    public Subscription getContractBill(Map<String, String> params, ResultCallback<JsonObject> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getContractBill(params)
                .flatMap(new ResultMapper<JsonObject>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonObject>(callback, false));
    }

    /**
     * Same chain, delivering a ChatTokenBean.
     */
    public Subscription getChatToken(Map<String, String> params, ResultCallback<ChatTokenBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getChatToken(params)
                .flatMap(new ResultMapper<ChatTokenBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ChatTokenBean>(callback));
    }

    /**
     * Same chain against the verifyNameAndId endpoint, with a String result.
     */
    public Subscription verifyNameAndId(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.verifyNameAndId(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * Same chain against the bindCard endpoint, with a String result.
     */
    public Subscription bindCard(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.bindCard(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * The public name differs from the endpoint name: this method calls getMessageList and
     * delivers List<Message>.
     */
    public Subscription getMessages(Map<String, String> params, ResultCallback<List<Message>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getMessageList(params)
                .flatMap(new ResultMapper<List<Message>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Message>>(callback));
    }

    /**
     * Same chain against the deleteMessages endpoint, with a String result.
     */
    public Subscription deleteMessages(Map<String, String> params, ResultCallback<String> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.deleteMessages(params)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }

    /**
     * The public name differs from the endpoint name: this method calls getTodayActivity and maps
     * the response to a TodayProductBean.
     */
    public Subscription getTodayProduct(Map<String, String> params, ResultCallback<TodayProductBean> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getTodayActivity(params)
                .flatMap(new ResultMapper<TodayProductBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<TodayProductBean>(callback));
    }

    /**
     * The public name differs from the endpoint name: this method calls getNewsList and delivers
     * List<MarqueeViewNewsBean>.
     */
    public Subscription getMarqueeNews(Map<String, String> params, ResultCallback<List<MarqueeViewNewsBean>> callback) {
        params = RequestHelper.buildRequestParams(params);
        return apiService.getNewsList(params)
                .flatMap(new ResultMapper<List<MarqueeViewNewsBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<MarqueeViewNewsBean>>(callback));
    }

    /**
     * This is the only map-based method that adds a value to the map itself.
     */
    public Subscription getContractView(Map<String, String> params, ResultCallback<JsonObject> callback) {
        params = RequestHelper.buildRequestParams(params);
        // The user comes from SharedPrefs, not from the caller. If no UserBean is stored, the
        // request goes out without the uId key.
        UserBean userBean = SharedPrefs.getInstance().getUserBean();
        if(userBean != null) {
            // This runs after buildRequestParams, so the helper never sees uId, and the put
            // depends on the helper returning a mutable map. The value is converted by string
            // concatenation: for example, a uid of 1024 becomes "1024".
            params.put("uId", userBean.getUid() + "");
        }
        // ResultObserver receives 10 as its second argument here, where getContractBill passes
        // false. Both values are interpreted inside ResultObserver.
        return apiService.getContractView(params)
                .flatMap(new ResultMapper<JsonObject>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonObject>(callback,10));
    }

    /**
     * uid is passed straight to getUserFid. There is no params map here and no call to
     * RequestHelper.buildRequestParams.
     */
    public Subscription getUserFid(String uid,ResultCallback<String> callback) {
        // Unlike getContractView, the id here is supplied by the caller rather than read from
        // SharedPrefs.
        return apiService.getUserFid(uid)
                .flatMap(new ResultMapper<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(callback));
    }
}
