/*
 * ButterKnife binder for UpdateEmailActivity2. bind creates an Activity2Binding, which finds the
 * mobile, email and code inputs, the send-code view and the step button, and routes step button
 * clicks to an EmailStepListener. unbind nulls those fields and removes the click listener, and
 * throws if it is called again.
 */
package com.dratalin.user.app.ui.mine.email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.SendCodeView;

public class UpdateEmailActivity2$$ViewBinder<T extends UpdateEmailActivity2>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Activity2Binding<>(target, finder, source);
    }

    protected static class Activity2Binding<T extends UpdateEmailActivity2>
            implements Unbinder {
        protected T target;
        private View stepView;

        protected Activity2Binding(T target, Finder finder, Object source) {
            this.target = target;

            target.mobile_edit = finder.findRequiredViewAsType(source,
                    R.id.mobile_edit, "field 'mobile_edit'", EditText.class);
            target.email_edit = finder.findRequiredViewAsType(source,
                    R.id.email_edit, "field 'email_edit'", EditText.class);
            target.code_edit = finder.findRequiredViewAsType(source,
                    R.id.code_edit, "field 'code_edit'", EditText.class);
            target.send_code_text = finder.findRequiredViewAsType(source,
                    R.id.send_code_text, "field 'send_code_text'", SendCodeView.class);
            // findRequiredView throws when the step button is missing, with a message naming both
            // the field and the step method.
            View view = finder.findRequiredView(source, R.id.step_btn,
                    "field 'step_btn' and method 'step'");
            target.step_btn = finder.castView(view, R.id.step_btn, "field 'step_btn'");
            // stepView holds the raw view so that unbind can detach the listener independently of
            // target.step_btn.
            stepView = view;
            view.setOnClickListener(new EmailStepListener(this, target));
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so this exception marks a second unbind call.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.mobile_edit = null;
            target.email_edit = null;
            target.code_edit = null;
            target.send_code_text = null;
            target.step_btn = null;
            stepView.setOnClickListener(null);
            stepView = null;
            this.target = null;
        }
    }
}
