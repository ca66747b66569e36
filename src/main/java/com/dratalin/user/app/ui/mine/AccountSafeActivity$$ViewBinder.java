/*
 * Binds the four account-safety item views and the arc progress view of an AccountSafeActivity,
 * giving each item its own click listener class. unbind undoes all of this. The unbinder keeps its
 * own references to the four item views because unbind clears their listeners after the activity
 * fields have already been set to null. Only the first unbind works: calling it again throws
 * IllegalStateException because target is already null.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.AccountSafeItemView;
import com.dratalin.user.app.widget.ArcProgress;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new AccountSafeViewUnbinder<>(target, finder, source);
    }

    protected static class AccountSafeViewUnbinder<T extends AccountSafeActivity> implements Unbinder {
        protected T target;

        /**
         * Kept so that unbind can remove the click listeners, since the matching activity fields
         * are already null by that point.
         */
        private View item0View;
        private View item1View;
        private View item2View;
        private View item3View;

        protected AccountSafeViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each item is found once as a plain View, then cast to the item type for the activity
            // field, stored for unbinding, and given a listener built with this unbinder and the
            // target. Items 1 to 3 repeat the same four steps.
            View item0 = finder.findRequiredView(source, R.id.item_0, "field 'mItem0' and method 'onClick'");
            target.mItem0 = finder.castView(item0, R.id.item_0, "field 'mItem0'");
            item0View = item0;
            item0.setOnClickListener(new AccountSafeAuthClickListener(this, target));
            View item1 = finder.findRequiredView(source, R.id.item_1, "field 'mItem1' and method 'onClick'");
            target.mItem1 = finder.castView(item1, R.id.item_1, "field 'mItem1'");
            item1View = item1;
            item1.setOnClickListener(new AccountSafePhoneClickListener(this, target));
            View item2 = finder.findRequiredView(source, R.id.item_2, "field 'mItem2' and method 'onClick'");
            target.mItem2 = finder.castView(item2, R.id.item_2, "field 'mItem2'");
            item2View = item2;
            item2.setOnClickListener(new AccountSafeEmailClickListener(this, target));
            View item3 = finder.findRequiredView(source, R.id.item_3, "field 'mItem3' and method 'onClick'");
            target.mItem3 = finder.castView(item3, R.id.item_3, "field 'mItem3'");
            item3View = item3;
            item3.setOnClickListener(new AccountSafeGestureClickListener(this, target));
            target.arcprogress = finder.findRequiredViewAsType(source, R.id.arcprogress, "field 'arcprogress'", ArcProgress.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mItem0 = null;
            target.mItem1 = null;
            target.mItem2 = null;
            target.mItem3 = null;
            target.arcprogress = null;

            item0View.setOnClickListener(null);
            item0View = null;
            item1View.setOnClickListener(null);
            item1View = null;
            item2View.setOnClickListener(null);
            item2View = null;
            item3View.setOnClickListener(null);
            item3View = null;

            // Setting target to null last marks the bindings as cleared, which is what makes a
            // repeated unbind throw.
            this.target = null;
        }
    }
}
