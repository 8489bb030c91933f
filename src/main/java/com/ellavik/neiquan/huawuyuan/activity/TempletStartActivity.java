/*
 * Shows one swipeable page per selected sale item, then a final report page, all in a ViewPager
 * with a vertical-scaling transition. onCreate binds views, registers with EventBus and the
 * application's activity registry, and then reads the extras written by startIntent to build the
 * fragment list. Each item page gets its own item, the report id and the recording id. The last
 * page gets the whole list. The complete button appears only when a recording id is passed, and it
 * opens DesActivity. Results from activities started here are passed on to the page on screen.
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
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TempletStartActivity extends FragmentActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * id is the recording id from the "_id" extra and is passed to every page. title1 is used only
     * when opening DesActivity.
     */
    private String id,title1;
    private TempletStartAdapter problemStartAdapter;
    /**
     * Extra keys shared by startIntent, which writes them, and settingContent, which reads them
     * back.
     */
    private static final String SALEITEM_INFOS = "saleiteminfos";
    private static final String REPORT_ID = "report_id";
    /**
     * Item pages in list order, with the report page always last; initFragments refills this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private String reportId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemstart);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. While registered, posted String events
        // reach onEventMainThread.
        EventBus.getDefault().register(context);
        MyApplication.add(ProjectUtil.getClassName(context), this);
        initView();
        settingContent();
    }


    private void settingContent() {
        // The list extra is required, because initFragments reads its size and indexes it.
        saleItemInfos = getIntent().getParcelableArrayListExtra(SALEITEM_INFOS);
        reportId = getIntent().getStringExtra(REPORT_ID);

        id = getIntent().getStringExtra("_id");
        title1 = getIntent().getStringExtra("_title");
        // The complete button shows only when a non-empty "_id" extra was given.
        if(TextUtils.isEmpty(id)){
            complete.setVisibility(View.GONE);
        }else {
            complete.setVisibility(View.VISIBLE);
        }
        initFragments(reportId, saleItemInfos);
        TempletStartAdapter adapter = new TempletStartAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }


    private void initFragments(String reportId, ArrayList<SaleItemInfo> saleItemInfos) {
        // With n items there are n+1 pages, so a limit of n keeps every page alive while swiping.
        // For example, 3 items give 4 pages, and from page 0 the report page at index 3 stays
        // within the limit.
        viewpager.setOffscreenPageLimit(saleItemInfos.size());
        // Clearing first means a rebuild replaces the pages instead of appending duplicates.
        fragments.clear();
        for (int i = 0; i < saleItemInfos.size(); i++) {
            ProblemStartFragment test = new ProblemStartFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("templet_selected", saleItemInfos.get(i));
            bundle.putString("report_id", reportId);
            bundle.putString("relevanceRecordingId", id);
            LogUtil.i("strstrstr   "+saleItemInfos.get(i).getIsCache());
            test.setArguments(bundle);
            fragments.add(test);
        }

        // The report page goes after all item pages and receives the full list rather than a
        // single item.
        ToReportFragment tr = new ToReportFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("templet_selected_list", saleItemInfos);
        bundle2.putString("report_id", reportId);
        bundle2.putString("relevanceRecordingId", id);
        tr.setArguments(bundle2);
        fragments.add(tr);
    }


    protected void initView() {
        title.setText("录音分析");
        viewpager.setPageMargin(60);
        viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float absPosition = Math.abs(position);
                // Height shrinks by 0.2 times the square of the page's offset. The centred page
                // (0) keeps full height, a page half off (0.5) is scaled to 0.95, and a page one
                // full width away (±1) is scaled to 0.8.
                page.setScaleY(1.0f - (float) (absPosition * absPosition * 0.2));
            }
        });
    }

    @OnClick({R.id.title_complete, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://左上角返回
                finish();
                break;
            // Opens DesActivity for the current recording with its title and the fixed argument
            // "5". This path is reachable only when the button is visible.
            case R.id.title_complete:
                DesActivity.startIntent(context,true,id,title1,"5");
                break;
        }
    }
    /**
     * The extras written here are exactly what settingContent reads. The cast requires context to
     * be an Activity.
     */
    public static void startIntent(Context context, ArrayList saleItemInfos, String reportId,String _id,String _title) {
        Intent intent = new Intent(context, TempletStartActivity.class);
        intent.putExtra(SALEITEM_INFOS, saleItemInfos);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra("_id", _id);
        intent.putExtra("_title", _title);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the page on screen, as held by the adapter, which also covers
        // pages restored after recreation.
        if (viewpager.getAdapter() != null && viewpager.getCurrentItem() < viewpager.getAdapter().getCount()) {
            Object page = viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
            if (page instanceof Fragment) {
                ((Fragment) page).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(context);
    }




    /**
     * EventBus delivers posted String events here on the main thread.
     */
    public void onEventMainThread(String str){
        if(("commit_problem_after").equals(str)){
        }
    }

}
