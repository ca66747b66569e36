/*
 * Shows the user-profile screen's views in the activity's fields and sends taps on its clickable
 * rows to the activity's single onClick handler. bind creates a ViewBinding. Its constructor looks
 * up each view by id in the source and stores it in the matching activity field. For each
 * clickable row it also keeps the view locally and attaches a listener that forwards to
 * target.onClick. unbind reverses this: it clears the activity's fields, removes every listener it
 * added, and drops its reference to the activity. The ViewBinding holds the activity from
 * construction until unbind, and unbind can succeed only once.
 */
package com.dratalin.user.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;

/**
 * Generic over subclasses of UserInfoActivity, so the same wiring serves any subclass that keeps
 * these fields and onClick.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All the work happens in the ViewBinding constructor; the returned Unbinder is the only
    // handle that can later undo it.
    return new ViewBinding<>(target, finder, source);
  }

  /**
   * Holds the activity and the twelve clickable views, so unbind can remove exactly the listeners
   * the constructor added and no others.
   */
  protected static class ViewBinding<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each view field below keeps a view that was given a click listener; unbind clears that
     * listener first and then the field.
     */
    private View iconLayoutView;

    private View userNameLayoutView;

    private View genderLayoutView;

    private View brithdayLayoutView;

    private View documentTypeLayoutView;

    private View identityCardLayoutView;

    private View emailLayoutView;

    private View nationalityLayoutView;

    private View marriageStatusLayoutView;

    private View occupationLayoutView;

    private View addressLayoutView;

    private View exitLoginBtnView;

    /**
     * Views are looked up in layout order. For each clickable row, the same view object is cast
     * into the activity field, kept locally and given a listener. If the source lacks any required
     * id, the finder throws with the description string in its message, so binding stops part way
     * with the earlier fields already set.
     */
    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that get no listener use the one-call find-and-cast form, because nothing else needs
      // the raw view.
      target.user_icon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", CircleImageView.class);
      // Clickable rows use the two-step form because the raw view is needed both for the cast
      // field and for setOnClickListener; the description names onClick as well, so a missing view
      // reports both uses.
      view = finder.findRequiredView(source, R.id.icon_layout, "field 'icon_layout' and method 'onClick'");
      target.icon_layout = (RelativeLayout) finder.castView(view, R.id.icon_layout, "field 'icon_layout'");
      iconLayoutView = view;
      // The listener holds the activity directly, so a tap on this row calls target.onClick with
      // the row view; the activity tells rows apart only by view id.
      view.setOnClickListener(new UserInfoIconClickListener(this, target));
      target.user_name_text = finder.findRequiredViewAsType(source, R.id.user_name_text, "field 'user_name_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.user_name_layout, "field 'user_name_layout' and method 'onClick'");
      target.user_name_layout = (RelativeLayout) finder.castView(view, R.id.user_name_layout, "field 'user_name_layout'");
      userNameLayoutView = view;
      view.setOnClickListener(new UserInfoNameClickListener(this, target));
      target.imageView_name = finder.findRequiredViewAsType(source, R.id.imageView_name, "field 'imageView_name'", ImageView.class);
      target.gender_text = finder.findRequiredViewAsType(source, R.id.gender_text, "field 'gender_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.gender_layout, "field 'gender_layout' and method 'onClick'");
      target.gender_layout = (RelativeLayout) finder.castView(view, R.id.gender_layout, "field 'gender_layout'");
      genderLayoutView = view;
      view.setOnClickListener(new UserInfoGenderClickListener(this, target));
      target.brithday_text = finder.findRequiredViewAsType(source, R.id.brithday_text, "field 'brithday_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.brithday_layout, "field 'brithday_layout' and method 'onClick'");
      target.brithday_layout = (RelativeLayout) finder.castView(view, R.id.brithday_layout, "field 'brithday_layout'");
      brithdayLayoutView = view;
      view.setOnClickListener(new UserInfoBirthdayClickListener(this, target));
      target.mobile_text = finder.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobile_text'", TextView.class);
      // mobile_layout is bound as a plain field with no listener, so this binding adds no click
      // behaviour to the mobile row.
      target.mobile_layout = finder.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", RelativeLayout.class);
      target.document_type_text = finder.findRequiredViewAsType(source, R.id.document_type_text, "field 'document_type_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.document_type_layout, "field 'document_type_layout' and method 'onClick'");
      target.document_type_layout = (RelativeLayout) finder.castView(view, R.id.document_type_layout, "field 'document_type_layout'");
      documentTypeLayoutView = view;
      view.setOnClickListener(new UserInfoDocumentTypeClickListener(this, target));
      target.identity_card_text = finder.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identity_card_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.identity_card_layout, "field 'identity_card_layout' and method 'onClick'");
      target.identity_card_layout = (RelativeLayout) finder.castView(view, R.id.identity_card_layout, "field 'identity_card_layout'");
      identityCardLayoutView = view;
      view.setOnClickListener(new UserInfoIdentityCardClickListener(this, target));
      target.imageView_identity = finder.findRequiredViewAsType(source, R.id.imageView_identity, "field 'imageView_identity'", ImageView.class);
      target.email_text = finder.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.email_layout, "field 'email_layout' and method 'onClick'");
      target.email_layout = (RelativeLayout) finder.castView(view, R.id.email_layout, "field 'email_layout'");
      emailLayoutView = view;
      view.setOnClickListener(new UserInfoEmailClickListener(this, target));
      target.nationality_text = finder.findRequiredViewAsType(source, R.id.nationality_text, "field 'nationality_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.nationality_layout, "field 'nationality_layout' and method 'onClick'");
      target.nationality_layout = (RelativeLayout) finder.castView(view, R.id.nationality_layout, "field 'nationality_layout'");
      nationalityLayoutView = view;
      view.setOnClickListener(new UserInfoNationalityClickListener(this, target));
      target.marriage_status_text = finder.findRequiredViewAsType(source, R.id.marriage_status_text, "field 'marriage_status_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.marriage_status_layout, "field 'marriage_status_layout' and method 'onClick'");
      target.marriage_status_layout = (RelativeLayout) finder.castView(view, R.id.marriage_status_layout, "field 'marriage_status_layout'");
      marriageStatusLayoutView = view;
      view.setOnClickListener(new UserInfoMarriageStatusClickListener(this, target));
      target.occupation_text = finder.findRequiredViewAsType(source, R.id.occupation_text, "field 'occupation_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.occupation_layout, "field 'occupation_layout' and method 'onClick'");
      target.occupation_layout = (RelativeLayout) finder.castView(view, R.id.occupation_layout, "field 'occupation_layout'");
      occupationLayoutView = view;
      view.setOnClickListener(new UserInfoOccupationClickListener(this, target));
      target.address_text = finder.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
      target.address_layout = (RelativeLayout) finder.castView(view, R.id.address_layout, "field 'address_layout'");
      addressLayoutView = view;
      view.setOnClickListener(new UserInfoAddressClickListener(this, target));
      // The logout control is bound as a TextView rather than a RelativeLayout, but its taps go to
      // the same onClick as the rows.
      view = finder.findRequiredView(source, R.id.exit_login_btn, "field 'exit_login_btn' and method 'onClick'");
      target.exit_login_btn = (TextView) finder.castView(view, R.id.exit_login_btn, "field 'exit_login_btn'");
      exitLoginBtnView = view;
      view.setOnClickListener(new UserInfoLogoutClickListener(this, target));
    }

    /**
     * Clears in three steps: the activity's view fields, then the listeners on the kept views,
     * then the target reference. Because target is cleared last, a second call reaches the check
     * below and throws.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call raises IllegalStateException
      // instead of returning quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.user_icon = null;
      target.icon_layout = null;
      target.user_name_text = null;
      target.user_name_layout = null;
      target.imageView_name = null;
      target.gender_text = null;
      target.gender_layout = null;
      target.brithday_text = null;
      target.brithday_layout = null;
      target.mobile_text = null;
      target.mobile_layout = null;
      target.document_type_text = null;
      target.document_type_layout = null;
      target.identity_card_text = null;
      target.identity_card_layout = null;
      target.imageView_identity = null;
      target.email_text = null;
      target.email_layout = null;
      target.nationality_text = null;
      target.nationality_layout = null;
      target.marriage_status_text = null;
      target.marriage_status_layout = null;
      target.occupation_text = null;
      target.occupation_layout = null;
      target.address_text = null;
      target.address_layout = null;
      target.exit_login_btn = null;

      // Each listener holds the activity, so clearing it stops a view that outlives the activity
      // from keeping the activity reachable through its listener.
      iconLayoutView.setOnClickListener(null);
      iconLayoutView = null;
      userNameLayoutView.setOnClickListener(null);
      userNameLayoutView = null;
      genderLayoutView.setOnClickListener(null);
      genderLayoutView = null;
      brithdayLayoutView.setOnClickListener(null);
      brithdayLayoutView = null;
      documentTypeLayoutView.setOnClickListener(null);
      documentTypeLayoutView = null;
      identityCardLayoutView.setOnClickListener(null);
      identityCardLayoutView = null;
      emailLayoutView.setOnClickListener(null);
      emailLayoutView = null;
      nationalityLayoutView.setOnClickListener(null);
      nationalityLayoutView = null;
      marriageStatusLayoutView.setOnClickListener(null);
      marriageStatusLayoutView = null;
      occupationLayoutView.setOnClickListener(null);
      occupationLayoutView = null;
      addressLayoutView.setOnClickListener(null);
      addressLayoutView = null;
      exitLoginBtnView.setOnClickListener(null);
      exitLoginBtnView = null;

      // Clearing this last is what makes the null check at the top detect a repeated unbind.
      this.target = null;
    }

    /**
     * Forwards taps on icon_layout. The DebouncingOnClickListener base class from the binding
     * library filters out rapid repeat taps before it calls doClick, so quick double taps are
     * reduced before they reach the activity.
     */
    public class UserInfoIconClickListener extends DebouncingOnClickListener {

      /**
       * Final and captured at construction, so this listener keeps calling the same activity even
       * after unbind has cleared ViewBinding.target.
       */
      private final T target;

      protected UserInfoIconClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      /**
       * The base class calls this instead of onClick. It passes the tapped view through unchanged
       * so the activity can switch on its id.
       */
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Same forwarding as UserInfoIconClickListener; installed on occupation_layout.
     */
    public class UserInfoOccupationClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoOccupationClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      /**
       * The occupation id reaches the activity's default branch, which opens the item editor with
       * a from extra for this row.
       */
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on address_layout; the activity's default branch opens the text editor for
     * this row.
     */
    public class UserInfoAddressClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoAddressClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on exit_login_btn; the activity responds to this id by building a confirm
     * dialog before it logs out.
     */
    public class UserInfoLogoutClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoLogoutClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on user_name_layout; for this id, the activity opens the authentication screen
     * only while the user is unverified.
     */
    public class UserInfoNameClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoNameClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on gender_layout; the activity shows a wheel picker built from the gender
     * string array.
     */
    public class UserInfoGenderClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoGenderClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on brithday_layout; the activity opens the three-wheel year, month and day
     * dialog.
     */
    public class UserInfoBirthdayClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoBirthdayClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on document_type_layout to the activity's document-type branch.
     */
    public class UserInfoDocumentTypeClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoDocumentTypeClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Shares the name row's branch in the activity, so it also leads to authentication only for an
     * unverified user.
     */
    public class UserInfoIdentityCardClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoIdentityCardClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * The email id matches no explicit case in the activity, so it reaches the default branch and
     * the generic item editor.
     */
    public class UserInfoEmailClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoEmailClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on nationality_layout to the default branch; the editor also receives a from
     * extra for this row.
     */
    public class UserInfoNationalityClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoNationalityClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }

    /**
     * Forwards taps on marriage_status_layout; the activity shows a wheel picker of four fixed
     * status strings.
     */
    public class UserInfoMarriageStatusClickListener extends DebouncingOnClickListener {

      private final T target;

      protected UserInfoMarriageStatusClickListener(ViewBinding<T> viewBind, T target) {
        this.target = target;
      }

      @Override public void doClick(View v) {
        target.onClick(v);
      }
    }
  }
}
