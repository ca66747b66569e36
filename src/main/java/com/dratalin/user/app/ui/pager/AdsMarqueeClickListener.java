/*
 * Opens the platform notice page when any marquee item on the home pager is tapped. Position and
 * text view are ignored: every item starts AdsActivity with the same notice list URL and the same
 * fixed title.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.widget.TextView;

import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.widget.MarqueeView;

class AdsMarqueeClickListener implements MarqueeView.OnItemClickListener {
    final HomePager pager;
    AdsMarqueeClickListener(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        Intent intent = new Intent(pager.context, AdsActivity.class);
        intent.putExtra("url", RetrofitClient.noticeListUrl);
        intent.putExtra("title", "平台公告");
        pager.context.startActivity(intent);
    }
}
