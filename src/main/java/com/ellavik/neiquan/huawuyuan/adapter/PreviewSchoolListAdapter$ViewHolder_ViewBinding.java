/*
 * Connects a PreviewSchoolListAdapter.ViewHolder to its four text views by id when it is
 * constructed, and releases them in unbind. tvStudyName is bound to tv_schoolName and
 * tvShoolCertificate to tv_schoolCertificate, so the field names and ids do not match word for
 * word.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PreviewSchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviewSchoolListAdapter.ViewHolder target;

  @UiThread
  public PreviewSchoolListAdapter$ViewHolder_ViewBinding(PreviewSchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and it
    // names the quoted field in the error.
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tvStudyTime'", TextView.class);
    target.tvShoolCertificate = Utils.findRequiredViewAsType(source, R.id.tv_schoolCertificate, "field 'tvShoolCertificate'", TextView.class);
    target.tvStudyName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvStudyName'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewSchoolListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of running again.
    this.target = null;

    target.tvStudyTime = null;
    target.tvShoolCertificate = null;
    target.tvStudyName = null;
    target.tvProfessional = null;
  }
}
