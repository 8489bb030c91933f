/*
 * Links TapeActivity's annotated fields to views in its layout and routes their clicks to
 * TapeActivity.onClick. The constructor looks up each id under the source view and stores it in
 * the matching field of target. For each clickable view it also keeps a private reference so that
 * unbind can later detach the listener. unbind reverses all of this: it nulls the fields, removes
 * the listeners and may be called only once.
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

public class TapeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a second unbind throw.
   */
  private TapeActivity target;

  /**
   * Each view field here is kept only so unbind can remove its listener; title and titleComplete
   * take no clicks and so have no such field.
   */
  private View view2131821321;

  private View view2131822111;

  private View view2131822112;

  private View view2131822087;

  private View view2131822113;

  private View view2131821038;

  private View viewLocalTape;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public TapeActivity_ViewBinding(TapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TapeActivity_ViewBinding(final TapeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same order: find it, cast it to the field's type, keep the
    // reference, then attach a listener that passes the clicked view to target.onClick, whose
    // switch tells them apart by id. The text argument names the field and method for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and typed in one call, with no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_recently, "field 'recently' and method 'onClick'");
    target.recently = Utils.castView(view, R.id.type_recently, "field 'recently'", TextView.class);
    view2131822111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_mytape, "field 'mytape' and method 'onClick'");
    target.mytape = Utils.castView(view, R.id.type_mytape, "field 'mytape'", TextView.class);
    view2131822112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.type_all, "field 'tvAll'", TextView.class);
    view2131822087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_addtape, "field 'addtape' and method 'onClick'");
    target.addtape = Utils.castView(view, R.id.type_addtape, "field 'addtape'", TextView.class);
    view2131822113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a listener, because TapeActivity declares no field for this id.
    view = Utils.findRequiredView(source, R.id.type_localtape, "method 'onClick'");
    viewLocalTape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleComplete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'titleComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_linear_search, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.home_linear_search, "field 'searchLinear'", LinearLayout.class);
    view2131821038 = view;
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
    TapeActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.back = null;
    target.title = null;
    target.recently = null;
    target.mytape = null;
    target.tvAll = null;
    target.addtape = null;
    target.titleComplete = null;
    target.searchLinear = null;

    // Removing each listener drops the anonymous listener's reference to target.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131822111.setOnClickListener(null);
    view2131822111 = null;
    view2131822112.setOnClickListener(null);
    view2131822112 = null;
    view2131822087.setOnClickListener(null);
    view2131822087 = null;
    view2131822113.setOnClickListener(null);
    view2131822113 = null;
    view2131821038.setOnClickListener(null);
    view2131821038 = null;
    viewLocalTape.setOnClickListener(null);
    viewLocalTape = null;
  }
}
