/*
 * Connects the AI practice screen's views to a StartPracticingAiActivity through ButterKnife. Each
 * required id is looked up under a root view, cast to the field's type and stored in the activity,
 * and seven clickable views get a listener that calls the activity's onClick. The single-argument
 * constructor roots the search at the window's decor view, and the two-argument one does the work.
 * The clickable views are kept in private fields because unbind still needs them after it has
 * nulled the activity's fields, and unbind may run only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ellavik.neiquan.huawuyuan.R;

public class StartPracticingAiActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  private StartPracticingAiActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners. That includes rl_bowen, which
   * has no field on the activity.
   */
  private View view7f0804ba;

  private View view7f0804bc;

  private View view7f0804c4;

  private View view7f080426;

  private View view7f080480;

  private View view7f0802f3;

  private View view7f0802f6;

  @UiThread
  public StartPracticingAiActivity_ViewBinding(StartPracticingAiActivity target) {
    // If this runs before setContentView, the required ids are missing and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPracticingAiActivity_ViewBinding(final StartPracticingAiActivity target, View source) {
    this.target = target;

    View view;
    // If voicLine is missing, the exception message names this field and method. castView fails if
    // the view is not a VoiceLineView.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voiceLineView' and method 'onClick'");
    target.voiceLineView = Utils.castView(view, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    view7f0804ba = view;
    // All seven listeners call the same target.onClick, which must switch on the clicked view's
    // id. Debouncing drops rapid repeat taps.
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
    // Display-only views are looked up and cast in one step and get no listener.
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
    // tvTime comes from the id tv_pb1, not from an id with a matching name.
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
    // Unlike StartPracticingActivity's binding, tbTime here is a plain ProgressBar read from
    // progressBar_new, so the activity's field must accept that type.
    target.tbTime = Utils.findRequiredViewAsType(source, R.id.progressBar_new, "field 'tbTime'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.src_tv, "field 'scrollView'", ScrollView.class);
    // This view is clickable only, and the held reference is what lets unbind reach it.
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
    StartPracticingAiActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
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

    // Clearing the listeners stops the views from keeping the captured target alive.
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
