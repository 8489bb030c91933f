/*
 * Drives a search screen for recordings in one of two modes, chosen by the "type" extra. In mode
 * "0" it loads a category tree and shows its first level as a horizontal bar with an added "全部"
 * entry. A popup offers the second and third levels, and the list endpoint is paged, filtered by
 * the chosen code. In the other mode it shows hot labels as tags and passes a typed or tapped
 * keyword to HomeSearchAfterActivity. Both list requests post type "5" with 10 rows a page and
 * share one XRecyclerView, whose refresh and load-more callbacks pick the request by mode.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ellavik.neiquan.huawuyuan.adapter.HotAdapter;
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
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the click listener of every adapter it creates and as the result list's loading
 * listener, so all of those callbacks arrive at the methods below.
 */
public class TapeSearchActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener {

    private Context context = this;

    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    
    /**
     * Page counter for the unfiltered list request in netSearch; it is overwritten with the page
     * the server reports. It is kept apart from currentPage, which netList uses.
     */
    private int currentpage=1;
    /**
     * Value of the "type" extra; initView calls equals on it, so the activity must be started with
     * this extra set, as startIntent does.
     */
    private String strType;
    @BindView(R.id.tapsearch_ll)
    LinearLayout llTapSearch;

    @BindView(R.id.tapsearch_tag_ll)
    LinearLayout llTapSearchTag;

    @BindView(R.id.tapsearch_all)
    TextView tvTagSearch;

    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;

    @BindView(R.id.recyclerview)
    AutoPollRecyclerView typeRecycler;
    private List<TypeInfo> typeInfos;
    private SaleTypeAdapter saleTypeAdapter;

    private List<SaleItemInfo> saleItemInfos;

    private SaleAdapter saleAdapter;

    private View popView;
    private PopupWindow typePop;
    /**
     * Category code posted as "attribution" by netList; the "全部" entry and onDestroy set it back
     * to the empty string.
     */
    private String typeId="";

    private RecyclerView secondRecycler;
    private SecondTypeAdapter secondTypeAdapter;
    private ThirdTypeAdapter thirdTypeAdapter;
    /**
     * Code of the last second-level entry picked under any first-level category; settingSecondType
     * checks the entry with this code.
     */
    private String secondCode="";
    /**
     * Code of the last third-level entry picked; settingThirdType checks the entry with this code.
     */
    private String thirdCode="";
    private List<TypeInfo> secondTypeInfos;
    private List<TypeInfo> thirdTypeInfos;
    private RecyclerView thirdRecycler;
    private TagAdapter mColorTagAdapter;
    private TagAdapter mMobileTagAdapter;
    private List<BaseInfo> hotInfos;
    private List<String> dataSource;
    private HotAdapter hotAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page counter for the filtered request in netList, set from the page each response reports.
     */
    private int currentPage = 1;
    private int secondC = 0;
    /**
     * Index in typeInfos of the last first-level entry tapped, used as the key into map.
     */
    private int firstPosition = 0;

    /**
     * Maps a first-level index to the second-level index last picked under it, so reopening that
     * category's popup can show the matching third level.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tapesearch);
        strType = getIntent().getStringExtra("type");

        // Binding must follow setContentView, because the one-argument binding searches the
        // window's decor view. It must also come before initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();

        // The popup's views are built once here; their adapters are replaced each time a category
        // with children is opened.
        initPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        dataSource = new ArrayList<>();
        // Mode "0" hides the keyword and tag areas and the search button, shows the category list,
        // and starts two loads.
        if (strType.equals("0")) {
            llTapSearch.setVisibility(View.GONE);
            tvTagSearch.setVisibility(View.VISIBLE);
            llTapSearchTag.setVisibility(View.GONE);
            search.setVisibility(View.INVISIBLE);
            // netSearch here and netList in settingContent2 both start a non-appending request.
            // Each success replaces saleItemInfos and the adapter, so the rows left showing come
            // from whichever answers last.
            netSearch(false, currentpage);
            settingContent2();
        } else{
            settingContent();
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action (event null) or a hardware Enter key-down,
                // and then consumes the action: an unconsumed IME action is followed by an Enter
                // key the editor sends itself, which would search a second time.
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

    private void settingContent2() {
        // This loading dialog is closed by netList's success handler, which this request triggers,
        // not by this callback.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/titleTree.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo objects) {
                // Only once the tree arrives is the category bar built and the first filtered page
                // requested, with typeId still empty.
                typeInfos = objects.getNodes();
                settingType(typeInfos);
                netList(false, currentPage, typeId);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                Map<String, String> values = VolleyUtil.PostValues.put("type", "5");
                return values;
            }
        });
    }

    private void settingContent() {
        netHot();
    }

    private void netHot() {
        DialogUtil.showLoading(context,true);
        // Fetches the hot labels; their titles become the tags of the flow layout.
        VolleyUtil.postList(context,"http://203.0.113.10/telephone-operator-personal/recording/getLabel.do", new VolleyUtil.OnSuccessListListener() {
            @Override
            public void OnSuccess(List<BaseInfo> objects) {
                DialogUtil.dismissLoading();
                hotInfos = objects;
                settingHot(objects);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                Map<String, String> values = VolleyUtil.PostValues.put("type", "5");
                return values;
            }
        });
    }

    /**
     * Each tag tap opens HomeSearchAfterActivity with the tag's text, "5" and true, where search()
     * passes false.
     */
    private void settingHot(List<BaseInfo> infos) {
        mMobileTagAdapter = new TagAdapter<String>(this);
        flowLayout.setAdapter(mMobileTagAdapter);
        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                HomeSearchAfterActivity.startIntent(context,parent.getAdapter().getItem(position)+"","5",true);
            }
        });

        initMobileData(infos);
    }

    /**
     * dataSource is created once in initView and is only appended to here before the tag adapter
     * receives it.
     */
    private void initMobileData(List<BaseInfo> infos) {

        for (int i=0;i<infos.size();i++){
            dataSource.add(infos.get(i).getTitle());
        }
        mMobileTagAdapter.onlyAddAll(dataSource);
    }

    /**
     * When b is true, the page is appended to the shown list; when false, the list and adapter are
     * replaced. The parameter currentpage shadows the field and is what gets posted. After
     * onLoadMore from page 1, page 2 is requested and the response sets the field to 2.
     */
    private void netSearch(final boolean b, final int currentpage) {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo objects) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                TapeSearchActivity.this.currentpage = objects.getCurrentPage();
                if(b){
                    saleItemInfos.addAll(objects.getList());
                    saleAdapter.refresh(saleItemInfos);
                }else {
                    saleItemInfos = objects.getList();
                    settingItem(saleItemInfos);
                }
                // When the server reports no next page, load-more is switched off until onRefresh
                // turns it back on.
                if (!objects.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Only the map returned by the last put is handed back; the earlier puts go
                // through the same PostValues before it.
                VolleyUtil.PostValues.put("pageIndex", "" + currentpage);
                VolleyUtil.PostValues.put("pageSize", "10");
                Map<String, String> values = VolleyUtil.PostValues.put("type", "5");
                return values;
            }
        });
    }

    /**
     * A new SaleAdapter is built on every non-appending load; appending loads reuse it through
     * refresh.
     */
    private void settingItem(List<SaleItemInfo> infos) {
        saleAdapter = new SaleAdapter(context, infos);
        xrecyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(this);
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
            default:
                break;
        }
    }

    /**
     * The text is trimmed for the check and again for the launch, so input of only spaces only
     * shows the toast.
     */
    private void search() {
        if (ValidatorUtil.isEmpty(keyword.getText().toString().trim())) {
            ToastUtil.showMust(context, "请输入搜索内容");
        } else {
            Log.d("tag","edit===="+keyword.getText().toString().trim()+"url==5");
            HomeSearchAfterActivity.startIntent(context,keyword.getText().toString().trim(),"5",false);
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, TapeSearchActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Turns load-more back on, since it may have been switched off at the last page, and reloads
     * page 1 with the request for the current mode. netList keeps the current typeId filter.
     */
    @Override
    public void onRefresh() {
        if(strType.equals("0")){
            xrecyclerview.setLoadingMoreEnabled(true);
            currentPage = 1;
            netList(false, currentPage, typeId);
        }else{
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage=1;
            netSearch(false, currentpage);
        }

    }

    /**
     * Asks for the page after the last one the server reported and appends it to the list.
     */
    @Override
    public void onLoadMore() {
        if(strType.equals("0")){
            netList(true, currentPage + 1, typeId);
        }else{
            netSearch(true, currentpage+1 );
        }

    }

    private void initPopView() {
        // Inflated with no parent; PopupWindowUtil.showPopType receives this view when a category
        // with children is tapped.
        popView = LayoutInflater.from(context).inflate(R.layout.me_pop_type, null);

        secondRecycler = popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = popView.findViewById(R.id.pop_type_thirdtype);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        secondRecycler.setLayoutManager(manager);
        RecyclerUtil.initRecyclerView(context, thirdRecycler, manager1);

    }

    /**
     * Inserts "全部" at index 0 of the passed list, which is typeInfos itself. From here on, bar
     * position 0 means no filter and position n is the n-th category from the server.
     */
    private void settingType(List<TypeInfo> infos) {
        TypeInfo allType = new TypeInfo("全部", true);

        infos.add(0, allType);

        allType.setCheck(true);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        typeRecycler.setLayoutManager(manager);

        saleTypeAdapter = new SaleTypeAdapter(context, infos);
        typeRecycler.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * When b is false, the shown rows are cleared before the request, so the previous category's
     * results vanish while the new page loads.
     */
    private void netList(final boolean b, int currentPageTemp, String typeId) {
        if(!b){
            if(saleItemInfos!=null){
                saleItemInfos.clear();
                saleAdapter.refresh(saleItemInfos);
            }
        }
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo objects) {
                if(DialogUtil.isShow()){
                    DialogUtil.dismissLoading();
                }
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // currentPage follows the page the server reports, and onLoadMore adds one to it.
                currentPage = objects.getCurrentPage();
                if (objects != null) {
                    if(b){
                        saleItemInfos.addAll(objects.getList());
                        saleAdapter.refresh(saleItemInfos);
                    }else {
                        saleItemInfos =objects.getList();
                        settingItem(saleItemInfos);
                    }
                }
                if (!objects.isHasNext()) {
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading();
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // typeId is posted as "attribution"; the empty string is what the "全部" entry
                // sends.
                VolleyUtil.PostValues.put("attribution", typeId);
                VolleyUtil.PostValues.put("pageIndex", "" + currentPageTemp);
                VolleyUtil.PostValues.put("pageSize", "10");
                Map<String, String> values = VolleyUtil.PostValues.put("type", "5");
                return values;
            }
        });
    }
    /**
     * Shared handler for the category bar, both popup lists and the result rows, told apart by the
     * clicked view's id; position indexes that list's data.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.type:
                // Position 0 is the "全部" entry added by settingType: it clears the filter, reloads
                // page 1 and checks only that entry.
                if(position==0){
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
                }else{

                    List<TypeInfo> firstTypeInfos = thirdTypeInfos;
                    if (position != firstPosition) {
                        firstPosition = position;
                    }
                    // A category without children is loaded directly. A category with children
                    // opens the popup with its second level, plus the third level of the
                    // second-level entry already checked, if it has one.
                    secondTypeInfos = typeInfos.get(position).getNodes();
                    if (secondTypeInfos == null || secondTypeInfos.size() == 0) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentPage = 1;
                        typeId = typeInfos.get(position).getCode();
                        netList(false,currentPage,typeId);
                    } else {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopType(context, popView, typeRecycler);
                        for (int i = 0; i < secondTypeInfos.size(); i++) {
                            if (secondTypeInfos.get(i).isCheck()) {
                                thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                                    settingThirdType(thirdTypeInfos);
                                }
                            }
                        }
                    }
                    // In either branch this marks only the tapped category as checked and reloads
                    // page 1 filtered by its code. The list shows the whole category until a
                    // narrower level is picked in the popup.
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            xrecyclerview.setLoadingMoreEnabled(true);
                            typeId = typeInfos.get(position).getCode();
                            currentPage = 1;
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
                // map records which second-level entry was picked under the current first-level
                // index, and secondCode is the code settingSecondType checks next time.
                secondC = position;
                map.put(firstPosition, secondC);
                secondCode = secondTypeInfos.get(position).getCode();
                thirdTypeInfos = secondTypeInfos.get(position).getNodes();
                // A second-level entry without children filters the list and closes the popup.
                // Otherwise its children fill the third-level list and the popup stays open.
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
                // Picking a third-level entry checks only it, filters page 1 by its code,
                // remembers that code in thirdCode and closes the popup.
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
                // A result row opens its detail in DesActivity with the row's id, title and type.
                DesActivity.startIntent(context,false,
                        saleItemInfos.get(position).getDataId(),  saleItemInfos.get(position).getTitle(),
                        saleItemInfos.get(position).getType());
                break;
            default:
                break;
        }
    }

    /**
     * Checks the entry whose code equals secondCode, installs a new adapter, then chooses which
     * entry's children fill the third level.
     */
    private void settingSecondType(List<TypeInfo> infos) {

        if (infos != null && infos.size() != 0) {
            for (int i = 0; i < infos.size(); i++) {
                if (secondCode.equals(infos.get(i).getCode())) {
                    infos.get(i).setCheck(true);
                } else {
                    infos.get(i).setCheck(false);
                }
            }
            secondTypeAdapter = new SecondTypeAdapter(context, infos);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(this);
            if (!TextUtils.isEmpty(secondCode)) {
                // map.get returns null when nothing was picked under this first-level index;
                // unboxing null, or an index past the end, throws and falls back to entry 0. For
                // example, with map {3=2}, opening category 3 shows entry 2's children and opening
                // category 5 shows entry 0's.
                Integer position = map.get(firstPosition);

                try {
                    thirdTypeInfos = infos.get(position).getNodes();
                } catch (Exception e) {
                    thirdTypeInfos = infos.get(0).getNodes();
                }
            } else {
                // With no second-level pick yet, the first entry's children are shown.
                thirdTypeInfos = infos.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }
    }

    /**
     * Checks the entry whose code equals thirdCode and makes the list visible either way. It
     * always installs a new adapter, even for a null or empty list.
     */
    private void settingThirdType(List<TypeInfo> infos) {
        if (infos != null && infos.size() != 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < infos.size(); i++) {
                if (thirdCode.equals(infos.get(i).getCode())) {
                    infos.get(i).setCheck(true);
                } else {
                    infos.get(i).setCheck(false);
                }
            }
        } else {
            thirdRecycler.setVisibility(View.VISIBLE);
        }

        thirdTypeAdapter = new ThirdTypeAdapter(context, infos);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets paging and filter state as the activity is destroyed.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        typeId = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open category popup first and finishes the activity only when none is
        // showing; the key is consumed in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (typePop != null && typePop.isShowing()) {
                typePop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
