/*
 * Connects LanguageCompetenceActivity's @BindView fields and @OnClick handler to its layout for
 * ButterKnife. The constructor finds each required view in the source view and casts it to its
 * field's type. For the four clickable ids it stores the view and sets a DebouncingOnClickListener
 * that forwards the click to target.onClick, where a switch on the view id picks the action.
 * unbind undoes all of this and may run only once.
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

public class LanguageCompetenceActivity_ViewBinding implements Unbinder {
  private LanguageCompetenceActivity target;

  /**
   * These four view fields exist so unbind can detach the click listeners it set.
   */
  private View view2131821321;

  private View view2131821931;

  private View view2131821336;

  private View view2131821021;

  @UiThread
  public LanguageCompetenceActivity_ViewBinding(LanguageCompetenceActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageCompetenceActivity_ViewBinding(final LanguageCompetenceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id. castView does the same when the view's type does not match.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener ignores a second click that arrives while one is still being
    // handled, so the back button cannot trigger finish twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.etlanguageName = Utils.findRequiredViewAsType(source, R.id.et_languag_name, "field 'etlanguageName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_language_sundtype, "field 'etLangUageSundTYpe' and method 'onClick'");
    target.etLangUageSundTYpe = Utils.castView(view, R.id.et_language_sundtype, "field 'etLangUageSundTYpe'", TextView.class);
    view2131821931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLanguageReadType = Utils.findRequiredViewAsType(source, R.id.et_language_readtype, "field 'etLanguageReadType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field, only a click handler, so it is kept in a view field solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821021 = view;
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
    LanguageCompetenceActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etlanguageName = null;
    target.etLangUageSundTYpe = null;
    target.etLanguageReadType = null;
    target.tvComplete = null;

    // Removing the listeners drops the views' references back to the activity through the
    // forwarding listeners.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821931.setOnClickListener(null);
    view2131821931 = null;
    view2131821336.setOnClickListener(null);
    view2131821336 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
