/*
 * Shows red packages in three swipeable tabs, each backed by its own RedPackagePager. onCreate
 * binds the views, then initIndicator styles the tab indicator, fills pages, attaches the adapter
 * and loads the first tab. Later tabs load the first time onPageSelected reaches them. The adapter
 * and the selection listener both index into pages by tab position.
 */
package com.dratalin.user.app.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.pager.BasePager;
import com.dratalin.user.app.ui.pager.RedPackagePager;
import com.dratalin.user.app.widget.indicator.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

public class RedPackageActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds the pagers in tab order, and index i here must match tabTitles[i]: the adapter counts
     * tabs from tabTitles but fetches their views from this list.
     */
    private List<BasePager> pages = new ArrayList<>();
    
    private String[] tabTitles = {"未使用","已使用","已过期"};
    private RedPackagePager unusedPage,usedPage,expiredPage;

    @BindView(R.id.activity_title_indicator)
    TitleIndicator mIndicator;
    @BindView(R.id.activity_title_viewpager)
    ViewPager mViewpager;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_package;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("红包管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Fills mIndicator and mViewpager, which initIndicator uses on the next line, so these two
        // calls cannot be swapped.
        ButterKnife.bind(this);
        initIndicator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unusedPage.onDestroy();
        usedPage.onDestroy();
        expiredPage.onDestroy();
    }

    private void initIndicator() {
        mIndicator.setTextSize(15);
        mIndicator.setItemPaddingTop(30);
        mIndicator.setItemPaddingBottom(30);
        mIndicator.setItemUnderHeight(4.0f);
        mIndicator.setIsAllInScreen(true);
        mIndicator.setItemUnderColor(Color.parseColor("#4682B4"));
        mIndicator.setTabUnderColor(Color.parseColor("#bbbbbb"));
        mIndicator.setTabUnderHeight(1);
        mIndicator.setTextColorResId(R.color.tab_text_selector);
        // The pages must exist before the adapter is set, because the pager then asks
        // instantiateItem for views taken from pages.
        initPages();
        mViewpager.setAdapter(new RedPackagePagerAdapter());
        mIndicator.setViewPager(mViewpager);
        mIndicator.setOnPageChangeListener(this);

        // onPageSelected loads only pages reached by a selection change, so the first tab is
        // loaded here to have data when the screen opens.
        pages.get(0).loadData();
    }
    
    private void initPages(){
        unusedPage = new RedPackagePager(this,0);
        usedPage = new RedPackagePager(this,1);
        expiredPage = new RedPackagePager(this,2);
        pages.add(unusedPage);
        pages.add(usedPage);
        pages.add(expiredPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        BasePager pager = pages.get(position);
        // load a page's data only the first time it is shown
        if(!pager.isLoaded){
            pager.loadData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Uses each tab's pager root view as its page key: instantiateItem adds the view and returns
     * it, and isViewFromObject matches by identity. destroyItem only detaches the view, so the
     * pager and its loaded data stay in pages, and the same view is added again when the tab
     * returns.
     */
    public class RedPackagePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Three titles give three tabs at positions 0 to 2, and each position must have an
            // entry in pages.
            return tabTitles.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position).getRootView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BasePager pager = pages.get(position);
            container.addView(pager.getRootView());
            return pager.getRootView();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
