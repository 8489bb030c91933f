/*
 * The profile tab. Once the view exists, it sets the bar title, hides the back button, makes this
 * fragment the click listener of every row in ROWS, and fills the avatar, nickname and signature
 * from values stored in MyApplication.spUtil. onResume fills them again. onClick turns the tapped
 * row's id into an activity start, or, for two rows, into a call on the hosting MainActivity. The
 * context kept in initView is the one used for the starts and for the image load.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ChangePswActivity;
import com.ellavik.neiquan.huawuyuan.activity.HtmlWorkLogActivity;
import com.ellavik.neiquan.huawuyuan.activity.LearningPortfolioActivity;
import com.ellavik.neiquan.huawuyuan.activity.MainActivity;
import com.ellavik.neiquan.huawuyuan.activity.ManageActivity;
import com.ellavik.neiquan.huawuyuan.activity.MyRecruitmentListActivity;
import com.ellavik.neiquan.huawuyuan.activity.NewWorkLogHistoryActivity;
import com.ellavik.neiquan.huawuyuan.activity.PersonInfoActivity;
import com.ellavik.neiquan.huawuyuan.activity.ReportCenterActivity;
import com.ellavik.neiquan.huawuyuan.activity.SaleActivity;
import com.ellavik.neiquan.huawuyuan.activity.SelfAssessmentActivity;
import com.ellavik.neiquan.huawuyuan.activity.SettingActivity;
import com.ellavik.neiquan.huawuyuan.activity.TimeMangerActivity;
import com.ellavik.neiquan.huawuyuan.activity.TracerToolsActivity;
import com.ellavik.neiquan.huawuyuan.activity.UserInfoActivity;
import com.ellavik.neiquan.huawuyuan.activity.WordsPracticeActivity;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

/**
 * "我的"标签页:头像、昵称、签名(点击修改)，以及个人资料、学习档案、团队管理、设置等入口。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Every id here must exist in me_frag_mine: onViewCreated calls setOnClickListener on the
     * result of findViewById, and a missing id gives null there. Each id also has a case in
     * onClick, so a row added here without a case does nothing when tapped.
     */
    private static final int[] ROWS = {R.id.mine_linear_user, R.id.mine_personinfo, R.id.mine_portfolio,
            R.id.mine_meal, R.id.mine_sale, R.id.mine_manage,
            R.id.mine_selfassessment, R.id.mine_team, R.id.mine_wordspractice, R.id.mine_tracertools,
            R.id.mine_timemanger, R.id.mine_worklog, R.id.mine_statistics, R.id.mine_report,
            R.id.mine_recruitment, R.id.mine_changepsw, R.id.mine_setting};

    private Context context;
    private ImageView avatar;
    private TextView nickname;
    private TextView sign;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frag_mine;
    }

    @Override
    protected void initView() {
        // context stays null until initView runs, and showUser and onClick pass it on, so both
        // need initView to have been called first.
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title_title)).setText("我的");
        view.findViewById(R.id.title_back).setVisibility(View.GONE);
        // The three profile views are kept in fields so that onResume can refresh them without
        // looking them up again.
        avatar = (ImageView) view.findViewById(R.id.mine_avatar);
        nickname = (TextView) view.findViewById(R.id.mine_nickname);
        sign = (TextView) view.findViewById(R.id.mine_sign);
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this);
        }
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the profile screen changes these; show them again on the way back
        if (avatar != null) {
            // This is reached only when avatar is set, and onViewCreated sets it together with
            // nickname and sign, so showUser never gets null views here.
            showUser();
        }
    }

    /**
     * It reads nickname, usersign and headimg from spUtil on every call instead of caching them,
     * so a value stored elsewhere shows on the next call.
     */
    private void showUser() {
        nickname.setText(MyApplication.spUtil.get("nickname"));
        sign.setText(MyApplication.spUtil.get("usersign"));
        String headimg = MyApplication.spUtil.get("headimg");
        // TextUtils.isEmpty is true for both null and "", so a missing picture address falls back
        // to the bundled default avatar; any other text is passed to GlideUtil as it is.
        if (TextUtils.isEmpty(headimg)) {
            avatar.setImageResource(R.drawable.em_default_avatar);
        } else {
            GlideUtil.glideImgRound(context, headimg, avatar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_linear_user:
                UserInfoActivity.startIntent(context);
                break;
            case R.id.mine_personinfo:
                PersonInfoActivity.startIntent(context);
                break;
            case R.id.mine_portfolio:
                LearningPortfolioActivity.startIntent(context);
                break;
            // The meal and team rows switch content in the host instead of starting an activity,
            // and the cast means the fragment must be hosted in a MainActivity.
            case R.id.mine_meal:
                ((MainActivity) getActivity()).showMeal();
                break;
            case R.id.mine_sale:
                SaleActivity.startIntent(context);
                break;
            case R.id.mine_manage:
                ManageActivity.startIntent(context);
                break;
            case R.id.mine_selfassessment:
                SelfAssessmentActivity.startIntent(context);
                break;
            case R.id.mine_team:
                ((MainActivity) getActivity()).showTeam();
                break;
            case R.id.mine_wordspractice:
                // Word practice is the only start that passes a stored value: the account from
                // spUtil.
                WordsPracticeActivity.startIntent(context, MyApplication.spUtil.get("account"));
                break;
            case R.id.mine_tracertools:
                TracerToolsActivity.startIntent(context);
                break;
            case R.id.mine_timemanger:
                TimeMangerActivity.startIntent(context);
                break;
            case R.id.mine_worklog:
                NewWorkLogHistoryActivity.startIntent(context, "", "");
                break;
            case R.id.mine_statistics:
                HtmlWorkLogActivity.startIntent(context);
                break;
            case R.id.mine_report:
                ReportCenterActivity.startIntent(context);
                break;
            case R.id.mine_recruitment:
                MyRecruitmentListActivity.startIntent(context);
                break;
            case R.id.mine_changepsw:
                ChangePswActivity.startIntent(context);
                break;
            case R.id.mine_setting:
                SettingActivity.startIntent(context);
                break;
        }
    }
}
