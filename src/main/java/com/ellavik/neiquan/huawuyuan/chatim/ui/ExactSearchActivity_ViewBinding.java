/*
 * Connects the views of ExactSearchActivity's layout to its fields and routes clicks on the back
 * icon, the nine criterion rows and the search button to its onClick. The constructor looks up
 * each view by id under the source view, casts it to the field's type and stores it in the target;
 * each clickable view is also kept in a field of this class so unbind can detach its listener
 * later. unbind reverses this, clearing the target's fields and the listeners, and may be called
 * only once.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ExactSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ExactSearchActivity target;

  /**
   * Clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View titleBackView;

  private View exactRlCommpanyView;

  private View exactRlMaindataView;

  private View exactRlAddressView;

  private View exactRlLevelView;

  private View exactRlCengjView;

  private View exactRlMaincityView;

  private View exactRlSexView;

  private View exactRlMainproductView;

  private View exactRlTradeView;

  private View exactBtnView;

  @UiThread
  public ExactSearchActivity_ViewBinding(ExactSearchActivity target) {
    // For an activity the root to search is the window's decor view, under which every id of the
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExactSearchActivity_ViewBinding(final ExactSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id, naming the field and method in its
    // message; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted on the view
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick with the clicked view, which has to tell
        // the views apart by their ids.
        target.onClick(p0);
      }
    });
    // Views that are only read or written, not clicked, are found and cast in one step and are not
    // kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvCommpany = Utils.findRequiredViewAsType(source, R.id.exact_commpany, "field 'tvCommpany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.exact_address, "field 'tvAddress'", TextView.class);
    target.tvMaindata = Utils.findRequiredViewAsType(source, R.id.exact_maindata, "field 'tvMaindata'", TextView.class);
    target.tvMainProduct = Utils.findRequiredViewAsType(source, R.id.exact_mainproduct, "field 'tvMainProduct'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.exact_level, "field 'tvLevel'", TextView.class);
    target.tvCengj = Utils.findRequiredViewAsType(source, R.id.exact_cengj, "field 'tvCengj'", TextView.class);
    target.tvMainCity = Utils.findRequiredViewAsType(source, R.id.exact_maincity, "field 'tvMainCity'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.exact_sex, "field 'tvSex'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.exact_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exact_rl_commpany, "field 'rlCommpany' and method 'onClick'");
    target.rlCommpany = Utils.castView(view, R.id.exact_rl_commpany, "field 'rlCommpany'", RelativeLayout.class);
    exactRlCommpanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.exact_rl_address, "field 'rlAddress'", RelativeLayout.class);
    exactRlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_maindata, "field 'rlMaindata' and method 'onClick'");
    target.rlMaindata = Utils.castView(view, R.id.exact_rl_maindata, "field 'rlMaindata'", RelativeLayout.class);
    exactRlMaindataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_mainproduct, "field 'rlMainProduct' and method 'onClick'");
    target.rlMainProduct = Utils.castView(view, R.id.exact_rl_mainproduct, "field 'rlMainProduct'", RelativeLayout.class);
    exactRlMainproductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps the name rlLeel while the id is exact_rl_level; the name here has to match
    // the field in ExactSearchActivity.
    view = Utils.findRequiredView(source, R.id.exact_rl_level, "field 'rlLeel' and method 'onClick'");
    target.rlLeel = Utils.castView(view, R.id.exact_rl_level, "field 'rlLeel'", RelativeLayout.class);
    exactRlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_cengj, "field 'rlCengj' and method 'onClick'");
    target.rlCengj = Utils.castView(view, R.id.exact_rl_cengj, "field 'rlCengj'", RelativeLayout.class);
    exactRlCengjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_maincity, "field 'rlMainCity' and method 'onClick'");
    target.rlMainCity = Utils.castView(view, R.id.exact_rl_maincity, "field 'rlMainCity'", RelativeLayout.class);
    exactRlMaincityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.exact_rl_sex, "field 'rlSex'", RelativeLayout.class);
    exactRlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exact_rl_trade, "field 'rlTrade' and method 'onClick'");
    target.rlTrade = Utils.castView(view, R.id.exact_rl_trade, "field 'rlTrade'", RelativeLayout.class);
    exactRlTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // popLinear gets no listener, so unbind only nulls it.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exact_btn, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.exact_btn, "field 'btnSearch'", Button.class);
    exactBtnView = view;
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
    ExactSearchActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they don't outlive the binding through the
    // activity.
    target.back = null;
    target.title = null;
    target.tvCommpany = null;
    target.tvAddress = null;
    target.tvMaindata = null;
    target.tvMainProduct = null;
    target.tvLevel = null;
    target.tvCengj = null;
    target.tvMainCity = null;
    target.tvSex = null;
    target.tvTrade = null;
    target.rlCommpany = null;
    target.rlAddress = null;
    target.rlMaindata = null;
    target.rlMainProduct = null;
    target.rlLeel = null;
    target.rlCengj = null;
    target.rlMainCity = null;
    target.rlSex = null;
    target.rlTrade = null;
    target.popLinear = null;
    target.btnSearch = null;

    // Each anonymous listener holds the target, so the listeners are removed as well; a view still
    // referenced elsewhere would otherwise keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    exactRlCommpanyView.setOnClickListener(null);
    exactRlCommpanyView = null;
    exactRlMaindataView.setOnClickListener(null);
    exactRlMaindataView = null;
    exactRlAddressView.setOnClickListener(null);
    exactRlAddressView = null;
    exactRlLevelView.setOnClickListener(null);
    exactRlLevelView = null;
    exactRlCengjView.setOnClickListener(null);
    exactRlCengjView = null;
    exactRlMaincityView.setOnClickListener(null);
    exactRlMaincityView = null;
    exactRlSexView.setOnClickListener(null);
    exactRlSexView = null;
    exactRlMainproductView.setOnClickListener(null);
    exactRlMainproductView = null;
    exactRlTradeView.setOnClickListener(null);
    exactRlTradeView = null;
    exactBtnView.setOnClickListener(null);
    exactBtnView = null;
  }
}
