/*
 * Shows a three-tab ranking screen: a horizontal RecyclerView of tab labels above a ViewPager with
 * one RankingFragment per tab. onCreate must call initView before initFragments, because initView
 * reads the "number" extra that every fragment's arguments carry. settingContent comes last,
 * because it hands the filled fragments list to the adapter. Label and page selection stay in step
 * through the shared tabTitles list: tapping a label moves the pager, and swiping changes which
 * label is checked. startIntent is the entry point that supplies the number extra.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.CollectionTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TabAdapter;
import com.ellavik.neiquan.huawuyuan.fragment.RankingFragment;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements OnItemClickListener, ViewPager.OnPageChangeListener,
		View.OnClickListener {
	private TabAdapter tabAdapter;
	private View view;
	@BindView(R.id.title_back)
	ImageView back;
	@BindView(R.id.title_title)
	TextView title;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	private LinearLayoutManager linearLayoutManager;
	private CollectionTypeAdapter collectionTypeAdapter;

	/**
	 * settingContent casts this to FragmentActivity, so the cast only succeeds if BaseActivity is
	 * one.
	 */
	private Context context = this;
	private List<TypeInfo> tabTitles = new ArrayList<>();
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Tab count; it must match the three labels added in initView and the three cases in
	 * initFragments.
	 */
	private static final int TYPE_SIZE = 3;
	/**
	 * Read from the intent in initView and copied into every fragment's arguments.
	 */
	private String number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_act_ranking);
		// Binding must come before initView, which uses title, viewpager and recyclerview.
		ButterKnife.bind(this);
		initView();
		initFragments();
		settingContent();
	}

	private void settingContent() {
		// The adapter gets the same list that initFragments filled, so the fragments must exist
		// before this runs.
		tabAdapter = new TabAdapter(((FragmentActivity) context)
				.getSupportFragmentManager(), fragments);
		viewpager.setAdapter(tabAdapter);
	}

	@Override
	protected void initView() {
		super.initView();
		number = getIntent().getStringExtra("number");
		title.setText("业绩排名");
		// With three pages, a limit of 3 keeps every other page alive, so switching tabs does not
		// recreate fragments.
		viewpager.setOffscreenPageLimit(TYPE_SIZE);
		viewpager.setOnPageChangeListener(this);

		tabTitles.clear();
		// Only the first label starts checked, matching the pager's initial page 0.
		tabTitles.add(new TypeInfo("业绩排名", true));
		tabTitles.add(new TypeInfo("目标达成率", false));
		tabTitles.add(new TypeInfo("学习效率", false));

		linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview.setLayoutManager(linearLayoutManager);
		collectionTypeAdapter = new CollectionTypeAdapter(context, tabTitles);
		recyclerview.setAdapter(collectionTypeAdapter);
		collectionTypeAdapter.setOnItemClickListener(this);
	}

	private void initFragments() {
		fragments.clear();
		Bundle arguments = null;
		for (int i = 0; i < TYPE_SIZE; i++) {

			switch (i) {
			case 0:
				arguments = new Bundle();
				arguments.putString("type", "1");
				arguments.putString("type", "1");
				arguments.putString("number", number);
				break;
			case 1:
				arguments = new Bundle();
				arguments.putString("type", "3");
				arguments.putString("type", "2");
				arguments.putString("number", number);
				break;
			case 2:
				arguments = new Bundle();
				arguments.putString("type", "5");
				arguments.putString("type", "3");
				arguments.putString("number", number);
				break;

			}
			// Each fragment gets its own Bundle carrying the shared number extra.
			RankingFragment pushFragment = new RankingFragment();
			pushFragment.setArguments(arguments);

			fragments.add(pushFragment);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Exactly one label ends up checked: for arg0 = 2, entries 0 and 1 become false and entry
		// 2 becomes true.
		for (int i = 0; i < tabTitles.size(); i++) {
			if (i == arg0) {
				tabTitles.get(i).setCheck(true);
			} else {
				tabTitles.get(i).setCheck(false);
			}
		}
		// The adapter redraws every label so the new check state is shown.
		collectionTypeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(View view, int position) {
		// Only clicks on the label view with id type are handled; other views in the item are
		// ignored.
		switch (view.getId()) {
		case R.id.type:
			// When the page actually changes, this also fires onPageSelected, which sets the same
			// check state again.
			viewpager.setCurrentItem(position);
			for (int i = 0; i < tabTitles.size(); i++) {
				if (i == position) {
					tabTitles.get(i).setCheck(true);
				} else {
					tabTitles.get(i).setCheck(false);
				}
			}
			collectionTypeAdapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	@OnClick({ R.id.title_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		}
	}

	public static void startIntent(Context context, String number) {
		Intent intent = new Intent(context, RankingActivity.class);
		// Only an Activity context works here; any other context type fails the cast.
		intent.putExtra("number", number);
		((Activity) context).startActivity(intent);
	}
}
