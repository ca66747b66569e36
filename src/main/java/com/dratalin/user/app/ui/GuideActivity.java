/*
 * Shows a four-page welcome guide in a ViewPager, with a row of dot indicators under it and a
 * button that opens the main screen. onCreate finds the views and then builds the pages, dots and
 * adapter. Page changes and the button click are handled by GuidePageListener and
 * GuideClickListener, which both receive this activity. goToMain starts MainActivity2 and finishes
 * the guide.
 */
package com.dratalin.user.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.DensityUtil;
import com.dratalin.user.app.ui.adapter.ViewPagerAdapter;
import com.dratalin.user.app.ui.base.BaseActivity;
import com.dratalin.user.app.widget.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    Button experienceButton;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private ViewPagerAdapter pagerAdapter;
    List<View> pageViews, dotViews;
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        dotLayout = (LinearLayout) findViewById(R.id.dot_ll);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        experienceButton = (Button) findViewById(R.id.tiyan_btn);
        experienceButton.setOnClickListener(new GuideClickListener(this));
        // Must run after the findViewById calls, because initPages and initDots use viewPager and
        // dotLayout.
        initPages();
    }

    /**
     * 初始化ViewPager
     */
    protected void initPages() {

        pageViews = new ArrayList<View>();
        dotViews = new ArrayList<View>();
        TextView page1 = new TextView(this);
        page1.setBackgroundResource(R.drawable.wecome1);
        pageViews.add(page1);

        TextView page2 = new TextView(this);
        page2.setBackgroundResource(R.drawable.wecome2);
        pageViews.add(page2);

        TextView page3 = new TextView(this);
        page3.setBackgroundResource(R.drawable.wecome3);
        pageViews.add(page3);

        TextView page4 = new TextView(this);
        page4.setBackgroundResource(R.drawable.wecome4);
        pageViews.add(page4);

        // dotViews was created above, before this call clears and fills it; one dot is made per
        // page, so there are four.
        initDots(pageViews.size());
        // 初始化Adapter
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Passing true draws pages in reverse order while ScalePageTransformer changes them during
        // swipes.
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        viewPager.setOnPageChangeListener(new GuidePageListener(this));
    }

    /**
     * 初始化底部小点
     */
    @SuppressLint("NewApi")
    private void initDots(int pageSize) {
        // Clearing both the layout and the list first means a repeat call rebuilds the dots
        // instead of adding more.
        dotLayout.removeAllViews();
        dotViews.clear();
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 6 dp square with a 5 dp left margin, converted to pixels for the screen
            // density.
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 6),
                    DensityUtil.dip2px(this, 6));
            pm.leftMargin = DensityUtil.dip2px(this, 5);
            // The first dot starts white because the pager opens on page 0, and the others start
            // grey.
            if (i == 0) {
                imageView.setImageResource(R.drawable.point_white);
            } else {
                imageView.setImageResource(R.drawable.point_grey);
            }
            imageView.setLayoutParams(pm);
            dotLayout.addView(imageView);
            dotViews.add(imageView);
        }
    }

    /**
     * 進入首页
     */
    final void goToMain() {
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }
}
