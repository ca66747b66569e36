/*
 * Butter Knife binder for HomePager. bind returns a HomePagerBinder whose constructor fills seven
 * view fields of the pager and attaches debounced listeners to three layouts, and whose unbind
 * undoes both. HomePager.createView calls it through ButterKnife.bind and keeps the returned
 * Unbinder for onDestroy.
 */
package com.dratalin.user.app.ui.pager;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.ArcProgress;
import com.dratalin.user.app.widget.MarqueeView;
import com.dratalin.user.app.widget.MyClickButton;

/**
 * Builds the HomePager bindings; the three entry views go to HomePager.onClick.
 */
public class HomePager$$ViewBinder<T extends HomePager> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new HomePagerBinder<>(target, finder, source);
  }

  protected static class HomePagerBinder<T extends HomePager> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    protected T target;

    private View safetyView;

    private View guideView;

    private View aboutView;

    protected HomePagerBinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another type makes the lookup throw, naming the quoted field, so
      // pager_home must hold each of these ids.
      target.mTopNewsViewpager = finder.findRequiredViewAsType(source, R.id.top_news_viewpager, "field 'mTopNewsViewpager'", FrameLayout.class);
      target.marqueeView = finder.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
      target.product_name_text = finder.findRequiredViewAsType(source, R.id.product_name_text, "field 'product_name_text'", android.widget.TextView.class);
      target.year_rate_text = finder.findRequiredViewAsType(source, R.id.year_rate_text, "field 'year_rate_text'", android.widget.TextView.class);
      target.periods_text = finder.findRequiredViewAsType(source, R.id.periods_text, "field 'periods_text'", android.widget.TextView.class);
      target.arc_progress = finder.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
      target.btn_buy = finder.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", MyClickButton.class);
      // Each listener gets this binder and the target; its doClick forwards the clicked view to
      // target.onClick, which picks the page by id.
      safetyView = finder.findRequiredView(source, R.id.safety_layout, "method 'onClick'");
      safetyView.setOnClickListener(new SafetyLayoutClickListener(this, target));
      guideView = finder.findRequiredView(source, R.id.guide_layout, "method 'onClick'");
      guideView.setOnClickListener(new GuideLayoutClickListener(this, target));
      aboutView = finder.findRequiredView(source, R.id.about_layout, "method 'onClick'");
      aboutView.setOnClickListener(new AboutLayoutClickListener(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopNewsViewpager = null;
      target.marqueeView = null;
      target.product_name_text = null;
      target.year_rate_text = null;
      target.periods_text = null;
      target.arc_progress = null;
      target.btn_buy = null;

      // Listeners are detached before the references are dropped, so the layouts no longer hold
      // listeners that point at the pager.
      safetyView.setOnClickListener(null);
      safetyView = null;
      guideView.setOnClickListener(null);
      guideView = null;
      aboutView.setOnClickListener(null);
      aboutView = null;

      this.target = null;
    }
  }
}
