/*
 * Butter Knife view binding for AddSoundSpeechKeepActivity. The constructor finds each required
 * view in the source hierarchy, casts it into the activity's package-private fields, and routes
 * clicks on the back, complete and play views to target.onClick. unbind() reverses this once by
 * setting the fields and listeners to null; a second call throws.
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

public class AddSoundSpeechKeepActivity_ViewBinding implements Unbinder {
  private AddSoundSpeechKeepActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View titleBackView;

  private View titleCompleteView;

  private View playView;

  @UiThread
  public AddSoundSpeechKeepActivity_ViewBinding(AddSoundSpeechKeepActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as in
    // the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSoundSpeechKeepActivity_ViewBinding(final AddSoundSpeechKeepActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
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
    playView = view;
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
    AddSoundSpeechKeepActivity target = this.target;
    // Guards against unbinding twice; target is set to null immediately after this check.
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

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
