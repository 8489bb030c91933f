/*
 * Lists the current user's topic messages in a paged XRecyclerView, fetched by posting JSON to the
 * topic_message endpoint. currentpage tracks the page last requested: pull-to-refresh resets it to
 * 1 and replaces the list, while load-more advances it and appends. Tapping an item opens a detail
 * screen chosen by the message status. A view click inside an item deletes that message, after
 * which the list refreshes. Each request builds its body in the shared myJsonObject field before
 * posting.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ellavik.neiquan.huawuyuan.adapter.TopicMessageAdapter;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener, TopicMessageAdapter.OnItemClickListener, TopicMessageAdapter.OnItemViewClickListener {
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Page number of the latest request; postHead's callback reads it to choose between clearing
     * and appending, so it must be set before postHead is called.
     */
    private int currentpage = 1;
    private TopicMessageAdapter adapter;
    /**
     * Backing data handed to the adapter; the positions in the item callbacks index into it.
     */
    private List<TopicInfo.ListInfo> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_messageactivity);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    protected void initView() {
        super.initView();
        title.setText("消息");
        // First load, with currentpage already at 1 so the reply replaces the list.
        postHead("1");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);

        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);

        adapter = new TopicMessageAdapter(context, this);
        adapter.setOnItemClickListener(this);
        xrecyclerview.setAdapter(adapter);

    }

    @OnClick(R.id.title_back)
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }

    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends userId from the stored account, pageNum and a fixed page size of 10. The map is turned
     * into JSON text with Gson, then parsed back into a JSONObject for the request.
     */
    public void postHead(String pagenum) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", pagenum);
        params.put("pageSize", "10");
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/second_topic/topic_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Both loading indicators are stopped on every reply, whether the request was a
                // refresh or a load-more.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                TopicInfo info = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    // Page 1 means a refresh, so earlier items are dropped; later pages are
                    // appended. For example, after two pages of 10, loading page 3 gives 30 items.
                    if (currentpage == 1) {
                        list.clear();
                    }
                    list.addAll(info.response.list);
                    adapter.setDatas(list);
                    adapter.notifyDataSetChanged();

                    // When the server reports no next page, load-more is switched off until
                    // onRefresh turns it back on.
                    if (!info.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }

                } else if (currentpage > 1) {
                    currentpage--;
                }

            }

        });


    }

    /**
     * Re-enables load-more before resetting to page 1, which undoes the switch-off made when the
     * last page was reached.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postHead(currentpage + "");
    }

    /**
     * Increments first, so postHead receives the new page number; the failure branch in postHead
     * undoes this.
     */
    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(currentpage + "");

    }

    /**
     * status picks the screen: 0, 1 and 2 open HotDetailsActivity, 3 and 4 open
     * HotCommentDetailAtivity, both with the item's user_two value. Any other status does nothing.
     */
    @Override
    public void onItemClick(int position) {
        //获取状态
        String status = list.get(position).status;
        String user_two = list.get(position).user_two;
        if (status.equals("0")) {
            HotDetailsActivity.startIntent(context,user_two);

        } else if (status.equals("1")) {
            HotDetailsActivity.startIntent(context,user_two);

        } else if (status.equals("2")) {
            HotDetailsActivity.startIntent(context,user_two);

        } else if (status.equals("3")) {
            HotCommentDetailAtivity.startIntent(context,user_two);

        } else if (status.equals("4")) {
            HotCommentDetailAtivity.startIntent(context,user_two);

        }


    }

    /**
     * Any sub-view click in an item deletes that item's message by id, whatever subPosition is.
     */
    @Override
    public void onViewClick(int position, int subPosition) {
        deleteMessage(list.get(position).id);

    }


    /**
     * Posts the message id to the delete endpoint; the reply is parsed as a TopicInfo only to read
     * its code.
     */
    public void deleteMessage(String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("messageId", messageId);
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/second_topic/delete_topic_message.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo info = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    // After a delete succeeds, the list reloads from page 1.
                    onRefresh();

                }

            }


        });
    }

    /**
     * Requests page 1 of a topic's details with the given comment status, sent under the key
     * commetStatus; the success branch does nothing with the reply.
     */
    public void Date(String topicId,String commentStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("topicId", topicId);
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("commetStatus", commentStatus);


        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/second_topic/topic_info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TopicInfo info = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (info.code.equals("0")) {

                }


            }


        });
    }
}
