/*
 * Shows a table of people for one level and number. It reads "type" and "number" from the fragment
 * arguments and posts them, with the stored account and "commpanyType", to a study-schedule
 * endpoint. It then fills the header cells and the row list from the reply. The header views are
 * collected into textViewList in column order, so the i-th title in the reply lands on the i-th
 * cell. Rows go to a CounsellorAdapter, and tapping a row opens PersonTrainingDetailsActivity for
 * that entry of list. The request runs once per view creation, from initView.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.huawuyuan.adapter.CounsellorAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *      顾问
 */

public class CounsellorFragment extends BaseFragment implements CounsellorAdapter.OnItemClickListener {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_name)
    TextView tvName;
    private View view;
    private Context context;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private String type;
    /**
     * Header cells in column order, with tvName first and then tvTitle1 to tvTitle6. postHead
     * fills them by index from the reply's title list.
     */
    List<TextView> textViewList = new ArrayList<>();
    private String number;
    private CounsellorAdapter counsellorAdapter;
    /**
     * Rows of the latest successful reply. The whole list is replaced on each reply, and
     * onItemClick reads from it, so adapter positions index into this list.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_counsellor;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(getLayoutResource(), container, false);
        // Binding must happen before initView, because initView reads the bound views into
        // textViewList and configures xrecyclerview.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Without arguments, type and number stay null and are sent that way to postHead.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // postHead call below.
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
        // Gson leaves out map entries whose value is null when serializing, so a null type or
        // number drops that key from the body rather than sending null.
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("level", type);
        params.put("number", number);
        params.put("type", MyApplication.spUtil.get("commpanyType"));
        // The map is turned into JSON text and parsed back into the inherited myJsonObject,
        // because the post helper takes a JSONObject.
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1/telephone-operator-personal/studySchedule/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                // The reply is used only when code is "0" and response is present; otherwise every
                // view keeps its layout state.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        list = info.response.message;
                        stringList = info.response.title;
                        if (stringList != null) {
                            for (int i = 0; i < stringList.size(); i++) {
                                // Empty titles are skipped, and that cell keeps whatever
                                // visibility the layout gave it. For example, titles ["Name", "",
                                // "Score"] set and show tvName and tvTitle2 and leave tvTitle1
                                // untouched.
                                if (!TextUtils.isEmpty(stringList.get(i))) {
                                    textViewList.get(i).setText(stringList.get(i));
                                    textViewList.get(i).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (list != null) {
                            settingItem(list);
                        }
                    }
                }
            }
        });


    }

    private void settingContent() {


    }

    /**
     * An empty list hides the recycler. A non-empty one gets a new adapter on every call, loaded
     * through refresh and setDatas, with this fragment as the click listener.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview == null)
                return;
            xrecyclerview.setVisibility(View.VISIBLE);
            counsellorAdapter = new CounsellorAdapter(context);
            xrecyclerview.setAdapter(counsellorAdapter);
            counsellorAdapter.refresh(list);
            counsellorAdapter.setDatas(list);
            counsellorAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int i) {
        // i is the adapter position into list. The row's userId, name, headpic and level are
        // passed to the details screen together with this fragment's number.
        PersonTrainingDetailsActivity.startIntent(context, number, list.get(i).userId, list.get(i).name, list.get(i).headpic, list.get(i).level);
    }


}
