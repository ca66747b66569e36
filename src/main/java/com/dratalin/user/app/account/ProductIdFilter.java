/*
 * RxJava predicate that keeps products whose pid equals the parent callback's productId.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.Product;

class ProductIdFilter implements rx.functions.Func1 {
    final ProductCallback parent;
    ProductIdFilter(ProductCallback parent){
        this.parent = parent;
    }

    @Override
    public Object call(Object o) {
        // Returns the Boolean as an Object, which filter reads as keep or drop.
        return matchesId((Product)o);
    }

    public Boolean matchesId(Product product){
        // intValue compares numerically, so a pid of 7 matches a productId of 7.
        return product.getPid().intValue() == parent.productId;
    }
}
