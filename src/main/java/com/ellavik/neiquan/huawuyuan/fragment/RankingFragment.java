/*
 * Shows a ranking list: when the view is created it is inflated, its XRecyclerView is bound
 * through ButterKnife, and initView reads "type" and "number" from the arguments and posts them as
 * a JSON body through VolleyUtil. A reply with code "0" and a non-null response list goes to
 * settingItem, which hides the list when it is empty or shows it with a new RankingAdapter.
 * Pull-to-refresh and load-more are switched off, so the list changes only through the request
 * sent each time the view is created.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.RankingAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingFragment extends BaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Context context;
    private View view;
    private LinearLayoutManager layoutManager;
    private RankingAdapter rankingAdapter;
    /**
     * Starts empty and is replaced by the response list on each successful reply.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList=new ArrayList<>();
    /**
     * Both stay null when the fragment was created without arguments.
     */
    private String type,number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(
                R.layout.frag_ranking, container, false);
        // Binding must come before initView, because initView and the reply handler use
        // xrecyclerview.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_ranking;
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void postHead() {
        Map<String,String> m = new HashMap<>();
        m.put("type", type);
        m.put("number", number);
        Gson gson = new Gson();
        // The map is turned into JSON text and parsed back into a JSONObject, since
        // VolleyUtil.postJsonLis takes a JSONObject body.
        String data = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            // On a parse failure myJsonObject keeps whatever value it already held, and the
            // request is still sent.
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10/telephone-operator-personal/proformance/proformanceRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(result.toString(), TeamListInfo.class);
                // Any code other than "0", or a null response, leaves the list as it was.
                if (info.code.equals("0") ) {
                    if(info.response!=null)
                    {
                        responseInfoBeanList=info.response;
                        settingItem(responseInfoBeanList);
                    }
                }

            }

        });
    }

    private void settingContent() {
    }
    /**
     * Each call builds a new adapter, so any earlier items are dropped, not merged.
     */
    private void settingItem(final List<TeamListInfo.ResponseInfoBean> responseInfoBeans) {
        if(responseInfoBeans.size()==0){
            xrecyclerview.setVisibility(View.GONE);
        }else {
            if(xrecyclerview!=null){
                xrecyclerview.setVisibility(View.VISIBLE);

                rankingAdapter = new RankingAdapter(context);
                xrecyclerview.setAdapter(rankingAdapter);
                rankingAdapter.setDatas(responseInfoBeans);
            }
        }
    }
}
