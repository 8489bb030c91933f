/*
 * Hosts two InformationDetailsFragment tabs in a ViewPager with a sliding tab strip. The first tab
 * is built with isTenCent false and titled by R.string.information; the second is built with
 * isTenCent true and titled by its own string resource. Each tab gets its own argument bundle
 * before it is added to the adapter.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.FragmentAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private InformationDetailsFragment informationDetailsFragment;
    private InformationDetailsFragment tenCentFragement;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_information;
    }

    @Override
    protected void initView() {
        // A limit of 2 with only two pages keeps both tabs alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        informationDetailsFragment = new InformationDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTenCent", false);
        informationDetailsFragment.setArguments(bundle);

        tenCentFragement = new InformationDetailsFragment();
        Bundle bundlea = new Bundle();
        bundlea.putBoolean("isTenCent",true);
        tenCentFragement.setArguments(bundlea);

        mFragmentAdapter.addFragment(informationDetailsFragment, getString(R.string.information));
        mFragmentAdapter.addFragment(tenCentFragement, getString(R.string.tencent_vipcn));
        viewPager.setAdapter(mFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setIndicatorHeight(4);

    }
}
