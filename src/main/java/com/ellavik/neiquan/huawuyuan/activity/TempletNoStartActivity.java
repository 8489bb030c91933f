/*
 * Loads a saved analysis log by id and shows each of its modules as a page in a ViewPager,
 * followed by a final report page. onCreate binds the views, registers with MyApplication, sets up
 * the pager's look in initView and posts the questionlogId taken from the dataId extra. From the
 * response's head item and modules, initFragments builds one ProblemStartFragment per item plus a
 * closing ToReportFragment. It also refills the shared templetDone map with each item's cache
 * flag, and shows the complete button only when the response carries a recording id.
 * onActivityResult passes results on to the page on screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.TempletStartAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.ProblemStartFragment;
import com.ellavik.neiquan.huawuyuan.fragment.ToReportFragment;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempletNoStartActivity extends FragmentActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private Context context = this;



    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TempletStartAdapter problemStartAdapter;
    /**
     * Pages in display order: one per item, then the report page last. initFragments rebuilds the
     * list on each response.
     */
    private List<Fragment> fragments = new ArrayList<>();


    private String id;
    /**
     * Taken from the response. It is sent to every item page and to DesActivity, and it decides
     * whether the complete button shows.
     */
    private String relevanceRecordingId;

    /**
     * This key is "dataId"; each activity reads its own key, so callers should go through
     * startIntent rather than build the intent by hand.
     */
    private static final String DATAID = "dataId";
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    @BindView(R.id.title_complete)
    ImageView complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemstart);
        // Binding must come before initView, which uses title and viewpager.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    /**
     * 设置显示内容
     */
    private void settingContent() {
        netTempletConfirm();
    }

    private void netTempletConfirm() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/chooseloglist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // Cleared first so that a repeated successful response replaces the items instead
                // of adding to them.
                saleItemInfos.clear();
                saleItemInfos.add(info.getHead());
                saleItemInfos.addAll(info.getSelectmoodule());
                settingContent(info, saleItemInfos);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("didididitiri  " + "id  " + getIntent().getStringExtra(DATAID));
                // The only parameter is questionlogId, taken from the dataId extra.
                return VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(DATAID));
            }
        });
    }

    private void settingContent(BaseInfo info, ArrayList<SaleItemInfo> saleItemInfos) {
        initFragments(info, saleItemInfos);
        // The adapter is set only after initFragments has filled the list; onActivityResult checks
        // for this adapter before forwarding.
        viewpager.setAdapter(new TempletStartAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * 初始化Fragment
     *
     * @param info
     * @param saleItemInfos
     */
    private void initFragments(BaseInfo info, ArrayList<SaleItemInfo> saleItemInfos) {
        if (info != null) {
            relevanceRecordingId = info.getRelevanceRecordingId();
            // The complete button shows only for a non-empty recording id; both null and "" hide
            // it.
            if (TextUtils.isEmpty(relevanceRecordingId)) {
                complete.setVisibility(View.GONE);
            } else {
                complete.setVisibility(View.VISIBLE);
            }
        }
        // The limit equals the item count, and there is one more page than items, so every page is
        // kept alive. For example, 3 items give 4 pages with a limit of 3, so from page 0, pages 1
        // to 3 stay loaded.
        viewpager.setOffscreenPageLimit(saleItemInfos.size());
        fragments.clear();
        // Replaces the shared map's contents with each item's dataId mapped to its isCache value;
        // items with the same dataId keep only the last value.
        MyApplication.templetDone.clear();
        for (int i = 0; i < saleItemInfos.size(); i++) {
            MyApplication.templetDone.put(saleItemInfos.get(i).getDataId(), saleItemInfos.get(i).getIsCache());
            ProblemStartFragment fragment = new ProblemStartFragment();
            Bundle bundle = new Bundle();
            // Each item page gets its own item, the recording id and the log id from the dataId
            // extra under "report_id".
            bundle.putParcelable("templet_selected", saleItemInfos.get(i));
            bundle.putString("relevanceRecordingId", relevanceRecordingId);
            bundle.putString("report_id", getIntent().getStringExtra(DATAID));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The closing page receives the whole item list and the same report id.
        ToReportFragment fragment = new ToReportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("templet_selected_list", saleItemInfos);
        bundle.putString("report_id", getIntent().getStringExtra(DATAID));
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    protected void initView() {
        id = getIntent().getStringExtra("TempletNoStartActivity");
        title.setText("录音分析");
        // Puts a gap of 60 pixels between pages.
        viewpager.setPageMargin(60);
        viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scales height by 1 - 0.2 * position²: the centred page stays at 1.0, a page half
                // off screen gets 0.95 and a neighbour one page away gets 0.8.
                page.setScaleY((float) (1 - 0.2 * (Math.abs(position) * Math.abs(position))));
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Opens DesActivity with the recording id, the log id from the dataId extra and
                // "5".
                DesActivity.startIntent(context, true, relevanceRecordingId,getIntent().getStringExtra(DATAID), "5");
                break;
        }
    }


    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String dataId, String id) {
        Intent intent = new Intent(context, TempletNoStartActivity.class);
        intent.putExtra(DATAID, dataId);
        intent.putExtra("TempletNoStartActivity", id);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the page on screen, as held by the adapter, which also covers
        // pages restored after recreation. Before the response sets the adapter there is no page.
        if (viewpager.getAdapter() != null && viewpager.getCurrentItem() < viewpager.getAdapter().getCount()) {
            Object page = viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
            if (page instanceof Fragment) {
                ((Fragment) page).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
