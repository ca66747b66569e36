/*
 * Binds the four views of the city search screen onto Register2ByCityActivity and sends taps on
 * three of them to its single onClick method, together with the tapped view. Because all three
 * listeners call the same method, onClick tells them apart by view id. unbind nulls the fields,
 * removes each listener and clears target. It throws if it runs a second time.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;

public class Register2ByCityActivity$$ViewBinder<T extends Register2ByCityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Register2ByCityActivity$$ViewBinder.Register2ByCityUnbinder<>(target, finder, source);
  }

  protected static class Register2ByCityUnbinder<T extends Register2ByCityActivity> implements Unbinder {
    protected T target;

    /**
     * One holder per clickable view, because unbind needs them after the target fields are nulled.
     */
    private View currPositionTextView;

    private View cityLayoutView;

    private View findBtnView;

    protected Register2ByCityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.curr_postion_text, "field 'curr_postion_text' and method 'onClick'");
      target.curr_postion_text = (TextView) finder.castView(view, R.id.curr_postion_text, "field 'curr_postion_text'");
      currPositionTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Passes v on, so the switch on its id in onClick picks showLastCity.
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.city_layout, "field 'city_layout' and method 'onClick'");
      target.city_layout = (RelativeLayout) finder.castView(view, R.id.city_layout, "field 'city_layout'");
      cityLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.find_btn, "field 'find_btn' and method 'onClick'");
      target.find_btn = (TextView) finder.castView(view, R.id.find_btn, "field 'find_btn'");
      findBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // city_text gets no listener; the activity writes the chosen city into it and reads it back
      // in searchByCity.
      target.city_text = finder.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeat unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.curr_postion_text = null;
      target.city_layout = null;
      target.find_btn = null;
      target.city_text = null;

      currPositionTextView.setOnClickListener(null);
      currPositionTextView = null;
      cityLayoutView.setOnClickListener(null);
      cityLayoutView = null;
      findBtnView.setOnClickListener(null);
      findBtnView = null;

      this.target = null;
    }
  }
}
