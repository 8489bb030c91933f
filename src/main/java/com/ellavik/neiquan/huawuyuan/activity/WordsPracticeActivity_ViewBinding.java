/*
 * Connects WordsPracticeActivity to its layout with ButterKnife. It fills the back, title and
 * ivMoNi fields, and sends clicks from the back button and the two practice rows to the activity's
 * onClick, which tells them apart by view id. The two rows are listened to but not stored in the
 * activity; their views are kept here so unbind can remove the listeners. unbind nulls the
 * activity's fields and may run once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class WordsPracticeActivity_ViewBinding implements Unbinder {
  private WordsPracticeActivity target;

  private View view2131821321;

  private View view2131822144;

  private View view2131822146;

  @UiThread
  public WordsPracticeActivity_ViewBinding(WordsPracticeActivity target) {
    // Searches from the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsPracticeActivity_ViewBinding(final WordsPracticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivMoNi = Utils.findRequiredViewAsType(source, R.id.iv_gomoni, "field 'ivMoNi'", ImageView.class);
    // The row is required even though no field takes it; a layout without this id makes the lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.rl_peilian, "method 'onClick'");
    view2131822144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moni, "method 'onClick'");
    view2131822146 = view;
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
    WordsPracticeActivity target = this.target;
    // Blocks a second unbind, because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivMoNi = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822144.setOnClickListener(null);
    view2131822144 = null;
    view2131822146.setOnClickListener(null);
    view2131822146 = null;
  }
}
