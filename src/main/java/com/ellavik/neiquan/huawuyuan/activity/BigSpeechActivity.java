/*
 * Lists recordings of type 4 page by page in a pull-to-refresh list and opens a detail screen for
 * a tapped item. onCreate binds views, initView sets the title and attaches this activity as the
 * list's loading listener, and settingContent requests page 1. netBigSpeech posts the page
 * request. On success it either replaces the list and builds a new adapter or appends to the list
 * and refreshes the adapter, then stores the server's current page and turns off load-more when
 * there is no next page. onRefresh and onLoadMore both go through netBigSpeech and share
 * currentpage and saleItemInfos.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

public class BigSpeechActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    private Context            context = this;
    private SaleAdapter saleAdapter;
    /**
     * Holds the page the server last reported, not the one last asked for; onLoadMore asks for the
     * page after it and onRefresh resets it to 1.
     */
    private int currentpage=1;
    /**
     * Holds every item loaded since the last refresh; onItemClick indexes into it by position.
     */
    private List<SaleItemInfo> saleItemInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_bigspeech);
        ButterKnife.bind(this);
        initView();
        settingContent();

    }



    private void settingContent() {
        netBigSpeech(false,currentpage);
    }

    /**
     * 大咖讲话术数据
     * @param isLoading
     * @param page
     */
    private void netBigSpeech(final  boolean isLoading, final int page){

        DialogUtil.showLoading(context,true);
        String url = "http://203.0.113.10/telephone-operator-personal/recording/list.do";
        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                DialogUtil.dismissLoading();
                // Both the refresh and the load-more indicators are ended, whichever of them
                // started the request.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                // Example: after page 1 the server reports 1, so a load-more asks for 2; once that
                // returns, currentpage becomes 2 and the next load-more asks for 3.
                currentpage = response.getCurrentPage();
                if(isLoading){
                    // Appending reuses the list and the adapter set up by the last non-loading
                    // response.
                    saleItemInfos.addAll(response.getList());
                    saleAdapter.refresh(saleItemInfos);
                }else{
                    saleItemInfos = response.getList();
                    settingItem(saleItemInfos);
                }

                // When hasNext is false, load-more is switched off and the footer shows that there
                // is no more; onRefresh switches it back on.
                if(!response.isHasNext()){
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading();
                }


            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The parameters are written into the shared VolleyUtil.PostValues map: pageIndex
                // is the requested page, pageSize is fixed at 10, and type 4 selects this list.
                VolleyUtil.PostValues.put("pageIndex", "" + page);         //页码
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", "4");            //4  大咖
            }
        });

    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // An empty first page shows the none view instead of the list.
        if (saleItemInfos.size()==0){
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);

        }else{
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter is built on each non-loading response, so a refresh replaces the old
            // adapter and its click listener.
            saleAdapter =new SaleAdapter(this,saleItemInfos);
            xrecyclerview.setAdapter(saleAdapter);
            saleAdapter.setOnItemClickListener(this);

        }

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("大咖讲话术");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }


    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage=1;
        netBigSpeech(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the one the server last reported and appends it.
        netBigSpeech(true,currentpage+1);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the item's item_sale_linear view open DesActivity, passing false and the
        // item's data id, title and type.
        if (view.getId() == R.id.item_sale_linear) {
            DesActivity.startIntent(context,false,saleItemInfos.get(position).getDataId(),
                    saleItemInfos.get(position).getTitle(),saleItemInfos.get(position).getType());
        }

    }

    /**
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, BigSpeechActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
