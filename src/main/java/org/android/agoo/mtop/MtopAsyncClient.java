/*
 * Signs an MTOP request with the stored app key and secret, builds a Response from it, and hands
 * that to the inherited get call with the stored API name. request reads whatever the setters last
 * stored.
 */
package org.android.agoo.mtop;

import android.content.Context;

import com.umeng.message.c.cg;

import org.android.agoo.net.http.BaseClient;
import org.android.agoo.net.http.Response;

public class MtopAsyncClient extends BaseClient implements MtopClient {
	private static final String TAG = "MtopAsyncClientV3";

	// MTOP的AppKey
	private String appKey = null;
	// MTOP的密钥
	private String appSecret = null;
	/**
	 * Set only through setApiName and passed unchanged to get.
	 */
	private String apiName = null;

	/**
	 * 设置appKey
	 */
	@Override
	public final void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * 设置appSecret
	 */
	@Override
	public final void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	/**
	 * @see MtopClient#request(Context, Request, Callback)
	 */
	@Override
	public final void request(Context context, Request request, Callback callback) {
		try {
			RequestUtil.sign(request, appKey, appSecret);
			Response response=RequestUtil.build(context, request);

			get(context, apiName, response, callback);
		} catch (Throwable t) {
			// Any throwable from signing, building or get is logged and then reported to the
			// callback with null for the other two arguments. A null callback would throw here,
			// outside the catch.
			cg.e(TAG, "getV3", t);
			callback.onFailure(t, null, null);
		}
	}

	@Override
	public final void setApiName(String apiName) {
		this.apiName = apiName;
	}
}
