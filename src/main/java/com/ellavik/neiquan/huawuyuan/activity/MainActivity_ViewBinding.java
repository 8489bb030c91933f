/*
 * Binds MainActivity's four tab views and one LinearLayout to its fields, and sends taps on the
 * tabs to the activity's onClick. The constructor finds each view by id under a root view and
 * keeps the tab views here as well. Each tab gets a debouncing listener that calls target.onClick.
 * unbind can run only once after binding; it nulls the activity fields and removes the tab
 * listeners.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected and rejected.
   */
  private MainActivity target;

  /**
   * The tab views are kept so unbind can detach listeners from the same instances it attached them
   * to.
   */
  private View tabHomeView;

  private View tabCollectionView;

  private View tabHelpView;

  private View tabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception that names the field.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.main_tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // All four tabs share target.onClick, which has to switch on the view id; fast repeat taps are
    // dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_collection, "field 'tabCollection' and method 'onClick'");
    target.tabCollection = Utils.castView(view, R.id.main_tab_collection, "field 'tabCollection'", TextView.class);
    tabCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_help, "field 'tabHelp' and method 'onClick'");
    target.tabHelp = Utils.castView(view, R.id.main_tab_help, "field 'tabHelp'", TextView.class);
    tabHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.main_tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // popLinear gets no listener, so unbind only nulls its field.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabCollection = null;
    target.tabHelp = null;
    target.tabMine = null;
    target.popLinear = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabCollectionView.setOnClickListener(null);
    tabCollectionView = null;
    tabHelpView.setOnClickListener(null);
    tabHelpView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
