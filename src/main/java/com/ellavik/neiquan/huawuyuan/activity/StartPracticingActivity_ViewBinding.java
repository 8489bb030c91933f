/*
 * Binds the practice screen's views from a root view into the fields of a StartPracticingActivity
 * with ButterKnife helpers, and sends clicks on seven of those views to the activity's one onClick
 * method. The one-argument constructor takes the window's decor view as the root and passes it to
 * the two-argument one, which does every lookup and fails at once on a missing or wrongly typed
 * view. Each clickable view is also held here so unbind can later detach its listener. unbind
 * clears both the fields and the listeners, and it works only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.MultistageProgress;

public class StartPracticingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is caught.
   */
  private StartPracticingActivity target;

  /**
   * The seven view fields below hold the clickable views only so that unbind can remove their
   * listeners after the target's own fields have been cleared.
   */
  private View view7f0804ba;

  private View view7f0804bc;

  private View view7f0804c4;

  private View view7f080426;

  private View view7f080480;

  private View view7f0802f3;

  private View view7f0802f6;

  @UiThread
  public StartPracticingActivity_ViewBinding(StartPracticingActivity target) {
    // The decor view is searched, so the activity must already have set its content view, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPracticingActivity_ViewBinding(final StartPracticingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent.
    // castView then checks that the view is a VoiceLineView.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voiceLineView' and method 'onClick'");
    target.voiceLineView = Utils.castView(view, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    view7f0804ba = view;
    // Every clickable view forwards to the same target.onClick, so that method has to tell the
    // views apart by id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onClick'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view7f0804bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only displayed are found and cast in one call and get no listener.
    target.rlJindu = Utils.findRequiredViewAsType(source, R.id.rl_jindu, "field 'rlJindu'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field and id names differ here: tvTime is the view with id tv_pb1.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pb1, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f080426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huashu, "field 'tvHuaShu' and method 'onClick'");
    target.tvHuaShu = Utils.castView(view, R.id.tv_huashu, "field 'tvHuaShu'", TextView.class);
    view7f080480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi' and method 'onClick'");
    target.tvTishi = Utils.castView(view, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTishi = Utils.findRequiredViewAsType(source, R.id.iv_tishi, "field 'ivTishi'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // tbTime must be a MultistageProgress in this layout, or the cast throws.
    target.tbTime = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'tbTime'", MultistageProgress.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.src_tv, "field 'scrollView'", ScrollView.class);
    // rl_bowen is clickable but bound to no field, so the reference kept below is the only handle
    // unbind has on it.
    view = Utils.findRequiredView(source, R.id.rl_bowen, "method 'onClick'");
    view7f0802f6 = view;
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
    StartPracticingActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceLineView = null;
    target.tvOver = null;
    target.rlJindu = null;
    target.tvContent = null;
    target.ivGif = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.back = null;
    target.tvHuaShu = null;
    target.tvTishi = null;
    target.ivTishi = null;
    target.rlTitle = null;
    target.tbTime = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding on to the activity.
    view7f0804ba.setOnClickListener(null);
    view7f0804ba = null;
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f080426.setOnClickListener(null);
    view7f080426 = null;
    view7f080480.setOnClickListener(null);
    view7f080480 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
  }
}
