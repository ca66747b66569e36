/*
 * Tracks whether the home page's recommended product is being bought and which slot it came from,
 * handing the product id to the presenter on a buy.
 */
package com.dratalin.user.app.ui.pager;

/**
 * 首页今日推荐的购买状态: 点击购买(state 1)后按产品id查询产品, 查到后打开产品详情
 */
class HomeBuyState {
    static final int STATE_IDLE = 0;
    static final int STATE_BUY = 1;

    final HomePager pager;
    int state = STATE_IDLE;
    /**
     * 今日推荐所在的位置(HomePresenter.TYPE_TOP / TYPE_TODAY)
     */
    int position;

    HomeBuyState(HomePager pager) {
        this.pager = pager;
    }

    void setState(int state) {
        this.state = state;
        // Without a loaded product only the state changes; HomePager.showProduct resets it to
        // idle.
        if (state == STATE_BUY && pager.todayProduct != null && pager.todayProduct.product != null) {
            pager.presenter.loadProducts(pager.todayProduct.product.getPid());
        }
    }

    void setPosition(int position) {
        this.position = position;
    }
}
