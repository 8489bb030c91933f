/*
 * Looks up the publish-topic screen's views by id under a root view, stores them in the activity's
 * fields, and sends clicks on the back and complete views to the activity's onClick. The
 * one-argument constructor hands off to the two-argument one, using the window's decor view as the
 * root. unbind undoes this: it clears the activity's fields and detaches both click listeners. A
 * second unbind call throws because target is already null.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.FlowTagLayout;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PublishTopicActivity target;

  /**
   * The view reference is kept here so unbind can still remove its listener after target.back has
   * been cleared.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description instead of returning null when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.title_complete, "field 'mTvComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    // The tagView id is cast to AutoPollRecyclerView, the type passed here, whatever the field
    // name suggests.
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagContainerLayout'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    // Checked before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTvComplete = null;
    target.recyclerview = null;
    target.et_title = null;
    target.et_content = null;
    target.mFluidLayoutHistory = null;
    target.tagContainerLayout = null;

    // Listeners are removed through the saved references, because the matching target fields were
    // nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
  }
}
