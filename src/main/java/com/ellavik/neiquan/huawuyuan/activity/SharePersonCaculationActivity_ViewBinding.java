/*
 * Attaches the views of a SharePersonCaculationActivity layout to the activity's fields and sends
 * clicks on the back button to the activity's onClick, then undoes both on unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument one takes
 * any root view, looks up each id and casts it to the field's type. The binding keeps the target
 * and the clickable view so that unbind can null every field and detach the listener. unbind can
 * succeed once; a second call throws.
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

import com.ellavik.neiquan.huawuyuan.R;

public class SharePersonCaculationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * released.
   */
  private SharePersonCaculationActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the back button.
   */
  private View view2131821321;

  @UiThread
  public SharePersonCaculationActivity_ViewBinding(SharePersonCaculationActivity target) {
    // Uses the decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePersonCaculationActivity_ViewBinding(final SharePersonCaculationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, when the id is not in
    // the layout, so a missing view fails here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so
    // quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup also checks the view's type, so a layout view of another class fails at
    // bind time instead of at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'tvContent5'", TextView.class);
    target.tvContent6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'tvContent6'", TextView.class);
    target.tvContent7 = Utils.findRequiredViewAsType(source, R.id.content7, "field 'tvContent7'", TextView.class);
    target.tvContent8 = Utils.findRequiredViewAsType(source, R.id.content8, "field 'tvContent8'", TextView.class);
    target.tvContent9 = Utils.findRequiredViewAsType(source, R.id.content9, "field 'tvContent9'", TextView.class);
    target.tvContent10 = Utils.findRequiredViewAsType(source, R.id.content10, "field 'tvContent10'", TextView.class);
    target.tvContent11 = Utils.findRequiredViewAsType(source, R.id.content11, "field 'tvContent11'", TextView.class);
    target.tvContent12 = Utils.findRequiredViewAsType(source, R.id.content12, "field 'tvContent12'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePersonCaculationActivity target = this.target;
    // Reads the target before clearing it, so a second call finds null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvContent6 = null;
    target.tvContent7 = null;
    target.tvContent8 = null;
    target.tvContent9 = null;
    target.tvContent10 = null;
    target.tvContent11 = null;
    target.tvContent12 = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;

    // Detaching the listener matters because the anonymous listener holds a reference to the
    // activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
