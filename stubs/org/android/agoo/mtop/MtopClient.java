// Stand-in for the Umeng/agoo push SDK's MTOP client interface (implemented by MtopAsyncClient).
package org.android.agoo.mtop;

import android.content.Context;

public interface MtopClient {

    void setAppKey(String appKey);

    void setAppSecret(String appSecret);

    void setApiName(String apiName);

    void request(Context context, Request request, Callback callback);
}
