/*
 * Hosts the main screen's tabbed pages as fragments in one frame, showing one and hiding the rest.
 * Taps on the four tabs, the home_changed broadcast, the public showTeam and showMeal calls, and
 * the back key all go through showPage. showPage records the page tag in currentPage and recolours
 * the tab that owns it. The back key and onSaveInstanceState then read currentPage. onCreate also
 * registers the broadcast receiver and binds MyService, and onDestroy releases both.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.fragment.CollectionFragment;
import com.ellavik.neiquan.huawuyuan.fragment.HelpFragment;
import com.ellavik.neiquan.huawuyuan.fragment.HomeFragment;
import com.ellavik.neiquan.huawuyuan.fragment.InformationFragment;
import com.ellavik.neiquan.huawuyuan.fragment.MineFragment;
import com.ellavik.neiquan.huawuyuan.fragment.SetUpMealFragment;
import com.ellavik.neiquan.huawuyuan.fragment.TeamMangerFragment;
import com.ellavik.neiquan.huawuyuan.service.MyService;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * 主页:首页、收藏、帮助、我的四个标签页。首页的"资讯"(广播 home_changed)在这里换成资讯页，
 * "我的"里的团队管理换成团队管理页；返回键从这两页回到原来的标签页。
 */
public class MainActivity extends BaseActivity {
    /**
     * Broadcast action that switches the frame to the information page; the receiver below is
     * registered with this action only.
     */
    private static final String HOME_CHANGED = "home_changed";
    private static final String PAGE_HOME = "home";
    private static final String PAGE_COLLECTION = "collection";
    private static final String PAGE_HELP = "help";
    private static final String PAGE_MINE = "mine";
    private static final String PAGE_INFORMATION = "information";
    private static final String PAGE_TEAM = "team";
    private static final String PAGE_MEAL = "meal";
    /**
     * showPage walks this array to hide every other page, so a page tag missing from it would stay
     * visible under the next one.
     */
    private static final String[] PAGES = {PAGE_HOME, PAGE_COLLECTION, PAGE_HELP, PAGE_MINE, PAGE_INFORMATION, PAGE_TEAM, PAGE_MEAL};

    private Context context;
    @BindView(R.id.main_tab_home)
    TextView tabHome;
    @BindView(R.id.main_tab_collection)
    TextView tabCollection;
    @BindView(R.id.main_tab_help)
    TextView tabHelp;
    @BindView(R.id.main_tab_mine)
    TextView tabMine;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Tag of the page last passed to showPage; null only until onCreate's first showPage call.
     */
    private String currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_main);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Must run after setContentView and before showPage, because selectTab sets the colour on
        // the bound tab views.
        ButterKnife.bind(this);
        registerReceiver(homeChangedReceiver, new IntentFilter(HOME_CHANGED));
        bindService(new Intent(context, MyService.class), studyTime, BIND_AUTO_CREATE);
        // After recreation the fragment manager has already restored the fragments under their
        // tags, so showPage finds and shows them instead of adding duplicates; e.g. a saved "team"
        // shows the team page and highlights the mine tab.
        showPage(savedInstanceState == null ? PAGE_HOME : savedInstanceState.getString("page", PAGE_HOME));
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_collection, R.id.main_tab_help, R.id.main_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                showPage(PAGE_HOME);
                break;
            case R.id.main_tab_collection:
                showPage(PAGE_COLLECTION);
                break;
            case R.id.main_tab_help:
                showPage(PAGE_HELP);
                break;
            case R.id.main_tab_mine:
                showPage(PAGE_MINE);
                break;
        }
    }

    /** The team page (团队管理), opened from the mine page. */
    public void showTeam() {
        showPage(PAGE_TEAM);
    }

    /** The subscribed packages (已订阅套餐), opened from the mine page. */
    public void showMeal() {
        showPage(PAGE_MEAL);
    }

    /** Shows one page in the frame and hides the others; a page is made the first time it shows. */
    private void showPage(String page) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Pages never shown have no fragment yet and are skipped; each existing one other than the
        // target is hidden.
        for (String tag : PAGES) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null && !tag.equals(page)) {
                transaction.hide(fragment);
            }
        }
        Fragment target = manager.findFragmentByTag(page);
        if (target == null) {
            // Added under its own tag so later findFragmentByTag calls reuse this instance.
            transaction.add(R.id.main_frame, newPage(page), page);
        } else {
            transaction.show(target);
        }
        // Commits synchronously, so the next showPage already sees the added fragment; allowing
        // state loss avoids an exception when a broadcast arrives after state was saved.
        transaction.commitNowAllowingStateLoss();
        // Updated only after the commit, so onBackPressed and onSaveInstanceState see the page
        // actually on screen.
        currentPage = page;
        selectTab(page);
    }

    /**
     * Any tag not listed, PAGE_HOME included, yields a HomeFragment.
     */
    private Fragment newPage(String page) {
        switch (page) {
            case PAGE_COLLECTION:
                return new CollectionFragment();
            case PAGE_HELP:
                return new HelpFragment();
            case PAGE_MINE:
                return new MineFragment();
            case PAGE_INFORMATION:
                return new InformationFragment();
            case PAGE_TEAM:
                return new TeamMangerFragment();
            case PAGE_MEAL:
                return new SetUpMealFragment();
            default:
                return new HomeFragment();
        }
    }

    /** The news page belongs to the home tab, the team and meal pages to the mine tab. */
    private void selectTab(String page) {
        TextView selected;
        if (PAGE_COLLECTION.equals(page)) {
            selected = tabCollection;
        } else if (PAGE_HELP.equals(page)) {
            selected = tabHelp;
        } else if (PAGE_MINE.equals(page) || PAGE_TEAM.equals(page) || PAGE_MEAL.equals(page)) {
            selected = tabMine;
        } else {
            selected = tabHome;
        }
        // The selected tab is drawn red and the other three in color_999.
        for (TextView tab : new TextView[]{tabHome, tabCollection, tabHelp, tabMine}) {
            tab.setTextColor(getResources().getColor(tab == selected ? R.color.red : R.color.color_999));
        }
    }

    private BroadcastReceiver homeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check, so only home_changed switches the page.
            if (HOME_CHANGED.equals(intent.getAction())) {
                showPage(PAGE_INFORMATION);
            }
        }
    };

    /** Reports the study time while the signed-in user has the app open. */
    private ServiceConnection studyTime = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Calls excute only when the binder is MyService's own binder type; any other binder
            // is ignored.
            if (service instanceof MyService.MyBinder) {
                ((MyService.MyBinder) service).getService().excute();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onBackPressed() {
        // Information goes back to home, and team or meal goes back to mine; only the four tab
        // pages fall through to the default back handling.
        if (PAGE_INFORMATION.equals(currentPage)) {
            showPage(PAGE_HOME);
        } else if (PAGE_TEAM.equals(currentPage) || PAGE_MEAL.equals(currentPage)) {
            showPage(PAGE_MINE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same "page" key in onCreate.
        outState.putString("page", currentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration and binding made in onCreate.
        unregisterReceiver(homeChangedReceiver);
        unbindService(studyTime);
    }
}
