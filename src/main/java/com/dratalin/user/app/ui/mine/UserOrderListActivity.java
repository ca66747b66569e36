/*
 * Order list screen with three tabs, each backed by an OrderListPager built with its own status
 * value (1, 3, -1). The pagers list, tabTitles and the adapter share one index, so tab i shows
 * pager i under title i. Only the first tab loads on start; each other tab loads the first time it
 * is selected, guarded by that pager's isLoaded flag.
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
import com.dratalin.user.app.ui.pager.OrderListPager;
import com.dratalin.user.app.widget.indicator.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

public class UserOrderListActivity extends ToolbarActivity implements
		ViewPager.OnPageChangeListener {

	@BindView(R.id.activity_title_indicator)
	TitleIndicator mIndicator;

	@BindView(R.id.activity_title_viewpager)
	ViewPager mViewpager;

	/**
	 * 页面集合
	 */
	private List<BasePager> pagers = new ArrayList<>();

	/**
	 * 标题数组
	 */
	private String[] tabTitles = new String[] { "持有中", "赎回中", "已赎回" };

	/**
	 * Direct references kept so onDestroy can release each pager.
	 */
	private OrderListPager holdingPager, returningPager, returnedPager;

	@Override
	public boolean isBackButtonVisible() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_orderlist;
	}

	@Override
	protected void initViews() {
		toolbarTitle.setText("我的订单");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.onActivityCreated(this);
		// Binding has to come before initIndicator, which uses mIndicator and mViewpager.
		ButterKnife.bind(this);
		initIndicator();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pagers are created during onCreate, so they exist by the time this runs.
		holdingPager.onDestroy();
		returningPager.onDestroy();
		returnedPager.onDestroy();
	}

	private void initIndicator() {
		mIndicator.setTextSize(15);
		mIndicator.setItemPaddingTop(30);
		mIndicator.setItemPaddingBottom(30);
		mIndicator.setItemUnderHeight(4.0F);
		mIndicator.setIsAllInScreen(true);
		mIndicator.setItemUnderColor(Color.parseColor("#4682B4"));
		mIndicator.setTabUnderColor(Color.parseColor("#bbbbbb"));
		mIndicator.setTabUnderHeight(1.0F);
		mIndicator.setTextColorResId(R.color.tab_text_selector);
		// 初始化页面
		initPagers();

		// The adapter reads pagers by position, so initPagers above must have filled the list
		// before the pager is attached.
		mViewpager.setAdapter(new TitlePagerAdapter());
		mIndicator.setViewPager(mViewpager);
		// 通过indicator设置viewpager的页面切换监听
		mIndicator.setOnPageChangeListener(this);
		// 填充第一个页面，默认显示第一个页面
		pagers.get(0).loadData();
	}

	private void initPagers() {
		// The order of the add calls below fixes tab order, so index 0 lines up with tabTitles[0].
		holdingPager = new OrderListPager(this, 1);
		returningPager = new OrderListPager(this, 3);
		returnedPager = new OrderListPager(this, -1);

		pagers.add(holdingPager);
		pagers.add(returningPager);
		pagers.add(returnedPager);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Loads a pager lazily: the first selection of tab 2 calls loadData, and later visits skip it
	 * while its isLoaded flag is true.
	 */
	@Override
	public void onPageSelected(int position) {
		BasePager pager = pagers.get(position);
		if (pager.isLoaded) {
			// 已填充过不需要再填充
			return;
		}
		// 填充数据
		pager.loadData();
	}

	/**
	 * Pages are the pagers' root views, added on instantiate and removed on destroy, so a pager's
	 * view is reattached rather than rebuilt.
	 */
	public class TitlePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the root view itself, so an identity check is enough to
			// match a page to its view.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// This only detaches the view; the pager object stays in the list for later reuse.
			container.removeView(pagers.get(position).getRootView());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			BasePager pager = pagers.get(position);
			container.addView(pager.getRootView());
			return pager.getRootView();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}
}
