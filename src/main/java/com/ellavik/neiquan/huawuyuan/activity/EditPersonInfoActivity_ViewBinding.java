/*
 * Binds the edit-profile layout's views to fields of EditPersonInfoActivity and sends clicks on
 * fourteen of them to the activity's single onClick(View). The constructor looks up each view
 * under the given root, stores it in the activity and, for clickable ones, attaches a debouncing
 * listener while keeping the view in a private field here. unbind() then reverses both: it nulls
 * the activity's view fields and detaches every listener it attached. The constructor must run
 * after the layout is inflated, and unbind() may be called only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Every listener here forwards to the same target.onClick(View), so the activity must tell the
 * views apart by their ids.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is what makes a second unbind() call fail.
   */
  private EditPersonInfoActivity target;

  /**
   * This and the following View fields each keep one clicked view, so unbind() can remove the
   * listener it attached, even for views the activity holds no field for.
   */
  private View view2131821321;

  private View view2131821021;

  private View view2131820877;

  private View view2131820894;

  private View view2131820892;

  private View view2131820883;

  private View view2131820881;

  private View view2131820897;

  private View view2131820899;

  private View view2131820907;

  private View view2131820886;

  private View view2131820905;

  private View view2131820889;

  private View view2131820906;

  /**
   * Binds against the window's decor view, so the activity must already have called
   * setContentView, or every required lookup fails.
   */
  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view root works as the source, as long as it contains all the ids below; the activity is
   * final so the anonymous listeners can capture it.
   */
  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error; castView then checks the view's class.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a listener but is never written into the activity, so the activity can react
    // to its clicks but has no reference to it.
    view = Utils.findRequiredView(source, R.id.sp_sex, "field 'sp_sex' and method 'onClick'");
    view2131820877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_blood, "field 'sp_blood' and method 'onClick'");
    target.sp_blood = Utils.castView(view, R.id.sp_blood, "field 'sp_blood'", RelativeLayout.class);
    view2131820894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_constellaton, "field 'sp_constellaton' and method 'onClick'");
    target.sp_constellaton = Utils.castView(view, R.id.sp_constellaton, "field 'sp_constellaton'", RelativeLayout.class);
    view2131820892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_tie, "field 'sp_tie' and method 'onClick'");
    target.sp_tie = Utils.castView(view, R.id.sp_tie, "field 'sp_tie'", RelativeLayout.class);
    view2131820883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_official, "field 'sp_official' and method 'onClick'");
    target.sp_official = Utils.castView(view, R.id.sp_official, "field 'sp_official'", RelativeLayout.class);
    view2131820881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views fetched with findRequiredViewAsType get no listener here and are only cleared in
    // unbind().
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    view2131820897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_industry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'et_industry'", EditText.class);
    target.et_induceinfo = Utils.findRequiredViewAsType(source, R.id.et_induceinfo, "field 'et_induceinfo'", EditText.class);
    target.et_mouthMent = Utils.findRequiredViewAsType(source, R.id.et_mouthMent, "field 'et_mouthMent'", EditText.class);
    target.et_mouthAccept = Utils.findRequiredViewAsType(source, R.id.et_mouthAccept, "field 'et_mouthAccept'", EditText.class);
    // The field name differs in style from the id here; the text in quotes reports the field name,
    // not the id.
    view = Utils.findRequiredView(source, R.id.sp_industry, "field 'spIndustry' and method 'onClick'");
    target.spIndustry = Utils.castView(view, R.id.sp_industry, "field 'spIndustry'", RelativeLayout.class);
    view2131820899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'et_pin'", EditText.class);
    target.tv_maincity = Utils.findRequiredViewAsType(source, R.id.tv_maincity, "field 'tv_maincity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131820907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMaindata = Utils.findRequiredViewAsType(source, R.id.et_maindata, "field 'etMaindata'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_maincity, "field 'rlMaincity' and method 'onClick'");
    target.rlMaincity = Utils.castView(view, R.id.rl_maincity, "field 'rlMaincity'", RelativeLayout.class);
    view2131820886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", TextView.class);
    target.tvTie = Utils.findRequiredViewAsType(source, R.id.tv_tie, "field 'tvTie'", TextView.class);
    // The check image is both stored and clickable, so onClick sees its id when it is tapped.
    view = Utils.findRequiredView(source, R.id.edit_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.edit_check, "field 'ivCheck'", ImageView.class);
    view2131820905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConstellaton = Utils.findRequiredViewAsType(source, R.id.tv_constellaton, "field 'tvConstellaton'", TextView.class);
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // Bound to the sp_product id, but the field is named rlMainProduct.
    view = Utils.findRequiredView(source, R.id.sp_product, "field 'rlMainProduct' and method 'onClick'");
    target.rlMainProduct = Utils.castView(view, R.id.sp_product, "field 'rlMainProduct'", RelativeLayout.class);
    view2131820889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id spelling tv_mainproduic must match the layout exactly, or this lookup throws.
    target.tvMainproduct = Utils.findRequiredViewAsType(source, R.id.tv_mainproduic, "field 'tvMainproduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131820906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two views are only stored, with no listener.
    target.mFluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'mFluidLayoutHistory'", FlowTagLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  /**
   * Clears the fields first and the listeners second; both steps go through local copies so this
   * binding ends with no reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields that may
    // belong to a rebound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no views from the old layout.
    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.sp_blood = null;
    target.sp_constellaton = null;
    target.sp_tie = null;
    target.sp_official = null;
    target.et_company = null;
    target.et_address = null;
    target.et_industry = null;
    target.et_induceinfo = null;
    target.et_mouthMent = null;
    target.et_mouthAccept = null;
    target.spIndustry = null;
    target.et_pin = null;
    target.tv_maincity = null;
    target.tvXieyi = null;
    target.etMaindata = null;
    target.rlMaincity = null;
    target.tvSex = null;
    target.tvOfficial = null;
    target.tvTie = null;
    target.ivCheck = null;
    target.tvConstellaton = null;
    target.tvBlood = null;
    target.tvIndustry = null;
    target.etAge = null;
    target.rlMainProduct = null;
    target.tvMainproduct = null;
    target.tvAgree = null;
    target.mFluidLayoutHistory = null;
    target.popLinear = null;

    // Each anonymous listener captures the activity, so detaching it removes the last path from
    // these views back to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131820877.setOnClickListener(null);
    view2131820877 = null;
    view2131820894.setOnClickListener(null);
    view2131820894 = null;
    view2131820892.setOnClickListener(null);
    view2131820892 = null;
    view2131820883.setOnClickListener(null);
    view2131820883 = null;
    view2131820881.setOnClickListener(null);
    view2131820881 = null;
    view2131820897.setOnClickListener(null);
    view2131820897 = null;
    view2131820899.setOnClickListener(null);
    view2131820899 = null;
    view2131820907.setOnClickListener(null);
    view2131820907 = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
    view2131820889.setOnClickListener(null);
    view2131820889 = null;
    view2131820906.setOnClickListener(null);
    view2131820906 = null;
  }
}
