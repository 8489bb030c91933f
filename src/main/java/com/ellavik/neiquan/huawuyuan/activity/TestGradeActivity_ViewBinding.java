/*
 * Connects the grade-result screen's views to the fields of a TestGradeActivity and sends clicks
 * on its back, next and errors controls to that activity's onClick. The constructor finds each
 * view by id, casts it to the field's type and keeps the three clickable views. unbind reverses
 * this: it nulls the activity's fields and removes the listeners. unbind may run only once per
 * binding.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TestGradeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the binding as already cleared.
   */
  private TestGradeActivity target;

  /**
   * Kept apart from target.back so unbind can still remove the listener after the activity's field
   * has been nulled.
   */
  private View viewBack;

  private View viewBtnNext;

  private View viewBtnErrors;

  @UiThread
  public TestGradeActivity_ViewBinding(TestGradeActivity target) {
    // Binds against the window's decor view. The activity's content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestGradeActivity_ViewBinding(final TestGradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. A layout mismatch therefore
    // fails here instead of as a later null dereference. The message text names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick burst of clicks
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.testgrade_tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.testgrade_tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testgrade_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testgrade_btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.testgrade_comment, "field 'tvComment'", TextView.class);
    target.testgradeLL = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'testgradeLL'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.testgrade_gif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.testgrade_btn_errors, "field 'btnErrors' and method 'onClick'");
    target.btnErrors = Utils.castView(view, R.id.testgrade_btn_errors, "field 'btnErrors'", Button.class);
    viewBtnErrors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGradeActivity target = this.target;
    // A second call to unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv = null;
    target.tv2 = null;
    target.btnNext = null;
    target.tvComment = null;
    target.testgradeLL = null;
    target.tvGrade = null;
    target.ivGif = null;
    target.btnErrors = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners drops that reference along with the fields above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnErrors.setOnClickListener(null);
    viewBtnErrors = null;
  }
}
