/*
 * Looks up each of the activity's bound view fields by id in a root view and casts it to the
 * field's type. It routes clicks on the back and head-image views to the activity's onClick
 * through debouncing listeners. unbind undoes this: it nulls every field, removes both listeners,
 * and throws if it is called a second time.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class HotCommentDetailAtivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HotCommentDetailAtivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131821321;

  private View view2131820917;

  @UiThread
  public HotCommentDetailAtivity_ViewBinding(HotCommentDetailAtivity target) {
    // Binds against the window's decor view, so the content view must already be set; onCreate
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCommentDetailAtivity_ViewBinding(final HotCommentDetailAtivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that this view serves.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Rapid repeated clicks are filtered before they are forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.title_iv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'title_iv'", ImageView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    view2131820917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_replycount, "field 'tvReplyCount'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.hotdet_comment_et, "field 'etComment'", EditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentDetailAtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws instead of running the cleanup again.
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_iv = null;
    target.xrecyclerview = null;
    target.tv_username = null;
    target.iv_user_head = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tvReplyCount = null;
    target.etComment = null;
    target.popLinear = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131820917.setOnClickListener(null);
    view2131820917 = null;
  }
}
