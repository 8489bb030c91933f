/*
 * Attaches the views of the topic search layout to SotTopicSearchActivity's fields. It sends
 * clicks on the cancel text and on the clear-history icon to the activity's single onClick(View),
 * which tells them apart by view id. The two clickable views are kept so that unbind can detach
 * their listeners after nulling every field. unbind can succeed once; a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;

public class SotTopicSearchActivity_ViewBinding implements Unbinder {
  private SotTopicSearchActivity target;

  /**
   * The cancel text view, kept only so unbind can remove its click listener.
   */
  private View view2131821040;

  /**
   * The clear-history icon, kept only so unbind can remove its click listener.
   */
  private View view2131821042;

  @UiThread
  public SotTopicSearchActivity_ViewBinding(SotTopicSearchActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SotTopicSearchActivity_ViewBinding(final SotTopicSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mHomeLinearSearch = Utils.findRequiredViewAsType(source, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
    // A required lookup: a layout without this id throws at bind time, and the message names both
    // the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    view2131821040 = view;
    // Both listeners forward the clicked view itself, so onClick can switch on its id; the
    // debouncing drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_history, "field 'mClearAllHistory' and method 'onClick'");
    target.mClearAllHistory = Utils.castView(view, R.id.clear_all_history, "field 'mClearAllHistory'", ImageView.class);
    view2131821042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SotTopicSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mHomeLinearSearch = null;
    target.mTvCancle = null;
    target.mClearAllHistory = null;
    target.mFluidLayoutHistory = null;
    target.mFluidLayoutHot = null;
    target.rlDelete = null;

    // Removing the listeners drops their references to the activity held by the two views.
    view2131821040.setOnClickListener(null);
    view2131821040 = null;
    view2131821042.setOnClickListener(null);
    view2131821042 = null;
  }
}
