/*
 * Shows a paged list of sale recordings, filtered by a type tree of up to three levels. On create
 * it binds views, builds the popup that holds the second- and third-level lists, then posts for
 * the type tree. When that arrives it fills the horizontal first-level bar and loads page 1 of the
 * list. Tapping a first-level type either opens the popup with its children or filters the list at
 * once. Picking a leaf in the popup sets typeId, resets paging and reloads. Every adapter reports
 * taps to onItemClick, which branches on the tapped view's id. The fields typeId and currentPage
 * drive refresh and load-more, while secondCode, thirdCode and map let the popup restore earlier
 * picks.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleActivity extends FragmentActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView typeRecycler;
    @BindView(R.id.none)
    TextView none;

    private FragmentManager fm;
    private FragmentTransaction ft;
    private SaleTypeAdapter saleTypeAdapter;
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private List<TypeInfo> typeInfos;
    private List<SaleItemInfo> saleItemInfos;
    private SaleAdapter saleAdapter;
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llAdminoffes;
    /**
     * Page number of the last page received. It starts at 1, is overwritten from each response,
     * and load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Code sent as "attribution" with every list request. It is set to "" when the leading entry
     * at position 0 is tapped.
     */
    private String typeId = "";
    private LinearLayoutManager layoutManager;
    private List<TypeInfo> secondTypeInfos;
    private SecondTypeAdapter secondTypeAdapter;
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;
    private List<TypeInfo> thirdTypeInfos;
    private ThirdTypeAdapter thirdTypeAdapter;
    private View popView;
    /**
     * Code of the last tapped second-level type. settingSecondType uses it to pre-check the
     * matching entry when the popup lists are rebuilt.
     */
    private String secondCode = "";
    /**
     * Code of the last chosen third-level type. settingThirdType uses it to pre-check the matching
     * entry.
     */
    private String thirdCode = "";
    private int secondC = 0;
    /**
     * Position in the first-level bar of the type whose children the popup shows. It is the key
     * into map.
     */
    private int firstPosition = 0;
    /**
     * Maps a first-level position to the second-level position last tapped under it. Reopening
     * that branch's popup then shows the same third-level list.
     */
    private Map<Integer,Integer> map = new HashMap<>();
    /**
     * Null until the popup is first shown. Leaf picks and the back key dismiss it.
     */
    private PopupWindow typePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_sale);
        ButterKnife.bind(this);
        // initView needs the fields bound on the line above. initPopView must run before any type
        // tap can reach settingSecondType or settingThirdType.
        initView();
        initPopView();
        settingContent();
    }

    //初始化popwindow View
    private void initPopView() {
        // Inflated once with no parent, and reused each time PopupWindowUtil shows the popup.
        popView = LayoutInflater.from(context).inflate(R.layout.me_pop_type, null);
        secondRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager secondLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager thirdLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        secondRecycler.setLayoutManager(secondLayoutManager);
        RecyclerUtil.initRecyclerView(context,thirdRecycler,thirdLayoutManager);
    }

    private void settingContent() {
        // Fetches the type tree. The list request waits for it, so the first-level bar exists
        // before any rows load.
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/titleTree.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                typeInfos = baseInfo.getNodes();
                // settingType inserts the leading entry into this same list. Bar positions
                // therefore match typeInfos indices, with position 0 as the leading entry.
                settingType(typeInfos);
                netList(false, currentPage, typeId);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("type", "1");
            }
        });
    }

    /**
     * When isLoading is true, the page is appended to the existing rows; when false, it replaces
     * them.
     */
    private void netList(final boolean isLoading, final int page, final String typeId) {
        // For a fresh load, the old rows are cleared and shown empty right away. saleItemInfos is
        // null until the first response arrives.
        if (!isLoading && saleItemInfos != null) {
            saleItemInfos.clear();
            if (saleAdapter != null) {
                saleAdapter.refresh(saleItemInfos);
            }
        }
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Both indicators are stopped, so whichever gesture started the request,
                // pull-to-refresh or load-more, ends its spinner.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                currentPage = baseInfo.getCurrentPage();
                if (baseInfo != null) {
                    // Appending keeps the current adapter. Example: 10 rows plus a page of 10
                    // gives 20 rows, refreshed in place. A fresh load goes through settingItem,
                    // which builds a new adapter or shows the empty view.
                    if (isLoading) {
                        saleItemInfos.addAll(baseInfo.getList());
                        saleAdapter.refresh(saleItemInfos);
                    } else {
                        saleItemInfos = baseInfo.getList();
                        settingItem(saleItemInfos);
                    }
                }
                // With no next page, load-more is switched off. Each fresh load path (onRefresh
                // and the type taps) turns it back on before calling netList.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading();
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Page size is fixed at 10. The filter is whatever code the caller passed, not
                // necessarily the typeId field.
                VolleyUtil.PostValues.put("attribution", typeId);
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", "1");
            }
        });
    }

    /**
     * An empty result hides the list and shows the none text. Otherwise a new SaleAdapter is
     * attached each time.
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        if (saleItemInfos.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            saleAdapter = new SaleAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(saleAdapter);
            saleAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Adds the leading entry at index 0 of the server's list and makes it the only checked entry
     * at start.
     */
    private void settingType(List<TypeInfo> typeInfos) {
        typeInfos.add(0, new TypeInfo("全部", true));
        typeInfos.get(0).setCheck(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        typeRecycler.setLayoutManager(layoutManager);
        saleTypeAdapter = new SaleTypeAdapter(context, typeInfos);
        typeRecycler.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        title.setText("销售职");
        llAdminoffes.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SaleActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The id type comes from the first-level bar, second_type and third_type from the popup lists,
     * and item_sale_linear from list rows.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.type:
                // Position 0 clears the filter, goes back to page 1, reloads, and leaves only
                // position 0 checked.
                if (position == 0) {
                    LogUtil.i("========position == 0=========");
                    typeId = "";
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    LogUtil.i("========  currentPage = 1; == 0=========");
                    netList(false, currentPage, typeId);
                    LogUtil.i("========netList(false, currentPage, typeId)=========");
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            typeInfos.get(i).setCheck(true);
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    LogUtil.i("========saleTypeAdapter=========");
                    saleTypeAdapter.notifyDataSetChanged();
                } else {
                    List<TypeInfo> thirdTypeInfos = this.thirdTypeInfos;
                    // The position is recorded so that second-level taps are stored in map under
                    // this branch.
                    if (position != firstPosition){
                        firstPosition = position;
                    }
                    secondTypeInfos = typeInfos.get(position).getNodes();
                    // The type has children, so the second list (and the third list through it) is
                    // rebuilt and the popup opens under the bar.
                    if (secondTypeInfos != null && secondTypeInfos.size() != 0) {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopType(context, popView, typeRecycler);
                        // Each second-level entry still checked after settingSecondType has its
                        // children loaded into the third list.
                        for (int i = 0; i < secondTypeInfos.size(); i++) {//第一次进入二级三级有选中默认值
                            if (secondTypeInfos.get(i).isCheck()) {
                                this.thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                                if (this.thirdTypeInfos != null && this.thirdTypeInfos.size() != 0) {
                                    settingThirdType(this.thirdTypeInfos);
                                }
                            }
                        }
                    } else {//在一级没有二级的时候会调此处
                        // The type has no children, so it is itself the filter: page 1 with its
                        // code.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentPage = 1;
                        typeId = typeInfos.get(position).getCode();
                        netList(false, currentPage, typeId);
                    }
                    // Only the tapped entry is left checked. That entry's own code is also sent to
                    // netList, so the list follows the first-level type even while the popup is
                    // open. typeId only changes in the branch without children.
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            typeInfos.get(i).setCheck(true);
                            netList(false, currentPage, typeInfos.get(i).getCode());

                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.second_type:
                // The pick is stored under the open branch. secondCode makes settingSecondType
                // pre-check this entry on the next open.
                secondC = position;
                map.put(firstPosition, secondC);
                secondCode = secondTypeInfos.get(secondC).getCode();
                thirdTypeInfos = secondTypeInfos.get(position).getNodes();
                // A second-level type with children shows them in the third list and keeps the
                // popup open.
                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                    settingThirdType(thirdTypeInfos);
                } else {//在二级为没有三级的时候会调此处
                    // A second-level type with no children is a leaf: it filters the list from
                    // page 1, and the popup closes.
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    typeId = secondTypeInfos.get(position).getCode();
                    netList(false, currentPage, typeId);
                    if (typePop != null) {
                        typePop.dismiss();
                    }
                }
                for (int i = 0; i < secondTypeInfos.size(); i++) {
                    if (position == i) {
                        secondTypeInfos.get(i).setCheck(true);
                    } else {
                        secondTypeInfos.get(i).setCheck(false);
                    }
                }
                secondTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.third_type:
                // Third-level entries are always leaves. The tapped one becomes the only checked
                // entry, the filter and thirdCode, then the list reloads from page 1 and the popup
                // closes.
                for (int i = 0; i < thirdTypeInfos.size(); i++) {
                    if (position == i) {
                        thirdTypeInfos.get(i).setCheck(true);
                    } else {
                        thirdTypeInfos.get(i).setCheck(false);
                    }
                }
                thirdTypeAdapter.notifyDataSetChanged();
                xrecyclerview.setLoadingMoreEnabled(true);
                currentPage = 1;
                typeId = thirdTypeInfos.get(position).getCode();
                thirdCode = typeId;
                netList(false, currentPage, typeId);
                if (typePop != null) {
                    typePop.dismiss();
                }
                break;
            case R.id.item_sale_linear://跳转到详情
                // Opens the detail screen with the row's data id, title and type, passing false as
                // the first flag.
                DesActivity.startIntent(context,false,saleItemInfos.get(position).getDataId(),saleItemInfos.get(position).getTitle(),saleItemInfos.get(position).getType());
                break;
        }
    }

    //加载三级type
    private void settingThirdType(List<TypeInfo> thirdTypeInfos) {
        // Only the entry whose code equals thirdCode is checked. The adapter is replaced whether
        // or not the list has entries.
        if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < thirdTypeInfos.size(); i++) {
                if (thirdCode.equals(thirdTypeInfos.get(i).getCode())) {
                    thirdTypeInfos.get(i).setCheck(true);
                } else {
                    thirdTypeInfos.get(i).setCheck(false);
                }
            }
        }else {
            thirdRecycler.setVisibility(View.VISIBLE);
        }
        thirdTypeAdapter = new ThirdTypeAdapter(context, thirdTypeInfos);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }

    //加载二级type
    private void settingSecondType(List<TypeInfo> secondTypeInfos) {
        if (secondTypeInfos != null && secondTypeInfos.size() != 0) {
            for (int i = 0; i < secondTypeInfos.size(); i++) {//进入时第二列表选中上次所选项
                if (secondCode.equals(secondTypeInfos.get(i).getCode())) {
                    secondTypeInfos.get(i).setCheck(true);
                } else {
                    secondTypeInfos.get(i).setCheck(false);
                }
            }
            secondTypeAdapter = new SecondTypeAdapter(context, secondTypeInfos);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(this);
            // If a second-level code was chosen before, the third list comes from the position
            // stored in map for the open branch. Otherwise it comes from entry 0.
            if (!TextUtils.isEmpty(secondCode)){
                Integer integer = map.get(firstPosition);
                // map.get returns null for a branch with no stored pick, and unboxing it throws. A
                // stored position past this branch's size also throws. Example: after a pick under
                // branch 1, opening branch 2 for the first time finds no key 2 and falls back to
                // entry 0.
                try {
                    thirdTypeInfos = secondTypeInfos.get(integer).getNodes();
                } catch (Exception e) {//防止first_type切换后取不到数据异常，默认取第一项
                    thirdTypeInfos = secondTypeInfos.get(0).getNodes();
                }
            }else{//进入时三级列表从第一个开始
                thirdTypeInfos = secondTypeInfos.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the current typeId and re-enables load-more.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        netList(false, currentPage, typeId);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received, appended to the rows.
        netList(true, currentPage + 1, typeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        typeId = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup; otherwise it finishes. The key is consumed in both
        // cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (typePop != null && typePop.isShowing()){
                typePop.dismiss();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
