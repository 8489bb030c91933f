/*
 * Connects FreeAudittionActivity's fields to views under a root view and wires only the back arrow
 * to onClick. The three lists and the three headings are looked up as required views of their
 * declared types. unbind clears each field, detaches the one click listener and throws on a second
 * call.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class FreeAudittionActivity_ViewBinding implements Unbinder {
  private FreeAudittionActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View view2131821321;

  @UiThread
  public FreeAudittionActivity_ViewBinding(FreeAudittionActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeAudittionActivity_ViewBinding(final FreeAudittionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Repeat taps in quick succession are ignored before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xRecyclerViewBook = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerViewBook'", XRecyclerView.class);
    target.xRecyclerViewAudio = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_audio, "field 'xRecyclerViewAudio'", XRecyclerView.class);
    target.xRecyclerViewHuas = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_huas, "field 'xRecyclerViewHuas'", XRecyclerView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tv_mucis = Utils.findRequiredViewAsType(source, R.id.tv_mucis, "field 'tv_mucis'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAudittionActivity target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xRecyclerViewBook = null;
    target.xRecyclerViewAudio = null;
    target.xRecyclerViewHuas = null;
    target.tvSale = null;
    target.tv_mucis = null;
    target.tvTopic = null;

    // Detaching the listener stops the back arrow view from holding the activity through the
    // anonymous listener.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
