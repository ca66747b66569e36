/*
 * Binds ProductInfoActivity's views for ButterKnife. bind creates a ProductInfoUnbinder, and its
 * constructor finds each view by id, stores it in the activity's field, and gives the four
 * clickable views debounced listeners that all call target.onClick. unbind undoes this: it clears
 * the fields, detaches the four listeners and drops the target, and a second call throws. Because
 * every lookup uses the required finders, a layout without one of these ids fails while binding
 * instead of leaving a null field.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;

public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements ViewBinder<T> {
  /**
   * Each call creates a fresh unbinder, which keeps its own references to the four clickable
   * views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ProductInfoUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the four clickable views so unbind can detach their listeners. A null
   * target means this unbinder has already been used.
   */
  protected static class ProductInfoUnbinder<T extends ProductInfoActivity> implements Unbinder {
    /**
     * unbind sets this to null and checks it first, so a second unbind call is refused.
     */
    protected T target;

    /**
     * This field and the three below are kept only so unbind can remove the click listener that
     * the constructor set on each view.
     */
    private View xieyiTextView;

    private View buyBtnView;

    private View zixunBtnView;

    private View financialView;

    protected ProductInfoUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view. The untyped View is kept in a field for unbind, while
      // castView stores the typed view on the target.
      View view;
      // findRequiredViewAsType looks up the id and casts in one step. It throws with the quoted
      // field description if the id is missing or the view has another type.
      target.product_name_text = finder.findRequiredViewAsType(source, R.id.product_name_text, "field 'product_name_text'", TextView.class);
      target.year_rate_text = finder.findRequiredViewAsType(source, R.id.year_rate_text, "field 'year_rate_text'", TextView.class);
      target.periods_text = finder.findRequiredViewAsType(source, R.id.periods_text, "field 'periods_text'", TextView.class);
      target.minamount_text = finder.findRequiredViewAsType(source, R.id.minamount_text, "field 'minamount_text'", TextView.class);
      target.minamount_text_end = finder.findRequiredViewAsType(source, R.id.minamount_text_end, "field 'minamount_text_end'", TextView.class);
      target.interest_text = finder.findRequiredViewAsType(source, R.id.interest_text, "field 'interest_text'", TextView.class);
      // The description names both the field and the onClick method because this view is needed
      // for both.
      view = finder.findRequiredView(source, R.id.financial, "field 'financial' and method 'onClick'");
      // Casts to the field's declared type, LinearLayout here, and reports the field description
      // if the cast fails.
      target.financial = finder.castView(view, R.id.financial, "field 'financial'");
      financialView = view;
      // The financial view uses the named ProductInfoClickListener, which gets this unbinder and
      // the target. Like the inline listeners below, it forwards to target.onClick.
      view.setOnClickListener(new ProductInfoClickListener(this, target));
      target.financial_icon = finder.findRequiredViewAsType(source, R.id.financial_icon, "field 'financial_icon'", CircleImageView.class);
      target.financial_name = finder.findRequiredViewAsType(source, R.id.financial_name, "field 'financial_name'", TextView.class);
      target.financial_number = finder.findRequiredViewAsType(source, R.id.financial_number, "field 'financial_number'", TextView.class);
      target.financial_custom_num = finder.findRequiredViewAsType(source, R.id.financial_custom_num, "field 'financial_custom_num'", TextView.class);
      target.financial_invest_all = finder.findRequiredViewAsType(source, R.id.financial_invest_all, "field 'financial_invest_all'", TextView.class);
      target.info_product_name_text = finder.findRequiredViewAsType(source, R.id.info_product_name_text, "field 'info_product_name_text'", TextView.class);
      target.info_year_rate_text = finder.findRequiredViewAsType(source, R.id.info_year_rate_text, "field 'info_year_rate_text'", TextView.class);
      target.info_periods_text = finder.findRequiredViewAsType(source, R.id.info_periods_text, "field 'info_periods_text'", TextView.class);
      target.info_minamount_text = finder.findRequiredViewAsType(source, R.id.info_minamount_text, "field 'info_minamount_text'", TextView.class);
      target.info_interest_text = finder.findRequiredViewAsType(source, R.id.info_interest_text, "field 'info_interest_text'", TextView.class);
      target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
      target.info_moneyback_text = finder.findRequiredViewAsType(source, R.id.info_moneyback_text, "field 'info_moneyback_text'", TextView.class);
      target.info_safeguard_text = finder.findRequiredViewAsType(source, R.id.info_safeguard_text, "field 'info_safeguard_text'", TextView.class);
      target.info_joinmethod_text = finder.findRequiredViewAsType(source, R.id.info_joinmethod_text, "field 'info_joinmethod_text'", TextView.class);
      target.info_joinpay_text = finder.findRequiredViewAsType(source, R.id.info_joinpay_text, "field 'info_joinpay_text'", TextView.class);
      target.info_managepay_text = finder.findRequiredViewAsType(source, R.id.info_managepay_text, "field 'info_managepay_text'", TextView.class);
      target.info_outpay_text = finder.findRequiredViewAsType(source, R.id.info_outpay_text, "field 'info_outpay_text'", TextView.class);
      target.qixishijian_text = finder.findRequiredViewAsType(source, R.id.qixishijian_text, "field 'qixishijian_text'", TextView.class);
      target.shuhuidaozhangshijian_text = finder.findRequiredViewAsType(source, R.id.shuhuidaozhangshijian_text, "field 'shuhuidaozhangshijian_text'", TextView.class);
      // xieyi_text, buy_btn and zixun_btn each get an inline DebouncingOnClickListener. A
      // debounced listener ignores further clicks until a reset posted to the main thread has run,
      // so a double tap opens one screen.
      view = finder.findRequiredView(source, R.id.xieyi_text, "field 'xieyi_text' and method 'onClick'");
      target.xieyi_text = finder.castView(view, R.id.xieyi_text, "field 'xieyi_text'");
      xieyiTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Uses the constructor's final target parameter, not the field, so clearing this.target
          // in unbind does not affect it. Only removing the listener stops the calls.
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'onClick'");
      target.buy_btn = finder.castView(view, R.id.buy_btn, "field 'buy_btn'");
      buyBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.zixun_btn, "field 'zixun_btn' and method 'onClick'");
      target.zixun_btn = finder.castView(view, R.id.zixun_btn, "field 'zixun_btn'");
      zixunBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // The field is copied to a local so the check and all the writes below use one reference.
      T target = this.target;
      // Refuses a second unbind, because after the first one the target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field that the constructor set, so the activity holds no views after unbind.
      // Any view added to the binding must also be cleared here.
      target.product_name_text = null;
      target.year_rate_text = null;
      target.periods_text = null;
      target.minamount_text = null;
      target.minamount_text_end = null;
      target.interest_text = null;
      target.financial = null;
      target.financial_icon = null;
      target.financial_name = null;
      target.financial_number = null;
      target.financial_custom_num = null;
      target.financial_invest_all = null;
      target.info_product_name_text = null;
      target.info_year_rate_text = null;
      target.info_periods_text = null;
      target.info_minamount_text = null;
      target.info_interest_text = null;
      target.textView3 = null;
      target.info_moneyback_text = null;
      target.info_safeguard_text = null;
      target.info_joinmethod_text = null;
      target.info_joinpay_text = null;
      target.info_managepay_text = null;
      target.info_outpay_text = null;
      target.qixishijian_text = null;
      target.shuhuidaozhangshijian_text = null;
      target.xieyi_text = null;
      target.buy_btn = null;
      target.zixun_btn = null;

      // Each of the four views was set in the constructor, so these fields are non-null until this
      // point. Listeners are removed before the references are dropped.
      financialView.setOnClickListener(null);
      financialView = null;
      xieyiTextView.setOnClickListener(null);
      xieyiTextView = null;
      buyBtnView.setOnClickListener(null);
      buyBtnView = null;
      zixunBtnView.setOnClickListener(null);
      zixunBtnView = null;

      // Marks the unbinder as used, so a later unbind hits the check above.
      this.target = null;
    }
  }
}
