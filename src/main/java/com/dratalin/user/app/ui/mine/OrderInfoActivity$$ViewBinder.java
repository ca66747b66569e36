/*
 * Binds OrderInfoActivity's views through ButterKnife. bind creates an OrderInfoViews holder,
 * whose constructor looks up nineteen required views in source and assigns them to the activity's
 * fields. Two of them, the contract view and the product layout, also get click listeners; the
 * binding descriptions name onClick as the method they go to. unbind nulls every field, detaches
 * both listeners through references the holder keeps for that purpose, and then clears target, so
 * a second unbind throws.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new OrderInfoViews<>(target, finder, source);
  }

  protected static class OrderInfoViews<T extends OrderInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the two clickable views so their listeners can still be removed after the
     * activity's fields have been nulled.
     */
    private View statusZhaiquanView;
    private View productLayoutView;

    protected OrderInfoViews(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup throws, quoting its description, if the id is missing from the layout or the
      // view doesn't match the given class; the views are looked up in the order written here.
      target.order_no_text = finder.findRequiredViewAsType(source, R.id.order_no_text, "field 'order_no_text'", TextView.class);
      target.product_name_text = finder.findRequiredViewAsType(source, R.id.product_name_text, "field 'product_name_text'", TextView.class);
      target.year_rate_text = finder.findRequiredViewAsType(source, R.id.year_rate_text, "field 'year_rate_text'", TextView.class);
      target.periods_text = finder.findRequiredViewAsType(source, R.id.periods_text, "field 'periods_text'", TextView.class);
      target.money_text = finder.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
      target.interest_text = finder.findRequiredViewAsType(source, R.id.interest_text, "field 'interest_text'", TextView.class);
      target.finance_text = finder.findRequiredViewAsType(source, R.id.finance_text, "field 'finance_text'", TextView.class);
      target.create_time_text = finder.findRequiredViewAsType(source, R.id.create_time_text, "field 'create_time_text'", TextView.class);
      target.create_time_text_left = finder.findRequiredViewAsType(source, R.id.create_time_text_left, "field 'create_time_text_left'", TextView.class);
      target.end_time_text = finder.findRequiredViewAsType(source, R.id.end_time_text, "field 'end_time_text'", TextView.class);
      target.order_status_text = finder.findRequiredViewAsType(source, R.id.order_status_text, "field 'order_status_text'", TextView.class);
      target.pay_actual_text = finder.findRequiredViewAsType(source, R.id.pay_actual_text, "field 'pay_actual_text'", TextView.class);
      target.red_package_text = finder.findRequiredViewAsType(source, R.id.red_package_text, "field 'red_package_text'", TextView.class);
      target.totalProfit_text = finder.findRequiredViewAsType(source, R.id.totalProfit_text, "field 'totalProfit_text'", TextView.class);
      // The contract view is looked up untyped, because it gets a listener as well as a field;
      // castView then assigns it to the activity's field.
      view = finder.findRequiredView(source, R.id.status_zhaiquan, "field 'status_zhaiquan' and method 'onClick'");
      target.status_zhaiquan = finder.castView(view, R.id.status_zhaiquan, "field 'status_zhaiquan'");
      statusZhaiquanView = view;
      view.setOnClickListener(new OrderInfoContractClickListener(this, target));
      target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
      target.step_btn = finder.findRequiredViewAsType(source, R.id.step_btn, "field 'step_btn'", MyClickButton.class);
      // The product layout gets the same treatment as the contract view but with a separate
      // listener class, so each view's click is dispatched on its own.
      view = finder.findRequiredView(source, R.id.product_layout, "field 'product_layout' and method 'onClick'");
      target.product_layout = finder.castView(view, R.id.product_layout, "field 'product_layout'");
      productLayoutView = view;
      view.setOnClickListener(new OrderInfoProductClickListener(this, target));
      target.ll_redpackage = finder.findRequiredViewAsType(source, R.id.ll_redpackage, "field 'll_redpackage'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.order_no_text = null;
      target.product_name_text = null;
      target.year_rate_text = null;
      target.periods_text = null;
      target.money_text = null;
      target.interest_text = null;
      target.finance_text = null;
      target.create_time_text = null;
      target.create_time_text_left = null;
      target.end_time_text = null;
      target.order_status_text = null;
      target.pay_actual_text = null;
      target.red_package_text = null;
      target.totalProfit_text = null;
      target.status_zhaiquan = null;
      target.progressbar = null;
      target.step_btn = null;
      target.product_layout = null;
      target.ll_redpackage = null;

      // Listeners go only after the fields are nulled, which is fine because these private
      // references, not the activity's fields, are used here.
      statusZhaiquanView.setOnClickListener(null);
      statusZhaiquanView = null;
      productLayoutView.setOnClickListener(null);
      productLayoutView = null;

      // Clearing target last is what makes a repeated unbind throw at the check above.
      this.target = null;
    }
  }
}
