/*
 * Connects the settings screen's widgets to the fields of a SettingActivity and routes taps on
 * five of them to the activity's single onClick. The two-argument constructor looks up each view
 * under the given root and casts it to the field's widget type. For each clickable view it also
 * keeps the view in a field of its own and installs a debouncing listener. unbind clears the
 * activity's fields and detaches those listeners; a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Holds the back view so unbind can detach its listener; the four view fields below do the same
   * for the clean row, password row, push row and logout view, in the order they are assigned in
   * the constructor.
   */
  private View view2131821321;

  private View view2131822064;

  private View view2131822063;

  private View view2131822066;

  private View view2131822067;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener suppresses a rapid second tap, and every clickable view calls the
    // same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, clean and push are only looked up and cast; they get no listener and no stored view
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.setting_clean, "field 'clean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_clean, "field 'cleanLinear' and method 'onClick'");
    target.cleanLinear = Utils.castView(view, R.id.mine_linear_clean, "field 'cleanLinear'", LinearLayout.class);
    view2131822064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_linear_setpwd, "field 'setpwd' and method 'onClick'");
    target.setpwd = Utils.castView(view, R.id.set_linear_setpwd, "field 'setpwd'", LinearLayout.class);
    view2131822063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.push = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'push'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_push, "field 'pushLinear' and method 'onClick'");
    target.pushLinear = Utils.castView(view, R.id.mine_linear_push, "field 'pushLinear'", LinearLayout.class);
    view2131822066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.setting_logout, "field 'logout'", TextView.class);
    view2131822067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.clean = null;
    target.cleanLinear = null;
    target.setpwd = null;
    target.push = null;
    target.pushLinear = null;
    target.logout = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822064.setOnClickListener(null);
    view2131822064 = null;
    view2131822063.setOnClickListener(null);
    view2131822063 = null;
    view2131822066.setOnClickListener(null);
    view2131822066 = null;
    view2131822067.setOnClickListener(null);
    view2131822067 = null;
  }
}
