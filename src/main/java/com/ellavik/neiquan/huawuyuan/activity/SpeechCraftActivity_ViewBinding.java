/*
 * Wires SpeechCraftActivity's bound fields to views under a root and sends their clicks to the
 * activity's onClick. Seven of the eight fields are clickable. For each of those, the constructor
 * looks the view up, casts it, stores it both in the activity and in a private field here, and
 * installs a debouncing listener; titleTitle is only looked up. unbind clears the activity's
 * fields, then removes and forgets each listener, and throws if called a second time.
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

public class SpeechCraftActivity_ViewBinding implements Unbinder {
  private SpeechCraftActivity target;

  /**
   * These view fields exist only so that unbind can reach the listener-bearing views after the
   * activity's own fields have been set to null.
   */
  private View view7f1101ee;

  private View view7f110309;

  private View view7f110608;

  private View view7f110609;

  private View view7f11060a;

  private View view7f11060b;

  private View view7f110607;

  @UiThread
  public SpeechCraftActivity_ViewBinding(SpeechCraftActivity target) {
    // The one-argument form searches the activity's decor view, so it has to run after
    // setContentView; the two-argument form accepts any root, such as an inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechCraftActivity_ViewBinding(final SpeechCraftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming 'searchLinear' when home_linear_search is
    // missing from the layout, and castView fails if the view found there is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.home_linear_search, "field 'searchLinear'", LinearLayout.class);
    view7f1101ee = view;
    // Every listener calls the same target.onClick, which branches on the view id; for this view
    // the search bar leads to SpeechSearchActivity with "1".
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f110309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleTitle has no listener, so it gets no stored reference and nothing to detach later.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speechcraft_recently, "field 'recently' and method 'onClick'");
    target.recently = Utils.castView(view, R.id.speechcraft_recently, "field 'recently'", TextView.class);
    view7f110608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speechcraft_bigspeech, "field 'bigspeech' and method 'onClick'");
    target.bigspeech = Utils.castView(view, R.id.speechcraft_bigspeech, "field 'bigspeech'", TextView.class);
    view7f110609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speechcraft_myspeech, "field 'myspeech' and method 'onClick'");
    target.myspeech = Utils.castView(view, R.id.speechcraft_myspeech, "field 'myspeech'", TextView.class);
    view7f11060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speechcraft_addspeech, "field 'addspeech' and method 'onClick'");
    target.addspeech = Utils.castView(view, R.id.speechcraft_addspeech, "field 'addspeech'", TextView.class);
    view7f11060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.type_all, "field 'tvAll'", TextView.class);
    view7f110607 = view;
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
    SpeechCraftActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so activity code that runs later must not touch
    // them.
    target.searchLinear = null;
    target.titleBack = null;
    target.titleTitle = null;
    target.recently = null;
    target.bigspeech = null;
    target.myspeech = null;
    target.addspeech = null;
    target.tvAll = null;

    // Detaching the listeners removes the views' references to the activity, which each listener
    // holds through the final target it captured.
    view7f1101ee.setOnClickListener(null);
    view7f1101ee = null;
    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f110608.setOnClickListener(null);
    view7f110608 = null;
    view7f110609.setOnClickListener(null);
    view7f110609 = null;
    view7f11060a.setOnClickListener(null);
    view7f11060a = null;
    view7f11060b.setOnClickListener(null);
    view7f11060b = null;
    view7f110607.setOnClickListener(null);
    view7f110607 = null;
  }
}
