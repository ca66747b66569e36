/*
 * Serializable, read-only home-page ad holding an image source URL and a connect URL.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

// 首页广告
public class IndexAds implements Serializable {
    private String picturesourceurl;
    private String connecturl;

    public String getPicturesourceurl() {
        return picturesourceurl;
    }

    public String getConnecturl() {
        return connecturl;
    }
}
