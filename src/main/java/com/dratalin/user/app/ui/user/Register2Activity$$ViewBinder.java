/*
 * Binds the five views of the planner selection screen onto Register2Activity and routes taps on
 * the two search rows to by_city_layout and by_no_layout. The constructor does every lookup when
 * bind is called. unbind reverses this by nulling the fields, detaching the two click listeners
 * and clearing target. step_btn gets no click listener here, because the activity attaches its own
 * in initPlannerList.
 */
package com.dratalin.user.app.ui.user;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class Register2Activity$$ViewBinder<T extends Register2Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Register2Activity$$ViewBinder.Register2Unbinder<>(target, finder, source);
  }

  protected static class Register2Unbinder<T extends Register2Activity> implements Unbinder {
    protected T target;

    /**
     * The two row views are held here so their listeners can still be removed after unbind has
     * nulled the matching target fields.
     */
    private View byCityLayoutView;

    private View byNoLayoutView;

    protected Register2Unbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.by_city_layout, "field 'by_city_layout' and method 'by_city_layout'");
      target.by_city_layout = (RelativeLayout) finder.castView(view, R.id.by_city_layout, "field 'by_city_layout'");
      byCityLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.by_city_layout();
        }
      });
      view = finder.findRequiredView(source, R.id.by_no_layout, "field 'by_no_layout' and method 'by_no_layout'");
      target.by_no_layout = (RelativeLayout) finder.castView(view, R.id.by_no_layout, "field 'by_no_layout'");
      byNoLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.by_no_layout();
        }
      });
      target.step_btn = finder.findRequiredViewAsType(source, R.id.step_btn, "field 'step_btn'", MyClickButton.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
      // empty_image is looked up as a RelativeLayout; a view of another class under that id makes
      // the lookup throw.
      target.empty_image = finder.findRequiredViewAsType(source, R.id.empty_image, "field 'empty_image'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.by_city_layout = null;
      target.by_no_layout = null;
      target.step_btn = null;
      target.listview = null;
      target.empty_image = null;

      byCityLayoutView.setOnClickListener(null);
      byCityLayoutView = null;
      byNoLayoutView.setOnClickListener(null);
      byNoLayoutView = null;

      this.target = null;
    }
  }
}
