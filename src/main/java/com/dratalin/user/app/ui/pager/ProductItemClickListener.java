/*
 * Opens ProductInfoActivity for the tapped product, passing the Product under the extra key
 * "product". Taps are ignored while the pager's product list is null or empty. The position
 * indexes ProductPager.products directly, which is the same list the adapter displays.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dratalin.user.app.ui.product.ProductInfoActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final ProductPager pager;

    ProductItemClickListener(ProductPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pager.products != null && pager.products.size() > 0) {
            Intent intent = new Intent(pager.context, ProductInfoActivity.class);
            intent.putExtra("product", pager.products.get(position));
            pager.context.startActivity(intent);
        }
    }
}
