/*
 * Connects PersonalInfoActivity's view fields to views under a root and sends clicks on the head
 * image, phone and location items to its onClick. The one-argument constructor searches the
 * window's decor view; the other looks up each id and fails if a view is missing or of the wrong
 * type. unbind clears those fields and click listeners, and may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomPersonalItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View rlHeadImageView;
  private View phonePersonView;
  private View locationPersonView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view as root covers the whole window, so views from the base layout can be found
    // as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.rl_head_image, "field 'rlHeadImage' and method 'onClick'");
    target.rlHeadImage = Utils.castView(view, R.id.rl_head_image, "field 'rlHeadImage'", RelativeLayout.class);
    rlHeadImageView = view;
    // Filters rapid repeat clicks, then passes the clicked view on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cpivNamePerson = Utils.findRequiredViewAsType(source, R.id.cpiv_name_person, "field 'cpivNamePerson'", CustomPersonalItemView.class);
    target.cpivEmailPerson = Utils.findRequiredViewAsType(source, R.id.cpiv_email_person, "field 'cpivEmailPerson'", CustomPersonalItemView.class);
    view = Utils.findRequiredView(source, R.id.cpiv_phone_person, "field 'cpivPhonePerson' and method 'onClick'");
    target.cpivPhonePerson = Utils.castView(view, R.id.cpiv_phone_person, "field 'cpivPhonePerson'", CustomPersonalItemView.class);
    phonePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpiv_location_person, "field 'cpivLocationPerson' and method 'onClick'");
    target.cpivLocationPerson = Utils.castView(view, R.id.cpiv_location_person, "field 'cpivLocationPerson'", CustomPersonalItemView.class);
    locationPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cpivCompanyPerson = Utils.findRequiredViewAsType(source, R.id.cpiv_company_person, "field 'cpivCompanyPerson'", CustomPersonalItemView.class);
    target.etIntroducePerson = Utils.findRequiredViewAsType(source, R.id.et_introduce_person, "field 'etIntroducePerson'", EditText.class);
    target.activityPersonalInfo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info, "field 'activityPersonalInfo'", LinearLayout.class);
    target.imagePersonalIcon = Utils.findRequiredViewAsType(source, R.id.image_personal_icon, "field 'imagePersonalIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeadImage = null;
    target.cpivNamePerson = null;
    target.cpivEmailPerson = null;
    target.cpivPhonePerson = null;
    target.cpivLocationPerson = null;
    target.cpivCompanyPerson = null;
    target.etIntroducePerson = null;
    target.activityPersonalInfo = null;
    target.imagePersonalIcon = null;

    // Removing the listeners means these views no longer hold references to the activity through
    // them.
    rlHeadImageView.setOnClickListener(null);
    rlHeadImageView = null;
    phonePersonView.setOnClickListener(null);
    phonePersonView = null;
    locationPersonView.setOnClickListener(null);
    locationPersonView = null;
  }
}
