/*
 * Runs a recordings search screen in one of two modes picked by the "type" intent extra. With "0"
 * it fetches a category tree and a paged list of recordings; otherwise it fetches hot-word tags
 * that open a search. Typed keywords and tapped tags both go to HomeSearchAfterActivity with "3"
 * as the type. In the list mode, picking a top-level entry, a second-level entry with no children,
 * or any third-level entry stores that entry's code in typeId and reloads netList from page 1;
 * check marks live in the TypeInfo objects themselves. netList and the pull listeners share
 * currentPage and typeId, so refresh and load-more page the last chosen category.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the item listener for the three category adapters and the result adapter, telling taps
 * apart by the clicked view's id, and as the XRecyclerView's pull listener.
 */
public class SpeechSearchActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.search)
    TextView search;
    private Context context = this;
    private SaleAdapter saleAdapter;
    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Page number used only by netSearch; netList and the pull listeners use currentPage instead.
     */
    private int currentpage = 1;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView typeRecycler;
    private SaleTypeAdapter saleTypeAdapter;
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;
    private PopupWindow typePop;
    private List<TypeInfo> typeInfos;
    private View popView;
    /**
     * Category code sent as "attribution" by netList; empty means the "全部" entry, so no category
     * filter.
     */
    private String typeId = "";
    private List<SaleItemInfo> saleItemInfos;
    private SecondTypeAdapter secondTypeAdapter;
    /**
     * Codes of the last chosen second- and third-level entries; when the popup lists are rebuilt,
     * entries whose code matches get their check mark back.
     */
    private String secondCode = "";
    private String thirdCode = "";
    private List<TypeInfo> secondTypeInfos;
    private List<TypeInfo> thirdTypeInfos;
    private ThirdTypeAdapter thirdTypeAdapter;
    private TagAdapter mMobileTagAdapter;
    private List<String> dataSource;
    private boolean hasNext;
    /**
     * Overwritten with the page number each list response reports, so onLoadMore asks for that
     * page plus one.
     */
    private int currentPage = 1;
    private int secondC = 0;
    /**
     * Row position of the last tapped top-level entry other than "全部"; the key into map.
     */
    private int firstPosition = 0;
    /**
     * Maps a top-level row position to the index of the second-level entry last picked under it,
     * so reopening that entry's popup shows the matching third-level list.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    @BindView(R.id.tapsearch_ll)
    LinearLayout llTapSearch;
    @BindView(R.id.tapsearch_tag_ll)
    LinearLayout llTapSearchTag;
    /**
     * 全部 tv
     */
    @BindView(R.id.tapsearch_all)
    TextView tvTagSearch;

    /**
     * 控制不同来源的不同布局
     * 0：按专业搜索
     */
    private String strType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tapesearch);

        // Read before initView, which branches on it.
        strType = getIntent().getStringExtra("type");

        // Views must be bound before initView and initPopView touch them; the popup's views are
        // not bound here but found by id in their own layout.
        ButterKnife.bind(this);
        initView();
        initPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Mode "0" hides the keyword bar and tag area and makes the search button invisible.
        // netSearch requests the first unfiltered page, while settingContent2 fetches the category
        // tree and then requests the list again through netList.
        if (strType.equals("0")){
            llTapSearch.setVisibility(View.GONE);
            tvTagSearch.setVisibility(View.VISIBLE);
            llTapSearchTag.setVisibility(View.GONE);
            search.setVisibility(View.INVISIBLE);
            netSearch(false,currentpage);
            settingContent2();
        }else {
            settingContent();
        }
        dataSource = new ArrayList<>();
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview,1);
        // With this activity as the listener, pulling down calls onRefresh and reaching the end
        // calls onLoadMore, and both page through netList.
        xrecyclerview.setLoadingListener(this);

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or a hardware Enter key-down starts a search, and the
                // action is then consumed: an unconsumed IME action is followed by an Enter key
                // the editor sends itself, which would search a second time.
                if (event == null ? actionId == EditorInfo.IME_ACTION_SEND
                        : event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void settingContent() {
        netHot();
    }

    private void settingContent2(){
        // The loading dialog opened here is closed by netList's success handler, not by this one.
        DialogUtil.showLoading(context,true);
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/recording/titleTree.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // settingType inserts the "全部" entry into this same list, so afterward typeInfos
                // index i matches row position i in onItemClick.
                typeInfos = info.getNodes();

                // 全部 tag
                settingType(typeInfos);

                // typeId is still empty here, so this first netList page is unfiltered.
                netList(false, currentPage, typeId);

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                //3：录音
                return VolleyUtil.PostValues.put("type", "3");
            }
        });
    }
//热词

    private void netHot() {
        // Closed in the success handler below once the tags arrive.
        DialogUtil.showLoading(context,true);
        VolleyUtil.postList(context, "http://203.0.113.1/telephone-operator-personal/recording/getLabel.do",
                new VolleyUtil.OnSuccessListListener() {
                    @Override
                    public void OnSuccess(List<BaseInfo> list) {
                        DialogUtil.dismissLoading();
                        settingHot(list);
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("type", "3");
                    }
                });
    }

    private void settingHot(List<BaseInfo> list) {
        // A new tag adapter is set on every call, so calling settingHot again replaces the tags
        // rather than adding to them.
        mMobileTagAdapter = new TagAdapter<>(this);
        flowLayout.setAdapter(mMobileTagAdapter);
        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Tag taps pass true as the last argument, whereas typed searches in search() pass
                // false; the tag text comes from the adapter item through string concatenation.
                HomeSearchAfterActivity.startIntent(context,"" + parent.getAdapter().getItem(position),"3",true);
            }
        });
        initMobileData(list);
    }

    private void initMobileData(List<BaseInfo> list) {
        List<String> mobileData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only each item's title becomes a tag; the Log line prints every title.
            mobileData.add(list.get(i).getTitle());
            Log.i("aaa","dataSource+++++++++++++++"+list.get(i).getTitle());

        }
        mMobileTagAdapter.onlyAddAll(mobileData);
    }

    @OnClick({R.id.clear, R.id.cancel, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                keyword.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.search:
                search();
                break;
        }
    }

    private void search() {
        // Input is trimmed before the empty check, so a keyword of only spaces shows the toast
        // instead of searching, and the trimmed text is what gets passed on.
        if (ValidatorUtil.isEmpty(keyword.getText().toString().trim())) {
            ToastUtil.showMust(context, "请输入搜索内容");
        } else {
            HomeSearchAfterActivity.startIntent(context, keyword.getText().toString().trim(), "3",false);
        }
    }

    /**
     * Requests one page of the unfiltered recording list: isLoading true appends to saleItemInfos,
     * false replaces it and builds a new SaleAdapter. Unlike netList it sends no attribution and
     * never switches loading more back on.
     */
    private void netSearch(final boolean isLoading, final int page){
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();

                //刷新当前页数与上一拉加载获取的当前页数
                currentpage = info.getCurrentPage();
                //是否还有下一页
                hasNext = info.isHasNext();
                //如果是加载
                if (isLoading) {
                    saleItemInfos.addAll(info.getList());
                } else {
                    saleItemInfos = info.getList();
                    settingItem(saleItemInfos);
                }

                if (hasNext == false) {
                    //到了最底部之后，无论怎样滚动都不会继续调用加载功能
                    xrecyclerview.noMoreLoading();
                    //到了最后一页不让上拉
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                //请求第几页
                VolleyUtil.PostValues.put("pageIndex", "" + page);
                //每页的数据数量
                VolleyUtil.PostValues.put("pageSize","10");

                //3：录音
                return VolleyUtil.PostValues.put("type", "3");

            }
        });
    }

    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        // A new adapter is built for each first-page result and wired to this activity, whose
        // onItemClick handles taps on a result row.
        saleAdapter = new SaleAdapter(context, saleItemInfos);
        xrecyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(this);
    }

    /**
     * context must be an Activity because it is cast to one to start the screen; type "0" selects
     * the category-list mode, and any other non-null value selects the hot-tag mode.
     */
    public static void startIntent(Context context,String type) {
        Intent intent = new Intent(context, SpeechSearchActivity.class);
        intent.putExtra("type",type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Loading more is switched back on because an earlier last page may have turned it off;
        // the list then restarts from page 1 with the current typeId.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        netList(false, currentPage, typeId);
    }


    @Override
    public void onLoadMore() {
        // currentPage holds the page number from the last response, so this asks for the next one,
        // and that response then overwrites currentPage.
        netList(true, currentPage + 1, typeId);
    }

    private void initPopView() {
        // The popup layout is inflated once here and reused each time showPopType shows it; later
        // calls only swap the second- and third-level adapters.
        popView = LayoutInflater.from(context).inflate(R.layout.me_pop_type, null);
        secondRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager secondLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager thirdLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        secondRecycler.setLayoutManager(secondLayout);
        RecyclerUtil.initRecyclerView(context, thirdRecycler, thirdLayout);
    }

    private void settingType(List<TypeInfo> nodes) {
        // Mutates the caller's list: the new "全部" entry at index 0 shifts every category by one,
        // so row position 0 means all categories and position i means nodes.get(i).
        nodes.add(0, new TypeInfo("全部", true));
        nodes.get(0).setCheck(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        typeRecycler.setLayoutManager(layoutManager);
        saleTypeAdapter = new SaleTypeAdapter(context, nodes);
        typeRecycler.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Loads one page of recordings filtered by typeId. Example: after page 2 arrives, currentPage
     * is 2 and the next onLoadMore asks for page 3 with the same filter.
     */
    private void netList(final boolean isLoading, final int page, final String typeId) {
        if (!isLoading) {
            // saleItemInfos is null until the first response arrives, so before then there is
            // nothing to clear; otherwise the old rows vanish while the request runs.
            if (saleItemInfos != null) {
                saleItemInfos.clear();
                saleAdapter.refresh(saleItemInfos);
            }
        }
        VolleyUtil.post(context, "http://203.0.113.1/telephone-operator-personal/recording/list.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        // Closes the dialog opened by settingContent2 only if it is still showing.
                        if (DialogUtil.dialog != null && DialogUtil.isShow()) {
                            DialogUtil.dismissLoading();
                        }
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        currentPage = info.getCurrentPage();
                        if (info != null) {
                            if (isLoading) {
                                saleItemInfos.addAll(info.getList());
                                saleAdapter.refresh(saleItemInfos);
                            } else {
                                saleItemInfos = info.getList();
                                settingItem(saleItemInfos);
                            }
                        }
                        // When the server reports no next page, loading more is turned off;
                        // otherwise it is turned back on, undoing an earlier last page.
                        if (!info.isHasNext()) {
                            xrecyclerview.setLoadingMoreEnabled(false);
                            xrecyclerview.noMoreLoading();
                        } else {
                            xrecyclerview.setLoadingMoreEnabled(true);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Params go into the shared VolleyUtil.PostValues, and only the last put's
                        // return value is handed back as the request params; typeId is empty for
                        // "全部", so the attribution sent is then empty.
                        VolleyUtil.PostValues.put("attribution", typeId);
                        VolleyUtil.PostValues.put("pageIndex", page + "");
                        VolleyUtil.PostValues.put("pageSize", "10");

                        //3：录音
                        return VolleyUtil.PostValues.put("type","3");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps from the top-level row, both popup columns and result rows all land here; position
        // is the row index within that adapter's list.
        switch (view.getId()) {
            case R.id.type:
                // 专业 按钮
                if (position == 0) {
                    LogUtil.i("========position == 0=========");
                    //点击全部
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
                    List<TypeInfo> typeInfos1 = thirdTypeInfos;
                    if (position != firstPosition) {
                        firstPosition = position;
                    }
                    // Children of the tapped top-level entry. With none, the entry is a leaf and
                    // its own code filters the list; otherwise the popup opens under the top-level
                    // row with its second-level column.
                    secondTypeInfos = typeInfos.get(position).getNodes();
                    if (secondTypeInfos == null || secondTypeInfos.size() == 0) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentPage = 1;
                        typeId = typeInfos.get(position).getCode();
                        netList(false, currentPage, typeId);
                    } else {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopType(context, popView, typeRecycler);
                        // When the popup opens, the third-level list is shown only for the already
                        // checked second-level entry, the one whose code matched secondCode.
                        for (int i = 0; i < secondTypeInfos.size(); i++) {
                            if (secondTypeInfos.get(i).isCheck()) {
                                thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                                if (thirdTypeInfos == null || thirdTypeInfos.size() == 0) {

                                } else {
                                    settingThirdType(thirdTypeInfos);
                                }
                            }
                        }
                    }

                    // Checks the tapped entry, unchecks the rest and reloads page 1 filtered by
                    // the top-level code, also when the popup was opened.
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            typeInfos.get(i).setCheck(true);
                            xrecyclerview.setLoadingMoreEnabled(true);
                            typeId = typeInfos.get(position).getCode();
                            currentPage = 1;
                            netList(false, currentPage, typeInfos.get(i).getCode());
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.second_type:
                // Stores this second-level index under the current top-level position, and
                // settingSecondType reads it back the next time that popup is built. Example:
                // picking index 2 under top-level row 3 stores 3 → 2.
                secondC = position;
                map.put(firstPosition, secondC);
                secondCode = secondTypeInfos.get(position).getCode();
                thirdTypeInfos = secondTypeInfos.get(position).getNodes();
                // A second-level entry without children is a leaf: its code becomes the filter and
                // the popup closes; otherwise the third-level column is rebuilt and the popup
                // stays open.
                if (thirdTypeInfos == null || thirdTypeInfos.size() == 0) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    typeId = secondTypeInfos.get(position).getCode();
                    netList(false, currentPage, typeId);
                    if (typePop != null) {
                        typePop.dismiss();
                    }
                } else {
                    settingThirdType(thirdTypeInfos);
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
                // A third-level tap always completes the choice: the entry is checked, its code
                // becomes both typeId and thirdCode, page 1 is loaded and the popup closes.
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
            case R.id.item_sale_linear:
                // Opens the detail screen for the tapped recording, passing false with its data
                // id, title and type from saleItemInfos.
                DesActivity.startIntent(context, false, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getTitle(), saleItemInfos.get(position).getType());
                break;
            default:
                break;
        }
    }

    private void settingSecondType(List<TypeInfo> nodes) {
        // A null or empty nodes list leaves both popup columns and thirdTypeInfos untouched.
        if (nodes != null && nodes.size() != 0) {
            for (int i = 0; i < nodes.size(); i++) {
                // Check marks follow secondCode, the code picked last time in any popup, so
                // entries from other top-level groups simply end up unchecked.
                if (secondCode.equals(nodes.get(i).getCode())) {
                    nodes.get(i).setCheck(true);
                } else {
                    nodes.get(i).setCheck(false);
                }
            }
            secondTypeAdapter = new SecondTypeAdapter(context, nodes);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(SpeechSearchActivity.this);
            // After an earlier second-level pick, the index remembered for this top-level position
            // chooses the third-level list to show. If nothing was stored for this position,
            // map.get returns null and unboxing it throws, as does an index past the end; both are
            // caught and the first child's list is used instead.
            if (!TextUtils.isEmpty(secondCode)) {
                Integer integer = map.get(firstPosition);
                try {
                    thirdTypeInfos = nodes.get(integer).getNodes();
                } catch (Exception e) {
                    thirdTypeInfos = nodes.get(0).getNodes();
                }
            } else {
                // With no earlier pick, the first second-level entry's children are shown.
                thirdTypeInfos = nodes.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }
    }

    private void settingThirdType(List<TypeInfo> thirdTypeInfos) {
        // Check marks follow thirdCode; both branches make the column visible, and the adapter is
        // rebuilt even for a null or empty list.
        if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < thirdTypeInfos.size(); i++) {
                if (thirdCode.equals(thirdTypeInfos.get(i).getCode())) {
                    thirdTypeInfos.get(i).setCheck(true);
                } else {
                    thirdTypeInfos.get(i).setCheck(false);
                }
            }
        } else {
            thirdRecycler.setVisibility(View.VISIBLE);
        }
        thirdTypeAdapter = new ThirdTypeAdapter(context, thirdTypeInfos);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(SpeechSearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts back the paging and filter fields after the superclass teardown.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        typeId = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open category popup and finishes the screen only when none is
        // showing; returning true keeps the system from also handling it, while other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (typePop != null && typePop.isShowing()) {
                typePop.dismiss();
            } else {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
