/*
 * Binds MyBankCardActivity's views through ButterKnife. bind creates a MyBankCardViews holder,
 * whose constructor looks up each required view in source and stores it in the activity's fields,
 * and unbind undoes that. The add-card text is the only view that also gets a click listener, so
 * the holder keeps its own reference to that view in order to detach the listener later. A holder
 * serves one bind/unbind pair, because unbind throws on a second call.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.BankCardView;

public class MyBankCardActivity$$ViewBinder<T extends MyBankCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyBankCardViews<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus the one view whose listener has to be cleared; a null target
   * means the bindings were already cleared.
   */
  protected static class MyBankCardViews<T extends MyBankCardActivity> implements Unbinder {
    protected T target;

    private View addBankCardView;

    protected MyBankCardViews(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup throws, quoting this description, when the id is missing from the
      // layout; the description names addBankcard as the method this view's click goes to.
      view = finder.findRequiredView(source, R.id.add_bank_card_text, "field 'add_bank_card_text' and method 'addBankcard'");
      target.add_bank_card_text = finder.castView(view, R.id.add_bank_card_text, "field 'add_bank_card_text'");
      addBankCardView = view;
      view.setOnClickListener(new MyBankCardAddListener(this, target));
      // Each typed lookup checks the view against the given class as well as its presence, so a
      // layout whose view type doesn't match fails here instead of at a later cast.
      target.no_data_layout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
      target.bank_info_layout = finder.findRequiredViewAsType(source, R.id.bank_info_layout, "field 'bank_info_layout'", LinearLayout.class);
      target.card_no_text = finder.findRequiredViewAsType(source, R.id.card_no_text, "field 'card_no_text'", TextView.class);
      target.user_name_text = finder.findRequiredViewAsType(source, R.id.user_name_text, "field 'user_name_text'", TextView.class);
      target.bank_name_text = finder.findRequiredViewAsType(source, R.id.bank_name_text, "field 'bank_name_text'", TextView.class);
      target.bank_icon_img = finder.findRequiredViewAsType(source, R.id.bank_icon_img, "field 'bank_icon_img'", ImageView.class);
      target.bankcard_view = finder.findRequiredViewAsType(source, R.id.bankcard_view, "field 'bankcard_view'", BankCardView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.add_bank_card_text = null;
      target.no_data_layout = null;
      target.bank_info_layout = null;
      target.card_no_text = null;
      target.user_name_text = null;
      target.bank_name_text = null;
      target.bank_icon_img = null;
      target.bankcard_view = null;

      // The listener is removed through the saved reference because the activity's own field for
      // this view was nulled above.
      addBankCardView.setOnClickListener(null);
      addBankCardView = null;

      this.target = null;
    }
  }
}
