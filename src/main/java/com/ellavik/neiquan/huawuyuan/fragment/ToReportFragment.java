/*
 * Offers a start control that asks the server to generate a report and opens the report screen
 * with the returned url, but only once the tracked templates are marked done. onCreateView
 * inflates and binds the views, then setting reads the selected template list and the report id
 * from the arguments. The click handler checks MyApplication.templetDone, a map shared through the
 * application class, against the data ids of saleItemInfos in order. netToReport posts the report
 * id and, on success, empties that shared map before starting TempletReportActivity.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.TempletReportActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

public class ToReportFragment extends Fragment {

    private View view;
    private Context context;

    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.start)
    TextView start;

    /**
     * Read from the "report_id" argument. It is sent as questionlogId and passed to the report
     * screen, and stays null when no arguments were given.
     */
    private String reportId;

    private ArrayList<SaleItemInfo> saleItemInfos;

    /**
     * When templetDone is empty the loop never runs. canEnd then stays false on a first click and
     * keeps the previous click's result on later ones.
     */
    private boolean canEnd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_act_toreport, container, false);

        ButterKnife.bind(this, view);

        setting();
        return view;
    }

    private void setting() {
        // Without arguments, both saleItemInfos and reportId stay null.
        if (getArguments() != null) {
            saleItemInfos = getArguments().getParcelableArrayList("templet_selected_list");
            reportId = getArguments().getString("report_id");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                LogUtil.i("donedonedone   size  " + MyApplication.templetDone.size());
                // For each index, the data id of entry i in saleItemInfos is looked up in
                // templetDone, and a value of "0" stops the loop with canEnd false. For example,
                // with values "1", "0", "1" the loop sets canEnd true at i=0, then finds "0" at
                // i=1 and breaks, so the toast is shown.
                for (int i = 0; i < MyApplication.templetDone.size(); i++) {
                    LogUtil.i("donedonedone   "+i+"   "+MyApplication.templetDone.get(saleItemInfos.get(i).getDataId()));
                    if ("0".equals(MyApplication.templetDone.get(saleItemInfos.get(i).getDataId()))) {
                        canEnd = false;
                        LogUtil.i("donedonedone   "+i);
                        break;
                    }
                    canEnd = true;
                }
                if (canEnd) {
                    LogUtil.i("donedonedone   can");
                    netToReport();
                } else {
                    LogUtil.i("donedonedone   over");
                    ToastUtil.showMust(context, "还有未完成的模板，提交后才能生成报告");
                }
                break;
        }
    }

    private void netToReport() {
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/question/generate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                LogUtil.i("baseInfo url " + baseInfo.getUrl());
                // The shared done map is emptied before the report screen opens, so the next check
                // starts with no entries.
                MyApplication.templetDone.clear();
                TempletReportActivity.startIntent(context, reportId, baseInfo.getUrl());
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The post body carries the report id under the key questionlogId.
                return VolleyUtil.PostValues.put("questionlogId", reportId);
            }
        });
    }

}
