/*
 * Start screen for one selected item: shows its title, remark and background image, plus a single
 * button whose label and action depend on the item's isCache flag. With "0" the button opens
 * ProblemActivity, and with "1" it opens ProblemResultActivity. A result with request code 1 and
 * "templet_commit_ok" flips the flag to "1" and records the item's dataId in
 * MyApplication.templetDone.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.content.Intent;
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

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.ProblemActivity;
import com.ellavik.neiquan.huawuyuan.activity.ProblemResultActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import de.greenrobot.event.EventBus;

public class ProblemStartFragment extends Fragment {


    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.background)
    ImageView background;
    private Context context;
    private View view;
    private BaseInfo baseInfo;

    private SaleItemInfo saleItemInfo;
    /**
     * "0" leads to ProblemActivity and "1" to ProblemResultActivity; any other value leaves the
     * button label as set in the layout, and clicks do nothing.
     */
    private String isCache = "";
    private String id;
    private String reportId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_act_templetstart, container, false);
        ButterKnife.bind(this, view);
        settingContent();
        return view;
    }

    private void settingContent() {
        if (getArguments() != null) {
            // The rest of settingContent and onClick use saleItemInfo, so arguments carrying
            // "templet_selected" are required.
            saleItemInfo = getArguments().getParcelable("templet_selected");
            reportId = getArguments().getString("report_id");
            isCache = saleItemInfo.getIsCache();
            id = getArguments().getString("relevanceRecordingId", "");
        }

        // Blank or whitespace-only titles and remarks are shown as empty text.
        name.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
        des.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getRemark()) ? "" : saleItemInfo.getRemark());

        GlideUtil.glideImg(context, saleItemInfo.getOnPic(), background);


        LogUtil.i("iscacheiscache   " + saleItemInfo.getIsCache());
        // Both checks read the same value here, because isCache was just copied from the item.
        if ("0".equals(isCache)) {
            start.setText("开始分析");
        } else if ("1".equals(saleItemInfo.getIsCache())) {
            start.setText("查看结果");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(context);
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:

                if ("0".equals(isCache)) {
                    ProblemActivity.startIntent(context, saleItemInfo.getDataId(), reportId, saleItemInfo.getTitle(), 1, getArguments().getString("relevanceRecordingId", ""));
                } else if ("1".equals(isCache)) {
                    ProblemResultActivity.startIntent(context, saleItemInfo.getDataId(), reportId, saleItemInfo.getTitle(), getArguments().getString("relevanceRecordingId", ""));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A result with no Intent data leaves the state unchanged.
            if (data == null)
                return;
            String commitResult = data.getStringExtra("result");
            if ("templet_commit_ok".equals(commitResult)) {

                // Puts the screen in the same state as an item loaded with isCache "1", so a later
                // click opens the result screen; the application-wide templetDone map keeps the
                // flag under the item's dataId.
                start.setText("查看结果");
                isCache = "1";
                MyApplication.templetDone.put(saleItemInfo.getDataId(), "1");
            }

        }
    }

}
