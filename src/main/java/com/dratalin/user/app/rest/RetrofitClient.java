/*
 * Builds two ApiService proxies that share one Gson date format, one RxJava adapter and one base
 * URL. They differ only in connect timeout: 8 seconds for the default and 100 seconds for the long
 * one. A lazily created instance exposes both proxies. Static URL strings are built from two
 * system properties, each with a default, for pages and endpoints outside ApiService.
 */
package com.dratalin.user.app.rest;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RESTful 客户端封装
 */

public class RetrofitClient {

    /**
     * This is read once, when the class initializes, so the system property must be set before the
     * class is first used. Every derived URL is concatenated at that same moment, so reassigning
     * rootUrl later changes none of them.
     */
    public static String rootUrl = System.getProperty("app.rootUrl", "https://lc.lender.example/");
    /**
     * This serves as the base URL of both Retrofit instances. A relative endpoint such as
     * "user/userLogin.do" therefore resolves under it: a rootUrl of "R/" gives
     * "R/bespeakServices/user/userLogin.do".
     */
    public static String bespeakUrl = rootUrl + "bespeakServices/";

    public static String wapUrl = System.getProperty("app.wapUrl", "https://wap.lender.example/");


    public static String shareIndexUrl = wapUrl + "activity/shareIndex.html";
    /**
     * The query "?reqFrom=mobile" sits after "#", inside the fragment. A browser never sends it to
     * the server; only the page's own script can read it. The same holds for the other hash URLs
     * here.
     */
    public static String lendAgreeUrl = wapUrl + "#/product/lend/agree/?reqFrom=mobile";
    public static String lendAgree1Url = wapUrl + "#/product/lend/agree1/?reqFrom=mobile";
    /**
     * Unlike its neighbours, this is built from rootUrl rather than wapUrl.
     */
    public static String regTosUrl = rootUrl + "wap/level/reg-tos.do";
    /**
     * This endpoint is built from bespeakUrl but is not declared in ApiService, so it is fetched
     * by whatever loads this string.
     */
    public static String departmentMapUrl = bespeakUrl + "department/getDepartmentMap.do";
    public static String rulesUrl = wapUrl + "#/account/rules?reqFrom=mobile";
    public static String safetyControlUrl = wapUrl + "#/safety/control?reqFrom=mobile";
    public static String aboutUsUrl = wapUrl + "#/about/aboutUs?reqFrom=mobile";
    public static String noticeListUrl = wapUrl + "#/notice/list?reqFrom=mobile";
    public static String rulesAppUrl = wapUrl + "#/account/rulesapp?reqFrom=mobile";

    public static RetrofitClient instance;

    private ApiService apiService;

    private ApiService longTimeoutApiService;

    /**
     * Creates the client on the first call and returns that same object afterwards. The
     * constructor is public, so other separately built instances can also exist.
     */
    public static RetrofitClient getInstance() {
        if (instance == null)
            instance = new RetrofitClient();
        return instance;
    }

    /**
     * 获取默认的apiservice
     */
    public ApiService getApiService() {
        // This proxy uses the 8-second connect timeout.
        return apiService;
    }

    /**
     * 超时时间比较长的apiservice
     */
    public ApiService getLongTimeoutApiService() {
        // This proxy waits up to 100 seconds to connect, but its read and write limits are the
        // same 60 seconds as the default.
        return longTimeoutApiService;
    }

    public RetrofitClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With Level.NONE the interceptor logs nothing. Both clients share this interceptor, so
        // raising the level enables logging on both.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient mClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Only the connect timeout differs from mClient. A slow response therefore still fails
        // after 60 seconds of reading on either client.
        OkHttpClient longTimeoutClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // "HH" is the 24-hour field, so 13:05:00 and 01:05:00 stay apart.
        Gson mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        // The RxJava adapter is what lets ApiService methods return Observable. Methods declared
        // to return Call are still served by Retrofit's built-in adapter.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(bespeakUrl)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();

        Retrofit mRetrofitLongTimeout = new Retrofit.Builder()
                .baseUrl(bespeakUrl)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(longTimeoutClient)
                .build();

        // Each proxy is created once here; the getters return these same objects for the life of
        // the client.
        apiService = mRetrofit.create(ApiService.class);
        longTimeoutApiService = mRetrofitLongTimeout.create(ApiService.class);

    }

}
