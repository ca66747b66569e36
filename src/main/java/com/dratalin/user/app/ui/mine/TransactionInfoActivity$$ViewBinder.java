/*
 * Looks up the transaction detail views of a TransactionInfoActivity, stores them in its fields
 * and attaches a click listener to the question view. bind creates the unbinder, whose constructor
 * does every lookup in turn. unbind nulls all thirteen fields and removes the listener. It can run
 * only once: it nulls target, so a repeat call throws.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.TransactionInfoItem;

public class TransactionInfoActivity$$ViewBinder<T extends TransactionInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new TransactionInfoUnbinder<>(target, finder, source);
  }

  protected static class TransactionInfoUnbinder<T extends TransactionInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept after binding so that unbind can detach the click listener from this same view.
     */
    private View questionView;

    protected TransactionInfoUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if its id is missing from source or the view has another type,
      // so every id here must exist in the layout.
      target.paystatus = finder.findRequiredViewAsType(source, R.id.paystatus, "field 'paystatus'", TextView.class);
      target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
      target.transaction_date = finder.findRequiredViewAsType(source, R.id.transaction_date, "field 'transaction_date'", TransactionInfoItem.class);
      target.transaction_num = finder.findRequiredViewAsType(source, R.id.transaction_num, "field 'transaction_num'", TransactionInfoItem.class);
      target.transaction_type = finder.findRequiredViewAsType(source, R.id.transaction_type, "field 'transaction_type'", TransactionInfoItem.class);
      target.transaction_subscr = finder.findRequiredViewAsType(source, R.id.transaction_subscr, "field 'transaction_subscr'", TransactionInfoItem.class);
      target.product_num = finder.findRequiredViewAsType(source, R.id.product_num, "field 'product_num'", TransactionInfoItem.class);
      target.transaction_style = finder.findRequiredViewAsType(source, R.id.transaction_style, "field 'transaction_style'", TransactionInfoItem.class);
      target.transaction_card = finder.findRequiredViewAsType(source, R.id.transaction_card, "field 'transaction_card'", TransactionInfoItem.class);
      target.redpackage = finder.findRequiredViewAsType(source, R.id.redpackage, "field 'redpackage'", TransactionInfoItem.class);
      // Bound as a plain View, because the activity only toggles its visibility.
      target.line_redpackage = finder.findRequiredView(source, R.id.line_redpackage, "field 'line_redpackage'");
      target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TransactionInfoItem.class);
      // The question view is found once as a plain View and then cast for the TextView field, so
      // the field and the listener share one instance.
      questionView = finder.findRequiredView(source, R.id.question, "field 'question' and method 'question'");
      target.question = finder.castView(questionView, R.id.question, "field 'question'");
      questionView.setOnClickListener(new TransactionInfoQuestionListener(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.paystatus = null;
      target.money = null;
      target.transaction_date = null;
      target.transaction_num = null;
      target.transaction_type = null;
      target.transaction_subscr = null;
      target.product_num = null;
      target.transaction_style = null;
      target.transaction_card = null;
      target.redpackage = null;
      target.line_redpackage = null;
      target.amount = null;
      target.question = null;

      // The listener was built with this unbinder and the target, so it is removed from the view
      // before the reference is dropped.
      questionView.setOnClickListener(null);
      questionView = null;

      this.target = null;
    }
  }
}
