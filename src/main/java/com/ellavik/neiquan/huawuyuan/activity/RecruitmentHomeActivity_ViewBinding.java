/*
 * Binds RecruitmentHomeActivity's list, filter bar, title bar and search views from its layout, as
 * ButterKnife's generated binding does. The constructor stores each required view in the
 * activity's fields. Eight clickable views get debouncing listeners that all call the activity's
 * onClick. home_linear_search has no field on the activity and is held only here. unbind nulls the
 * activity's fields and detaches the eight stored listeners, and it may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class RecruitmentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  private RecruitmentHomeActivity target;

  /**
   * One field per clickable view, each kept only so unbind can remove its listener.
   */
  private View tvTimeView;
  private View tvTimehotView;
  private View tvAllCompanyView;
  private View llCompanyView;
  private View llSelectTimeView;
  private View backView;
  private View tvAddResumeView;
  private View viewHomeLinearSearch;

  @UiThread
  public RecruitmentHomeActivity_ViewBinding(RecruitmentHomeActivity target) {
    // Uses the decor view, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentHomeActivity_ViewBinding(final RecruitmentHomeActivity target, View source) {
    this.target = target;

    View view;
    // The field xrecyclerview is bound to the id recyclerView and must be an XRecyclerView from
    // the jcodecraeer library, or the lookup throws.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    // tvTime is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Debounced so a fast double tap reaches onClick once; all eight listeners pass the view, and
    // onClick must tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_hot, "field 'tvTimehot' and method 'onClick'");
    target.tvTimehot = Utils.castView(view, R.id.tv_time_hot, "field 'tvTimehot'", TextView.class);
    tvTimehotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allcompany, "field 'tvAllCompany' and method 'onClick'");
    target.tvAllCompany = Utils.castView(view, R.id.tv_allcompany, "field 'tvAllCompany'", TextView.class);
    tvAllCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCity and tvSearch are fields only and take no click here.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // ivPaiXu is bound to the id tv_paixu and must be an ImageView.
    target.ivPaiXu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'ivPaiXu'", ImageView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The company and select-time rows are clickable LinearLayouts, kept both on the activity and
    // in this object.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selecttime, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = Utils.castView(view, R.id.ll_selecttime, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlTitle is bound to rl_title1, and ivComapnyRight to iv_comppany_right; the names are used
    // as spelled.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'rlTitle'", RelativeLayout.class);
    target.ivComapnyRight = Utils.findRequiredViewAsType(source, R.id.iv_comppany_right, "field 'ivComapnyRight'", ImageView.class);
    target.ivCityRight = Utils.findRequiredViewAsType(source, R.id.iv_city_right, "field 'ivCityRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addresume, "field 'tvAddResume' and method 'onClick'");
    target.tvAddResume = Utils.castView(view, R.id.tv_addresume, "field 'tvAddResume'", TextView.class);
    tvAddResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // home_linear_search is bound for its click only, so viewHomeLinearSearch is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    viewHomeLinearSearch = view;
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
    RecruitmentHomeActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the sixteen view fields the constructor set on the activity.
    target.xrecyclerview = null;
    target.tvTime = null;
    target.tvTimehot = null;
    target.tvAllCompany = null;
    target.tvCity = null;
    target.tvSearch = null;
    target.ivPaiXu = null;
    target.popLinear = null;
    target.llCompany = null;
    target.llSelectTime = null;
    target.rlTitle = null;
    target.ivComapnyRight = null;
    target.ivCityRight = null;
    target.back = null;
    target.title = null;
    target.tvAddResume = null;

    // The listeners capture the activity, so each is detached before the view reference is
    // dropped.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTimehotView.setOnClickListener(null);
    tvTimehotView = null;
    tvAllCompanyView.setOnClickListener(null);
    tvAllCompanyView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvAddResumeView.setOnClickListener(null);
    tvAddResumeView = null;
    viewHomeLinearSearch.setOnClickListener(null);
    viewHomeLinearSearch = null;
  }
}
