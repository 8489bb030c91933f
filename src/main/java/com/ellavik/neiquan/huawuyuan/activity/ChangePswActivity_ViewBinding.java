/*
 * Connects ChangePswActivity's six annotated view fields to its layout. Clicks on the back and
 * confirm views go through debounced listeners to target.onClick. The single-argument constructor
 * looks views up under the window's decor view, so it must run after setContentView. unbind nulls
 * every bound field, detaches both listeners and throws IllegalStateException if called again.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  /**
   * Held only so unbind can detach these listeners.
   */
  private View titleBackView;
  private View sureView;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing. For back and sure, the found view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.oldpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_oldpsw, "field 'oldpsw'", EditText.class);
    target.newpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_newpsw, "field 'newpsw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changepsw_sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.changepsw_sure, "field 'sure'", TextView.class);
    sureView = view;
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
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else turns a second unbind into the exception above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.oldpsw = null;
    target.newpsw = null;
    target.confirmpsw = null;
    target.sure = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
