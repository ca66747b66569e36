/*
 * Supplies four tab pages, with titles and selector icons, to a pager and its bottom indicator.
 * Pages come from PagerFactory keyed by activity and position. The object returned for a page is
 * the pager's root view, which isViewFromObject matches by identity.
 */
package com.dratalin.user.app.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.huaxiafinance.lc.bottomindicator.IconTabProvider;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.pager.BasePager;
import com.dratalin.user.app.ui.pager.PagerFactory;

public class TabPagerAdapter extends PagerAdapter implements IconTabProvider
{
    /**
     * titles and icons are parallel arrays indexed by tab position; getCount uses titles.length,
     * so both arrays must keep the same length and order.
     */
    private static String[] titles = new String[]{"首页" , "财富" , "门店" , "我的"};
    private static int[] icons = new int[]{
        R.drawable.tab_home_selector,
        R.drawable.tab_finance_selector,
        R.drawable.tab_department_selector,
        R.drawable.tab_mine_selector};

    private final Activity activity;

    public TabPagerAdapter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getPageIconResId(int position)
    {
        return icons[position];
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public int getCount()
    {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view , Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container , int position , Object object)
    {
        // The view removed is the root view of the pager that PagerFactory returns for this
        // position, not the object argument.
        BasePager pager = PagerFactory.getPager(this.activity , position);
        container.removeView(pager.getRootView());
    }

    @Override
    public Object instantiateItem(ViewGroup container , int position)
    {
        BasePager pager = PagerFactory.getPager(this.activity , position);
        container.addView(pager.getRootView());
        return pager.getRootView();
    }
}
