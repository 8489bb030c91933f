/*
 * Binds UserInfoActivity's header and profile views with ButterKnife's Utils lookups and stores
 * each one in a field of the activity. Clicks on the back button, the complete text and the user
 * icon all go to the activity's single onClick. Each lookup is required and throws if its id is
 * not under the source view, so the constructor must run after the activity's layout is set. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears the activity's fields and may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131821321;

  private View view2131821021;

  private View view2131822141;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_usericon, "field 'usericon' and method 'onClick'");
    target.usericon = Utils.castView(view, R.id.userinfo_usericon, "field 'usericon'", RoundImageView.class);
    view2131822141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userLinear = Utils.findRequiredViewAsType(source, R.id.userinfo_linear_user, "field 'userLinear'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.userinfo_username, "field 'username'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.userinfo_sign, "field 'sign'", EditText.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.content_linear, "field 'contentLinear'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws rather than running again, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.usericon = null;
    target.userLinear = null;
    target.username = null;
    target.sign = null;
    target.contentLinear = null;
    target.popLinear = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131822141.setOnClickListener(null);
    view2131822141 = null;
  }
}
