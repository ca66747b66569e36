/*
 * Wires BaofuBingCardActivity's card form. The constructor finds thirteen required views by id in
 * the source and writes each into the matching activity field, and unbind nulls them all again.
 * The bank row and the bank-address row also get click listeners. This unbinder keeps its own
 * references to those two views so unbind can detach the listeners. Each unbinder can be released
 * once; a second unbind throws.
 */
package com.dratalin.user.app.ui.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;
import com.dratalin.user.app.widget.SendCodeView;

public class BaofuBingCardActivity$$ViewBinder<T extends BaofuBingCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaofuBingCardActivity> implements Unbinder {
    protected T target;

    /**
     * Raw view of the bank row, kept so unbind can remove the click listener set on it.
     */
    private View bankLayoutView;

    private View bankAddressLayoutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so a layout lacking any of these ids makes binding throw, with
      // the message naming the field from the description string.
      target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
      target.bank_text = finder.findRequiredViewAsType(source, R.id.bank_text, "field 'bank_text'", TextView.class);
      // The row is fetched as a plain View so that the same object can take the click listener
      // below and, cast to RelativeLayout, fill the field.
      bankLayoutView = finder.findRequiredView(source, R.id.bank_layout, "field 'bank_layout' and method 'onClick'");
      target.bank_layout = (RelativeLayout) finder.castView(bankLayoutView, R.id.bank_layout, "field 'bank_layout'");
      bankLayoutView.setOnClickListener(new BankLayoutClickListener(this, target));
      target.bank_card_edit = finder.findRequiredViewAsType(source, R.id.bank_card_edit, "field 'bank_card_edit'", EditText.class);
      target.bank_address_text = finder.findRequiredViewAsType(source, R.id.bank_address_text, "field 'bank_address_text'", TextView.class);
      bankAddressLayoutView = finder.findRequiredView(source, R.id.bank_address_layout, "field 'bank_address_layout' and method 'onClick'");
      target.bank_address_layout = (RelativeLayout) finder.castView(bankAddressLayoutView, R.id.bank_address_layout, "field 'bank_address_layout'");
      bankAddressLayoutView.setOnClickListener(new BankAddressLayoutClickListener(this, target));
      target.branch_edit = finder.findRequiredViewAsType(source, R.id.branch_edit, "field 'branch_edit'", EditText.class);
      target.code_edit = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
      target.mobile_edit = finder.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobile_edit'", EditText.class);
      target.get_code_text = finder.findRequiredViewAsType(source, R.id.get_code_text, "field 'get_code_text'", SendCodeView.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", MyClickButton.class);
      target.iv_bank = finder.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
      target.iv_bank_address = finder.findRequiredViewAsType(source, R.id.iv_bank_address, "field 'iv_bank_address'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.name_text = null;
      target.bank_text = null;
      target.bank_layout = null;
      target.bank_card_edit = null;
      target.bank_address_text = null;
      target.bank_address_layout = null;
      target.branch_edit = null;
      target.code_edit = null;
      target.mobile_edit = null;
      target.get_code_text = null;
      target.submit_btn = null;
      target.iv_bank = null;
      target.iv_bank_address = null;

      // The listeners are detached before the references are dropped, so the rows no longer hold
      // listener objects that refer to the activity.
      bankLayoutView.setOnClickListener(null);
      bankLayoutView = null;
      bankAddressLayoutView.setOnClickListener(null);
      bankAddressLayoutView = null;

      this.target = null;
    }
  }
}
