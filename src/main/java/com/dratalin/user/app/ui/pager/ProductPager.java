/*
 * Shows the product list under the title 财富管理, filled by ProductPresenter through showProducts.
 * createView binds the list, creates the product list and an adapter that share it, then creates
 * the presenter. loadData and pull-to-refresh start requests, and hideLoading ends the indicator.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.account.ProductPresenter;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.contract.ProductListContract;
import com.dratalin.user.app.ui.adapter.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductPager extends BaseToolbarPager implements 
		ProductListContract.ProductListView {
	private Unbinder unbinder;

	// 产品列表
	@BindView(R.id.listview)
	ListView mListView;

	private ProductPresenter presenter;

	private ProductAdapter adapter;

	public ProductPager(Activity context) {
		super(context);
	}

	@Override
	protected void bindScrollChild() {
		// Skipped when refreshLayout is null; otherwise the list view becomes its scroll-up child.
		if (refreshLayout != null)
		refreshLayout.setScrollUpChild(mListView);
	}

	@Override
	protected void setupViews() {
		titleView.setText("财富管理");
	}

	@Override
	public View createView() {
		View view = View.inflate(context, R.layout.activity_product, null);
		unbinder = ButterKnife.bind(this, view);
		initViews();

		presenter = new ProductPresenter(this);
		return view;
	}

	private void initViews() {
		// The adapter keeps this same list, so showProducts changes it in place instead of
		// replacing it.
		products = new ArrayList<>();
		adapter = new ProductAdapter(context, products);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new ProductItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.onDestroy();
	}

	@Override
	public void loadData() {
		// loadData calls onAppForeground, while pull-to-refresh calls onAppBackground.
		presenter.onAppForeground();
		setRefreshing(true);
	}

	List<Product> products;
	@Override
	public void showProducts(List<Product> ps) {
		// A null result and an empty one both give a white background and STATE_EMPTY. A null
		// result keeps the old items in the list, while an empty one clears it.
		if (ps != null) {
			products.clear();
			products.addAll(ps);
			//数据填充，需在创建ProductAdapter对象时填入
			if (products.size() > 0) {
				mListView.setBackgroundColor(Color.TRANSPARENT);
				adapter.setState(ProductAdapter.STATE_CONTENT);
			} else {
				mListView.setBackgroundColor(Color.WHITE);
				adapter.setState(ProductAdapter.STATE_EMPTY);
			}
		} else {
			mListView.setBackgroundColor(Color.WHITE);
			adapter.setState(ProductAdapter.STATE_EMPTY);
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	protected void onPullRefresh() {
		presenter.onAppBackground();
	}

	@Override
	public void hideLoading(){
		setRefreshing(false);
	}

	@Override
	public void onExitLoginEvent(ExitLoginEvent event) {
		adapter.notifyDataSetChanged();
		super.onExitLoginEvent(event);
	}

	@Override
	public void onLoginEvent(LoginEvent event) {
		// Only FINANCE_TYPE logins reach the base handler; all other types are dropped.
		if (event.type == LoginEvent.FINANCE_TYPE) {
			super.onLoginEvent(event);
		}
	}

}
