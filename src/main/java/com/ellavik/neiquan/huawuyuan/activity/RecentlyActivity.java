/*
 * Shows a paged list of recently viewed items fetched by POST, with pull-to-refresh and load-more
 * through XRecyclerView. currentpage holds the page the server last reported. A refresh resets it
 * to 1 and replaces the list; load-more requests currentpage + 1 and appends. The request's type
 * parameter comes from the intent extra that startIntent sets. Tapping a row opens DesActivity for
 * that item.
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

public class RecentlyActivity extends BaseActivity implements
		OnItemClickListener, XRecyclerView.LoadingListener {
	@BindView(R.id.title_back)
	ImageView back;
	@BindView(R.id.title_title)
	TextView title;
	@BindView(R.id.title_complete)
	TextView titleComplete;
	@BindView(R.id.none)
	TextView none;
	@BindView(R.id.xrecyclerview)
	XRecyclerView xrecyclerview;

	private SaleAdapter saleAdapter;
	/**
	 * Stays null until the first successful response; load-more appends to it and row clicks index
	 * into it.
	 */
	private List<SaleItemInfo> saleItemInfos;

	private static final String INTENT_TO_RECENTLY_TYPE = "intent_to_recently_type";

	private Context context = this;
	/**
	 * Overwritten from the response, not from the page requested: asking for page 3 stores
	 * whatever page number the server returns.
	 */
	private int currentpage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_act_mytape);
		ButterKnife.bind(this);
		initView();
		settingContent();
	}

	@Override
	protected void initView() {
		super.initView();
		title.setText("最近浏览");
		XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
		xrecyclerview.setLoadingListener(this);
	}

	private void settingContent() {
		netRecently(false, currentpage);
	}

	private void netRecently(final boolean isLoading, final int page) {
		// The loading dialog is dismissed in the success callback.
		DialogUtil.showLoading(context, true);
		VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/checklist.do",
				new VolleyUtil.OnSuccessListener() {

					@Override
					public void OnSuccess(BaseInfo info) {
						DialogUtil.dismissLoading();
						// Both completion calls are made, so whichever spinner started the request
						// stops.
						xrecyclerview.loadMoreComplete();
						xrecyclerview.refreshComplete();
						currentpage = info.getCurrentPage();
						if (isLoading) {
							// Appends to the existing list and refreshes the adapter that
							// settingItem built.
							saleItemInfos.addAll(info.getList());
							saleAdapter.refresh(saleItemInfos);
						} else {
							// A first load or refresh replaces the list and rebuilds the adapter
							// through settingItem.
							saleItemInfos = info.getList();
							settingItem(saleItemInfos);
						}
						// On the last page, load-more is turned off; onRefresh turns it back on.
						if (!info.isHasNext()) {
							xrecyclerview.noMoreLoading();
							xrecyclerview.setLoadingMoreEnabled(false);
						}
					}
				}, new VolleyUtil.OnPostListener() {

					@Override
					public Map<String, String> getPostParams() {
						// Page size is fixed at 10, so page 2 covers items 11 to 20.
						VolleyUtil.PostValues.put("pageIndex", page + "");
						VolleyUtil.PostValues.put("pageSize", 10 + "");
						return VolleyUtil.PostValues.put("type",
								getIntent().getStringExtra(
										INTENT_TO_RECENTLY_TYPE));
					}
				});
	}

	private void settingItem(List<SaleItemInfo> items) {
		// An empty result hides the list and shows the none text instead.
		if (items.size() == 0) {
			none.setVisibility(View.VISIBLE);
			xrecyclerview.setVisibility(View.GONE);
		} else {
			none.setVisibility(View.GONE);
			xrecyclerview.setVisibility(View.VISIBLE);
			saleAdapter = new SaleAdapter(context, items);
			xrecyclerview.setAdapter(saleAdapter);
			saleAdapter.setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		switch (view.getId()) {
		case R.id.item_sale_linear:
			// position indexes saleItemInfos, the same list the adapter shows.
			DesActivity.startIntent(context, false, saleItemInfos.get(position).getDataId(),
					saleItemInfos.get(position).getTitle(), saleItemInfos.get(position).getType());
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Re-enables load-more that may have been turned off when the last page was reached.
		xrecyclerview.setLoadingMoreEnabled(true);
		currentpage = 1;
		netRecently(false, currentpage);
	}

	@Override
	public void onLoadMore() {
		// Requests the page after the last one the server reported.
		netRecently(true, currentpage + 1);
	}

	public static void startIntent(Context context, String type) {
		Intent intent = new Intent(context, RecentlyActivity.class);
		// getPostParams reads this extra under the same key as the request's type.
		intent.putExtra(INTENT_TO_RECENTLY_TYPE, type);
		((Activity) context).startActivity(intent);
	}

	@OnClick({ R.id.title_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		}
	}
}
