/*
 * Connects one recruitment list row's views to the fields of RecruitmentHomeAdapter.ViewHolder and
 * clears them again. The constructor finds eleven views by id inside the row's root view: ten
 * TextViews and one ImageView. It assigns each one to the holder field of the same name. unbind()
 * drops the holder reference and nulls every field, and it may run only once per binding.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class RecruitmentHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind() sets it to null, which is how a second unbind() call
   * is detected.
   */
  private RecruitmentHomeAdapter.ViewHolder target;

  @UiThread
  public RecruitmentHomeAdapter$ViewHolder_ViewBinding(RecruitmentHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the inflated row for the id and casts the result to the given class;
    // the quoted field name is used only in the exception ButterKnife throws when the id is
    // missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_comapany_num, "field 'tvCompanyNum'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_workExperience, "field 'tvWorkExperience'", TextView.class);
    target.tvSchoolCertificate = Utils.findRequiredViewAsType(source, R.id.tv_schoolCertificate, "field 'tvSchoolCertificate'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_dtCreat, "field 'tvCreatTime'", TextView.class);
    target.ivStopZhaoMu = Utils.findRequiredViewAsType(source, R.id.iv_stop_zhaomu, "field 'ivStopZhaoMu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the shared field can be cleared before the holder's
    // own fields are nulled.
    RecruitmentHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the holder once the binding ends.
    target.tvName = null;
    target.tvPrice = null;
    target.tvCompany = null;
    target.tvCompanyType = null;
    target.tvCompanyNum = null;
    target.tvPersonNum = null;
    target.tvAddress = null;
    target.tvWorkExperience = null;
    target.tvSchoolCertificate = null;
    target.tvCreatTime = null;
    target.ivStopZhaoMu = null;
  }
}
