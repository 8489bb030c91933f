/*
 * Hosts three collection pages in a ViewPager behind a horizontal tab strip. Each page is a
 * MyCollectionFragment whose "type" argument selects its data set. The strip and the pager are
 * kept in step: tapping a tab moves the pager, and swiping marks the tab through onPageSelected.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CollectionTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TabAdapter;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends Fragment implements OnItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Context context;

    /**
     * Number of pages built by initFragments; it must match the three titles added in initView.
     */
    private static final int TYPE_SIZE = 3;
    private View view;
    private TabAdapter tabAdapter;
    private LinearLayoutManager linearLayoutManager;
    private CollectionTypeAdapter collectionTypeAdapter;
    private List<TypeInfo> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initView, which uses it.
        context = getActivity();
        view = inflater.inflate(R.layout.me_frg_collection, container, false);
        ButterKnife.bind(this, view);
        initView();
        initFragments();
        settingContent();
        return view;
    }

    private void settingContent() {
        // getChildFragmentManager ties the pages to this fragment's lifecycle rather than to the
        // activity's.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(tabAdapter);
    }

    private void initView() {
        this.title.setText("收藏");
        this.back.setVisibility(View.GONE);
        // A limit of 3 covers every other page of the three, so no page is destroyed while
        // swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(this);
        tabTitles.clear();
        // Only the first title starts marked, matching the pager's initial page 0.
        tabTitles.add(new TypeInfo("话术本", true));
        tabTitles.add(new TypeInfo("大讲堂",false));
        tabTitles.add(new TypeInfo("录音库",false));
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        collectionTypeAdapter = new CollectionTypeAdapter(context, tabTitles);
        recyclerview.setAdapter(collectionTypeAdapter);
        collectionTypeAdapter.setOnItemClickListener(this);
    }

    private void initFragments() {
        fragments.clear();
        Bundle bundle = null;
        // Each index gets its own Bundle; the order of types "3", "1" and "5" must match the title
        // order in initView.
        for (int i = 0; i < TYPE_SIZE; i++) {
            if (i == 0) {
                bundle = new Bundle();
                bundle.putString("type","3");
            } else if (i == 1){
                bundle = new Bundle();
                bundle.putString("type","1");
            }else if (i==2){
                bundle = new Bundle();
                bundle.putString("type","5");
            }
            MyCollectionFragment saleFgm = new MyCollectionFragment();
            saleFgm.setArguments(bundle);
            fragments.add(saleFgm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()){
            case R.id.type :
                // Marking here as well covers a tap on the page already shown, for which the pager
                // reports no new selection.
                viewpager.setCurrentItem(position);
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (i == position){
                        tabTitles.get(i).setCheck(true);
                    }else {
                        tabTitles.get(i).setCheck(false);
                    }
                }
                collectionTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == position){
                tabTitles.get(i).setCheck(true);
            }else {
                tabTitles.get(i).setCheck(false);
            }
        }
        collectionTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
