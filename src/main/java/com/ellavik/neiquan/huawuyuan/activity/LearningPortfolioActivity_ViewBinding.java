/*
 * Connects LearningPortfolioActivity's @BindView fields to its layout for ButterKnife. Only the
 * back button gets a click listener, which forwards to target.onClick; the other views are found
 * and cast to their field types. viewTitle is stored as a plain View, so it needs no cast. unbind
 * nulls every field and removes the back button's listener, and a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class LearningPortfolioActivity_ViewBinding implements Unbinder {
  private LearningPortfolioActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131821321;

  @UiThread
  public LearningPortfolioActivity_ViewBinding(LearningPortfolioActivity target) {
    // Lookups go through the activity's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningPortfolioActivity_ViewBinding(final LearningPortfolioActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing title_back id fails at once with a message naming the back field and onClick.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRnak = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRnak'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
    // findRequiredView without a type check, since the field is declared as View.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPortfolioActivity target = this.target;
    // Guards against unbinding twice. target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvRnak = null;
    target.scrollView = null;
    target.llNor = null;
    target.viewTitle = null;

    // Detaches the only listener set in the constructor, so the back button no longer references
    // the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
