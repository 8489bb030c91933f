/*
 * Connects AddTapeKeepActivity's annotated fields and click method to its layout. The constructor
 * looks up each view by id, stores it in the matching target field, and routes clicks on the back,
 * complete and play views to target.onClick through a debouncing listener. unbind clears those
 * fields and listeners and may be called only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class AddTapeKeepActivity_ViewBinding implements Unbinder {
  private AddTapeKeepActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view7f110309;

  private View view7f1101dd;

  private View view7f110501;

  @UiThread
  public AddTapeKeepActivity_ViewBinding(AddTapeKeepActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTapeKeepActivity_ViewBinding(final AddTapeKeepActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing from the layout, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    // Successive clicks that come too close together are dropped by the debouncing listener before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view7f1101dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'name'", EditText.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view7f110501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTapeKeepActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.name = null;
    target.notice = null;
    target.seekbar = null;
    target.play = null;
    target.current = null;
    target.total = null;

    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f1101dd.setOnClickListener(null);
    view7f1101dd = null;
    view7f110501.setOnClickListener(null);
    view7f110501 = null;
  }
}
