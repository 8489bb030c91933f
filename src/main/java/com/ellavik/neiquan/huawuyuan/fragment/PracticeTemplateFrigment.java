/*
 * Lists practice templates of one type, fetched page by page from a stage list endpoint with
 * pageIndex, a page size of 10 and the type from the arguments. Each onResume reloads the page
 * held in currentpage and replaces the list, while onLoadMore appends the next page. When a
 * non-empty replace load arrives for type "1" and the stored "yindao" value is not "0", a guide
 * overlay highlights the first row. Taps open PracticeTemplateActivity for type "1" and
 * BeginSpeakingExerciseActivity for any other type.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.huawuyuan.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.huawuyuan.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTemplateFrigment extends BaseFragment implements XRecyclerView.LoadingListener, PracticeTemplateAdapter.OnItemClickListener {

    /**
     * A plain RecyclerView, so this class wires onRefresh and onLoadMore to no gesture.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;


    /**
     * Kept so the guide can reach the first laid-out row through getChildAt(0).
     */
    private LinearLayoutManager layoutManager;


    /**
     * Read from the arguments on every onResume; "1" selects the template path and the guide, and
     * any other value selects the exercise path.
     */
    private String type;
    private PracticeTemplateAdapter practiceTemplateAdapter;

    /**
     * Backing list: replaced on a replace load and appended to on load-more; onItemClick and the
     * guide index into it.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();
    private int currentpage = 1;
    /**
     * Assigned inside the posted Runnable before the guide is shown, so the highlight click that
     * removes the guide finds it set.
     */
    private Controller controller;
    private String userid;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition2;
    }

    @Override
    protected void initView() {

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires arguments carrying "type". The reload replaces the list each time the fragment
        // resumes, e.g. with currentpage 2 it requests page 2 and shows only that page.
        type = getArguments().getString("type");
        postHead(false, currentpage);
    }


    public void postHead(final boolean refresh, int pageNum) {
        // Shows a loading dialog that the success callback dismisses.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> mapJSON = new HashMap<String, String>();
        // This endpoint names the page field pageIndex.
        mapJSON.put("pageIndex", pageNum + "");
        mapJSON.put("pageSize", "10");
        mapJSON.put("type", type);
        String strJsonUpDate = new Gson().toJson(mapJSON);
        try {
            myJsonObject = new JSONObject(strJsonUpDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/aiTopic/stageList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo ondle = new Gson().fromJson(result, PracticeTemplateInfo.class);
                // Only code "0" changes the list; other codes leave it as it was, though the
                // dialog above is still dismissed.
                if (ondle.code.equals("0")) {
                    if (refresh) {//加载更多
                        currentpage = ondle.response.currentPage;
                        saleListInfoList.addAll(ondle.response.list);
                        // The append path needs practiceTemplateAdapter built by an earlier
                        // non-empty replace load.
                        practiceTemplateAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = ondle.response.currentPage;
                        // Swaps in the server's list, which later appends extend.
                        saleListInfoList = ondle.response.list;
                        settingItem(saleListInfoList);
                    }

                }
            }
        });
    }

    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfo) {
        // An empty page hides the list; otherwise a new adapter is built on every replace load.
        if (saleListInfo.size() == 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                practiceTemplateAdapter = new PracticeTemplateAdapter(getActivity(), saleListInfo, type);
                xrecyclerview.setAdapter(practiceTemplateAdapter);
                practiceTemplateAdapter.notifyDataSetChanged();
                practiceTemplateAdapter.setOnItemClickListener(this);
            
                if (type.equals("1")) {


                    // Shows the guide when "yindao" is unset or holds anything but "0"; a stored
                    // "1", for example, still shows it.
                    if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {//如果没有引导过
                            HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clicking the highlight opens the first template, the same as
                                    // tapping row 0 in onItemClick, then removes the overlay.
                                    PracticeTemplateActivity.startIntent(getActivity(), saleListInfoList.get(0).stageImg, saleListInfoList.get(0).id,
                                            saleListInfoList.get(0).title, saleListInfoList.get(0).introduction, type);
                                    controller.remove();
                                }
                            }).build();
                            // Posted so the RecyclerView has laid out its rows first; before
                            // layout there may be no child at index 0 to highlight.
                            xrecyclerview.post(new Runnable() {
                                public void run() {
                                    GuidePage page = GuidePage.newInstance()
                                            .addHighLightWithOptions(layoutManager.getChildAt(0), options).setEverywhereCancelable(false).setLayoutRes(R.layout.popup_yindao1);
                                    // The guide is built under the label "grid_view_guide" with
                                    // alwaysShow(false), and setEverywhereCancelable(false) above
                                    // keeps taps outside the highlight from closing it.
                                    controller = NewbieGuide.with(PracticeTemplateFrigment.this)
                                            .setLabel("grid_view_guide")
                                            .alwaysShow(false)
                                            .addGuidePage(page)
                                            .build();
                                    controller.show();
                                }
                            });

                        }

                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the one the server last reported, e.g. currentpage 1 asks for
        // page 2.
        postHead(true, currentpage + 1);
    }


    @Override
    public void onItemClick(int position) {

        // Type "1" opens the template screen; other types pass title, id, type and the
        // introduction (as "content") to the exercise screen.
        if (type.equals("1")) {
            PracticeTemplateActivity.startIntent(getActivity(), saleListInfoList.get(position).stageImg, saleListInfoList.get(position).id,
                    saleListInfoList.get(position).title, saleListInfoList.get(position).introduction, type);
        } else {
            Intent intent = new Intent(getActivity(), BeginSpeakingExerciseActivity.class);
            intent.putExtra("title", saleListInfoList.get(position).title);
            intent.putExtra("id", saleListInfoList.get(position).id);
            intent.putExtra("type", type);
            intent.putExtra("content", saleListInfoList.get(position).introduction);
            startActivity(intent);
        }
    }
}
