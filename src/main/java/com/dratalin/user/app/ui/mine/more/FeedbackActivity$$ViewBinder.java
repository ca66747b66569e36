/*
 * Binds FeedbackActivity's content EditText and submit button by id when ButterKnife binding runs,
 * and sets both back to null on unbind. bind creates a FeedbackBinding, which holds the target
 * until unbind releases it.
 */
package com.dratalin.user.app.ui.mine.more;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.MyClickButton;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FeedbackBinding<>(target, finder, source);
  }

  protected static class FeedbackBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    protected FeedbackBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the layout or the view has another
      // type. The quoted field name is used in that error message.
      target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", MyClickButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_content = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
