/*
 * Connects a test-question screen's views to the fields of a TestQuestionActivity and sends clicks
 * on its back, top and next controls to the activity's onClick. The constructor looks up each view
 * by id: the title bar, five parallel audio rows, question and answer labels, two RecyclerViews
 * and a grade panel. It casts each view to its field type. Only the three clickable views are kept
 * in this class, so unbind can remove their listeners after it nulls every field on the activity.
 * unbind can succeed only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TestQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind. A later call sees null and throws.
   */
  private TestQuestionActivity target;

  /**
   * These three fields let unbind reach the clickable views after the activity's own references to
   * them are gone.
   */
  private View viewBack;

  private View viewBtnTop;

  private View viewBtnNext;

  @UiThread
  public TestQuestionActivity_ViewBinding(TestQuestionActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestQuestionActivity_ViewBinding(final TestQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the id. The message describes both the field and the
    // click method that rely on the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener suppresses quick repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The play icons, seek bars, time labels and audio rows each come in five ids: one without a
    // suffix and suffixes 1 to 4. Matching suffixes appear to belong to the same audio row, so a
    // new row needs an id in every one of these groups.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.testquest_play, "field 'ivPlay'", ImageView.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.testquest_play1, "field 'ivPlay1'", ImageView.class);
    target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.testquest_play2, "field 'ivPlay2'", ImageView.class);
    target.ivPlay3 = Utils.findRequiredViewAsType(source, R.id.testquest_play3, "field 'ivPlay3'", ImageView.class);
    target.ivPlay4 = Utils.findRequiredViewAsType(source, R.id.testquest_play4, "field 'ivPlay4'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar1, "field 'seekBar1'", SeekBar.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar2, "field 'seekBar2'", SeekBar.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar3, "field 'seekBar3'", SeekBar.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar4'", SeekBar.class);
    // The id is spelled testquset here and for the next button. It must match the layout exactly
    // as written.
    view = Utils.findRequiredView(source, R.id.testquset_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = Utils.castView(view, R.id.testquset_top, "field 'btnTop'", Button.class);
    viewBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.testquset_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.testquset_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTimea2 is bound to testquest_timea2, and tvTime2 below is bound to a separate
    // testquest_time2. They are two distinct views, not a duplicate.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.testquest_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.testquest_time1, "field 'tvTime1'", TextView.class);
    target.tvTimea2 = Utils.findRequiredViewAsType(source, R.id.testquest_timea2, "field 'tvTimea2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.testquest_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    // The tvTime2x labels form a second set of five time labels, separate from the tvTime set
    // above.
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.testquest_time2, "field 'tvTime2'", TextView.class);
    target.tvTime21 = Utils.findRequiredViewAsType(source, R.id.testquest_time21, "field 'tvTime21'", TextView.class);
    target.tvTime22 = Utils.findRequiredViewAsType(source, R.id.testquest_time22, "field 'tvTime22'", TextView.class);
    target.tvTime23 = Utils.findRequiredViewAsType(source, R.id.testquest_time23, "field 'tvTime23'", TextView.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.testquesition_in, "field 'tvIn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.testquesition_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.testquest_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.testquest_type, "field 'tvType'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'llAudio'", LinearLayout.class);
    target.llAudio1 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll1, "field 'llAudio1'", LinearLayout.class);
    target.llAudio2 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll2, "field 'llAudio2'", LinearLayout.class);
    target.llAudio3 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll3, "field 'llAudio3'", LinearLayout.class);
    target.llAudio4 = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'llAudio4'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xRecyclerView'", RecyclerView.class);
    // The grade panel ids testgrade_ll and testgrade_grade are the same ones the grade-result
    // binding uses. This layout therefore has to contain those ids as well.
    target.llTestGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_ll, "field 'llTestGrade'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.testgrade_grade, "field 'tvGrade'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.testquestion_type, "field 'tvTestType'", TextView.class);
    // rvRadio comes from textquestion_radio, with a textquestion prefix instead of testquest.
    // Renaming either spelling breaks the lookup.
    target.rvRadio = Utils.findRequiredViewAsType(source, R.id.textquestion_radio, "field 'rvRadio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestQuestionActivity target = this.target;
    // Prevents a double unbind, which would otherwise dereference view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivPlay = null;
    target.ivPlay1 = null;
    target.ivPlay2 = null;
    target.ivPlay3 = null;
    target.ivPlay4 = null;
    target.seekBar = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.seekBar4 = null;
    target.btnTop = null;
    target.btnNext = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvTimea2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime2 = null;
    target.tvTime21 = null;
    target.tvTime22 = null;
    target.tvTime23 = null;
    target.tvTime24 = null;
    target.tvIn = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llAudio = null;
    target.llAudio1 = null;
    target.llAudio2 = null;
    target.llAudio3 = null;
    target.llAudio4 = null;
    target.xRecyclerView = null;
    target.llTestGrade = null;
    target.tvGrade = null;
    target.tvTestType = null;
    target.rvRadio = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnTop.setOnClickListener(null);
    viewBtnTop = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
