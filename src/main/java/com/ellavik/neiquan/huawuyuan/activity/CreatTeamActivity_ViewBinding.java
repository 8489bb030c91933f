/*
 * Looks up the views of a CreatTeamActivity by resource id under a root view and stores them in
 * the activity's fields. Clicks on five of them (back, btnCreat, rlPhoneCode, rlJob, rlBirthday)
 * go to the activity's single onClick(View), so that method has to branch on the view it receives.
 * The constructor does all the wiring in one pass and keeps each clickable view in a private field
 * of the binding. unbind() later reverses this by nulling the activity's fields and detaching
 * those listeners, and both methods are meant for the UI thread.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class CreatTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private CreatTeamActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners, separately from the
   * activity's own references to the same views.
   */
  private View view2131296340;

  private View view2131296262;

  private View view2131296407;

  private View viewSource;

  private View viewSource1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will throw.
   */
  @UiThread
  public CreatTeamActivity_ViewBinding(CreatTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing under source, or the view is not of the
   * expected class, ButterKnife's Utils throws an IllegalStateException naming the field from the
   * quoted description, and binding stops partway.
   */
  @UiThread
  public CreatTeamActivity_ViewBinding(final CreatTeamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, and saved in
    // a binding field before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131296340 = view;
    // The debouncing listener holds back further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // complete is only looked up as a TextView and gets no listener, so taps on it never reach
    // onClick.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'complete'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tvTeamName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_commpanyname, "field 'tvCompanyName'", TextView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname, "field 'tvMyname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhoneCode'", TextView.class);
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_teamname, "field 'etTeamName'", EditText.class);
    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_commpanyname, "field 'etCommpanyName'", EditText.class);
    target.etMyName = Utils.findRequiredViewAsType(source, R.id.et_myname, "field 'etMyName'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhoneCode'", EditText.class);
    target.tvCreatTeam = Utils.findRequiredViewAsType(source, R.id.tv_creatteam, "field 'tvCreatTeam'", TextView.class);
    target.llXieYi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieYi'", LinearLayout.class);
    // Shares the same onClick as back, so the activity must tell the two apart by v's id.
    view = Utils.findRequiredView(source, R.id.btn_oncecreat, "field 'btnCreat' and method 'onClick'");
    target.btnCreat = Utils.castView(view, R.id.btn_oncecreat, "field 'btnCreat'", Button.class);
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_phonecode, "field 'rlPhoneCode' and method 'onClick'");
    target.rlPhoneCode = Utils.castView(view, R.id.sp_phonecode, "field 'rlPhoneCode'", RelativeLayout.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_job, "field 'rlJob' and method 'onClick'");
    target.rlJob = Utils.castView(view, R.id.sp_job, "field 'rlJob'", RelativeLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // jobRl is bound separately from rlJob (sp_job), and only rlJob receives clicks.
    target.jobRl = Utils.findRequiredViewAsType(source, R.id.job_rl, "field 'jobRl'", RelativeLayout.class);
    target.ivPhoneCode = Utils.findRequiredViewAsType(source, R.id.iv_phonecode, "field 'ivPhoneCode'", ImageView.class);
    target.ivJob = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'ivJob'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are plain lookups with no click handling.
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlName'", RelativeLayout.class);
    target.tvBirthdayTiele = Utils.findRequiredViewAsType(source, R.id.tv_birthday_title, "field 'tvBirthdayTiele'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first makes a repeated call fail with the
    // exception below instead of touching fields that are already null.
    CreatTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, and the views can be released
    // while the activity object lives on.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.tvTeamName = null;
    target.tvCompanyName = null;
    target.tvMyname = null;
    target.tvJob = null;
    target.tvPhoneCode = null;
    target.etTeamName = null;
    target.etCommpanyName = null;
    target.etMyName = null;
    target.etJob = null;
    target.etPhoneCode = null;
    target.tvCreatTeam = null;
    target.llXieYi = null;
    target.btnCreat = null;
    target.rlPhoneCode = null;
    target.rlJob = null;
    target.jobRl = null;
    target.ivPhoneCode = null;
    target.ivJob = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.rlName = null;
    target.tvBirthdayTiele = null;
    target.rlCode = null;
    target.etCode = null;
    target.etContent = null;
    target.rlContent = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the activity reachable. All five fields are non-null here, because the constructor
    // either set every one of them or threw.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
