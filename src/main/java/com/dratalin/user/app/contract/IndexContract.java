/*
 * Contract between HomePresenter and the index screen. The presenter exposes the load calls, and
 * the view receives ads, marquee titles, the today product, single products, the empty state and
 * the end of refresh.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.TodayProductBean;

import java.util.List;

public interface IndexContract {
    public interface IndexView extends RefreshListener{
        public void showAds(List<IndexAds> ads);
        public void showMarquee(List<String> titles);
        /**
         * position echoes the value that was given to loadTodayProduct.
         */
        public void showTodayProduct(TodayProductBean bean, int position);
        public void showProduct(Product product);
        public void showEmpty();
        /**
         * Restated from RefreshListener and adds no new method.
         */
        @Override
        public void onRefresh();
    }

    public interface IndexPresenter{
        public void loadAds();
        public void loadProducts(int productId);
        public void loadTodayProduct(int position);
    }
}
