/*
 * Help screen with a fixed title "帮助", the back arrow hidden, and four entries that each open
 * another screen. Views and clicks are bound by ButterKnife, so every entry reaches onClick
 * through the generated binding. The choice of screen and its arguments depends only on which
 * entry was tapped.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ConstactUsActivity;
import com.ellavik.neiquan.huawuyuan.activity.FeedBackActivity;
import com.ellavik.neiquan.huawuyuan.activity.HtmlActivity;

public class HelpFragment extends Fragment {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.help_aboutus)
    TextView aboutus;
    @BindView(R.id.help_help)
    TextView help;
    @BindView(R.id.help_contactus)
    TextView contactus;
    @BindView(R.id.help_feedback)
    TextView feedback;
    private View view;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_help, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // Set after binding, because title and back are only assigned by ButterKnife.bind in
        // onCreateView.
        title.setText("帮助");
        back.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.help_aboutus, R.id.help_help, R.id.help_contactus, R.id.help_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_aboutus://关于我们
                // The about and help entries share HtmlActivity and differ by the code passed ("2"
                // or "1") and by the page title.
                HtmlActivity.startIntent(context, "2", "关于我们");

                break;
            case R.id.help_help://使用帮助
                HtmlActivity.startIntent(context, "1", "使用帮助");

                break;
            case R.id.help_contactus://联系我们
                ConstactUsActivity.startIntent(context);

                break;
            case R.id.help_feedback://意见反馈
                // Feedback is opened with the code "0" and two empty strings as its other
                // arguments.
                FeedBackActivity.startIntent(context,"0","","");
                break;
        }
    }
}
