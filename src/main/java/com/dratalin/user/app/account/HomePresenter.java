/*
 * Presenter for the index screen. It fires independent requests for ads, the today product,
 * marquee news and a filtered product list, and each request has its own callback that writes into
 * IndexView. Because the calls are not chained, their results can reach the view in any order.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.IndexContract;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter implements IndexContract.IndexPresenter {
    final IndexContract.IndexView view;
    /**
     * Position values passed through loadTodayProduct to showTodayProduct; both lifecycle methods
     * always use TYPE_TOP.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TODAY = 1;

    public HomePresenter(IndexContract.IndexView view){
        this.view = view;
    }

    @Override
    public void onAppForeground() {
        loadAds();
        loadTodayProduct(TYPE_TOP);
        loadMarqueeNews();
    }

    /**
     * Unlike foreground, this skips loadAds, so the ad banner is not reloaded.
     */
    @Override
    public void onAppBackground() {
        loadTodayProduct(TYPE_TOP);
        loadMarqueeNews();
    }

    /**
     * Requests the first page of information items with 10 rows; MarqueeTitlesTask later trims the
     * titles to five.
     */
    private void loadMarqueeNews(){
        Map<String, String> param = new HashMap<>();
        param.put("page", "1");
        param.put("status", "1");
            //取10条消息
        param.put("rows", "10");
        param.put("type", "information");
        addSubscription(apiService.getMarqueeNews(param, new MarqueeCallback(this)));
    }

    @Override
    public void loadAds(){
        Map<String, String> param = new HashMap<>();
        param.put("typeid", "4");
        param.put("status", "0");
        addSubscription(apiService.getIndexAds(param, new IndexAdsCallback(this)));
    }

    @Override
    public void loadProducts(int productId){
        // No filter is sent, so the whole product list is fetched and ProductCallback keeps only
        // the items whose pid equals productId.
        HashMap param = new HashMap<>();
        addSubscription(apiService.getAllProductList(param, new ProductCallback(this, productId)));
    }

    @Override
    public void loadTodayProduct(int position){
        // Params are null here; position is only carried through to the callback.
        addSubscription(apiService.getTodayProduct(null, new TodayProductCallback(this, position)));
    }
}
