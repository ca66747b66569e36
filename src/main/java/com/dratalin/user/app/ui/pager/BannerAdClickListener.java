/*
 * Turns a tap on a home banner page into an AdsActivity launch for the ad at that position,
 * passing the whole IndexAds object as the "ads" extra with a fixed title.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.text.TextUtils;

import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.widget.BannerViewPager;

import java.util.List;

class BannerAdClickListener implements BannerViewPager.OnBannerClickListener {
    final HomePager pager;
    final List ads;
    BannerAdClickListener(HomePager pager, List ads) {
        this.pager = pager;
        this.ads = ads;
    }

    @Override
    public void onPageClicked(int position) {
        IndexAds index = (IndexAds) ads.get(position);
        String url = index.getConnecturl();
        // Only links that are non-empty and contain "http" open a page; any other banner tap does
        // nothing. The position must index ads, so this list has to match the pages shown.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            Intent intent = new Intent(pager.context, AdsActivity.class);
            intent.putExtra("title", "云帆金服");
            intent.putExtra("ads", index);
            pager.context.startActivity(intent);
        }
    }
}
