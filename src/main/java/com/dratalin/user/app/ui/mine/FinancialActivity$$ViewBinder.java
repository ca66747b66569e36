/*
 * Binds the views of FinancialActivity's layout into its fields, wires click listeners onto the
 * two button views, and undoes all of this on unbind. bind hands the work to
 * FinancialViewUnbinder. Its constructor does every lookup and listener assignment, and the same
 * object later clears them, so each binding can be unbound only once.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;

public class FinancialActivity$$ViewBinder<T extends FinancialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FinancialViewUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views so that unbind can detach their listeners. A null
   * target marks the bindings as already cleared.
   */
  protected static class FinancialViewUnbinder<T extends FinancialActivity> implements Unbinder {
    protected T target;

    private View sendMessageView;

    private View callPhoneView;

    protected FinancialViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call throws if the id is absent or the view has the wrong
      // type. The quoted description names the field in that failure message.
      target.financial_icon = finder.findRequiredViewAsType(source, R.id.financial_icon, "field 'financial_icon'", CircleImageView.class);
      target.home_service_money_text = finder.findRequiredViewAsType(source, R.id.home_service_money_text, "field 'home_service_money_text'", TextView.class);
      target.home_service_person_text = finder.findRequiredViewAsType(source, R.id.home_service_person_text, "field 'home_service_person_text'", TextView.class);
      target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
      target.city_text = finder.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
      target.finance_no_text = finder.findRequiredViewAsType(source, R.id.finance_no_text, "field 'finance_no_text'", TextView.class);
      target.email_text = finder.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", TextView.class);
      target.mobile_text = finder.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobile_text'", TextView.class);
      target.textview = finder.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
      // Each button view is found once and kept in a field for later listener removal. It is also
      // cast into the target, and its listener is built from both this unbinder and the target.
      View view = finder.findRequiredView(source, R.id.send_message_btn, "field 'send_message_btn' and method 'sendMessage'");
      target.send_message_btn = finder.castView(view, R.id.send_message_btn, "field 'send_message_btn'");
      sendMessageView = view;
      view.setOnClickListener(new FinancialSendListener(this, target));
      view = finder.findRequiredView(source, R.id.call_phone_btn, "field 'call_phone_btn' and method 'callPhone'");
      target.call_phone_btn = finder.castView(view, R.id.call_phone_btn, "field 'call_phone_btn'");
      callPhoneView = view;
      view.setOnClickListener(new FinancialCallListener(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected here, so the clearing steps never run against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.financial_icon = null;
      target.home_service_money_text = null;
      target.home_service_person_text = null;
      target.name_text = null;
      target.city_text = null;
      target.finance_no_text = null;
      target.email_text = null;
      target.mobile_text = null;
      target.textview = null;
      target.send_message_btn = null;
      target.call_phone_btn = null;

      // Listeners are removed before the view references are dropped, so the listeners built with
      // the target are no longer attached to the views.
      sendMessageView.setOnClickListener(null);
      sendMessageView = null;
      callPhoneView.setOnClickListener(null);
      callPhoneView = null;

      this.target = null;
    }
  }
}
