/*
 * Contract for a product list screen: a presenter with refresh, and a view that shows products and
 * handles refresh.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.Product;

import java.util.List;

public interface ProductListContract {
    public interface ProductListPresenter{
        public void refresh();
    }
    public interface ProductListView extends RefreshListener{
        public void showProducts(List<Product> products);
    }
}
