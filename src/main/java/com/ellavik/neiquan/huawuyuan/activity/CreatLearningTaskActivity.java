/*
 * Shows a server-fetched list of packages and lets the user pick some to send as a learning task
 * for one person. startIntent passes the "number" and "userid" extras, which initView reads before
 * postHead loads the list. When the reply code is "0", postHead stores the list in
 * saleListInfoList and hands it to a new adapter in settingItem. The create button gathers the ids
 * of checked items into arrayList. postCreat then posts those ids with number, tsrId and type,
 * sets result 4 and closes. Both requests build their body the same way: a map goes through Gson
 * into the inherited myJsonObject field.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.StatementDetailsAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatLearningTaskActivity extends BaseActivity implements StatementDetailsAdapter.OnItemClickListener {
    private Context context = this;
    private StatementDetailsAdapter salePositionAdapter;
    /**
     * Replaced by the fetched response; onClick reads each item's isCheck flag from this list to
     * decide what to send.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String number;
    private String userid;
    /**
     * Raw list of the selected item ids, rebuilt on every create tap; postCreat turns it into a
     * String array.
     */
    private List arrayList = new ArrayList<>();
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;

    /**
     * The context is cast to Activity, so calling this with any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String number, String userid) {
        Intent intent = new Intent(context, CreatLearningTaskActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_learning_tasks);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // These extras are not used on this screen; postCreat sends them as "number" and "tsrId".
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        title.setText("分配学习任务");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        // postHead fetches the list in one request, so pull-to-refresh and load-more are turned
        // off and the footer shows no further loading.
        xrecyclerview.setPullRefreshEnabled(false);//是否下啦刷新
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        postHead();
    }

    @OnClick({R.id.title_back, R.id.btn_creat})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_creat:
                // The list is cleared first so ids picked on an earlier tap are not sent again.
                // For example, with three items where the first and third are checked, two ids are
                // collected and postCreat runs. With none checked, only a toast is shown.
                arrayList.clear();
                for (int i = 0; i < saleListInfoList.size(); i++) {
                    if (saleListInfoList.get(i).isCheck)
                        arrayList.add(saleListInfoList.get(i).id);
                }
                if (arrayList.size() > 0)
                    postCreat();
                else
                    ToastUtil.showCompletedToast(context, "请选择您要推送的套餐");

                break;

        }
    }

    /**
     * Item taps from the adapter registered in settingItem are ignored; selection is read from the
     * isCheck flags instead.
     */
    @Override
    public void onItemClick(int position) {

    }

    public void postHead() {
        // The loading dialog is dismissed in the success callback below.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("menuId", "1");
        // The user id comes from the stored "account" value, not from the userid extra.
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        // The Gson string is parsed into myJsonObject, the field that postJsonLis sends as the
        // request body.
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/meal/mealList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                SaleInfo saleInfo = gson.fromJson(jsonObject.toString(), SaleInfo.class);
                // Only code "0" replaces the list and fills the view; any other code leaves the
                // screen as it was.
                if (saleInfo.code.equals("0")) {
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                }
            }
        });
    }


    /**
     * An empty list hides the recycler view. Otherwise a new adapter is built on every call, given
     * the list, and this activity is set as its item listener.
     */
    private void settingItem(List<SaleListInfo> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new StatementDetailsAdapter(context, "0");
                xrecyclerview.setAdapter(salePositionAdapter);
                salePositionAdapter.setDatas(list);
                salePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    public void postCreat() {
        Map<String, Object> map = new HashMap<>();
        // Gson writes the String array as a JSON array, so the picked ids "a" and "b" become
        // "mealId":["a","b"].
        map.put("mealId", (String[]) arrayList.toArray(new String[arrayList.size()]));
        map.put("number", number);
        map.put("tsrId", userid);
        // The type comes from the stored "commpanyType" value.
        map.put("type", MyApplication.spUtil.get("commpanyType"));

        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/studySchedule/addStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(jsonObject.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "推送成功");
                    // Result code 4 tells the calling screen the task was created before this
                    // screen closes.
                    setResult(4);
                    finish();
                }
            }
        });
    }

}
