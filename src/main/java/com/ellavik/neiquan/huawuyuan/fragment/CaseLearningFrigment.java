/*
 * Shows a paged list of sale items filtered by a category tree. The fragment's "type" argument
 * selects the data set. A title-tree request fills a horizontal first-level strip, with a "全部"
 * entry prepended, and a popup holds the second- and third-level lists for categories that have
 * children. Every list request goes through netList or netSearch, which stamp it with listRequest
 * so that only the latest response updates the list; a false loadMore replaces the list and its
 * adapter, and a true one appends. Choosing a category at any level stores its code in typeId and
 * reloads from page 1, while secondCode, thirdCode and map remember the choices so that reopening
 * the popup marks them again.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.TagAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.huawuyuan.base.BaseFragment;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the item list and for all three category adapters, telling them
 * apart by the clicked view's id in onItemClick.
 */
public class CaseLearningFrigment extends BaseFragment implements OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView typeRecycler;
    private Context context = getActivity();

    /**
     * Page reported by responses to netSearch; paging for refresh and load-more uses currentPage
     * instead.
     */
    private int currentpage = 1;
    private String strType;
    /**
     * Category code sent as "attribution"; empty means the "全部" entry, with no category chosen.
     */
    private String typeId ="" ;
    /**
     * Code of the last chosen second-level category; settingSecondType marks the entry that has
     * this code.
     */
    private String secondCode = "" ;
    /**
     * Code of the last chosen third-level category, marked again by settingThirdType.
     */
    private String thirdCode = "" ;
    private PopupWindow typePop;
    private View popView;
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;
    private List<TypeInfo> typeInfos;
    private SaleTypeAdapter saleTypeAdapter;
    private ThirdTypeAdapter thirdTypeAdapter;
    private List<TypeInfo> thirdTypeInfos;
    private LinearLayoutManager layoutManager;
    private SecondTypeAdapter secondTypeAdapter;
    private List<TypeInfo> secondTypeInfos;
    private TagAdapter mMobileTagAdapter;
    private List<SaleItemInfo> saleItemInfos;
    private SaleAdapter saleAdapter;
    /**
     * Last page number returned to netList; onLoadMore asks for the next one and onRefresh resets
     * it to 1.
     */
    private int currentPage = 1;
    private int secondC = 0;
    /**
     * Strip position whose popup was last opened; used as the key into map.
     */
    private int firstPosition = 0;
    /**
     * Maps a first-level position to the second-level index last chosen under it, which decides
     * the third-level list settingSecondType shows.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    /**
     * Raised by each list request. A response whose number is no longer the latest is ignored.
     */
    private int listRequest = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_tapesearch;
    }

    @Override
    protected void initView() {
        // The popup views must exist before any category click builds adapters for them.
        initPopView();
        // Arguments must carry a "type" string; it is sent with every request and compared without
        // a null check in settingContent2.
        strType = getArguments().getString("type");
        // Loads page 1 with no category; when the title tree arrives, settingContent2 calls
        // netList, which raises listRequest, so this response is dropped if it comes back after
        // that.
        netSearch(false,currentpage);
        settingContent2();
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
    }

    /**
     * Fetches the category tree for strType, builds the first-level strip from it, and only then
     * loads the list, so the first netList call uses the initial empty typeId.
     */
    private void settingContent2() {
        if (strType.equals("3")){
            // This loading dialog is closed in netList's success handler.
            DialogUtil.showLoading(getActivity(), true);
        }
        //请求分类标题并显示
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/titleTree.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                typeInfos = baseInfo.getNodes();
                settingType(typeInfos);
                //请求列表并显示
                netList(false, currentPage, typeId);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("type", strType);
            }
        });
    }

    /**
     * Loads a page for strType with no category filter; a true loadMore appends to saleItemInfos,
     * and a false one replaces it and rebuilds the adapter.
     */
    private void netSearch(final boolean loadMore , final int page) {
        final int request = ++listRequest;
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // Stamp check: a newer netSearch or netList call has raised listRequest, or the
                // views are unbound, so this response is discarded.
                if (request != listRequest || xrecyclerview == null) {
                    return;
                }
                if (xrecyclerview != null) {
                    xrecyclerview.refreshComplete();
                    xrecyclerview.loadMoreComplete();
                }
                currentpage = baseInfo.getCurrentPage();
                //是否是追加数据
                if (loadMore) {
                    saleItemInfos.addAll(baseInfo.getList());
                    saleAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);
                }
                // When the server reports no following page, load-more stays off until a refresh
                // or a category change turns it back on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", page+"");//页码
                VolleyUtil.PostValues.put("pageSize", "10");    //条数
                return VolleyUtil.PostValues.put("type", strType);
            }
        });
    }

    //设置数据
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        saleAdapter = new SaleAdapter(getActivity(), saleItemInfos);
        xrecyclerview.setAdapter(saleAdapter);
        saleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a last page turns off, then reloads page 1 of the current
        // category.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        netList(false,currentPage,typeId);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported, keeping the current category.
        netList(true,currentPage+1,typeId);

    }

    /**
     * Inflates the popup once; the second- and third-level recyclers inside it are reused, and
     * only their adapters are replaced on each open.
     */
    private void initPopView() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_type,null);
        secondRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        secondRecycler.setLayoutManager(manager);
        RecyclerUtil.initRecyclerView(getActivity(),thirdRecycler,manager1);
    }
    private void settingType(List<TypeInfo> typeInfos) {
        // Prepends a "全部" entry, so strip position 0 means all categories and position n maps to
        // server node n-1; this changes the list held in typeInfos.
        typeInfos.add(0,new TypeInfo("全部",true));
        typeInfos.get(0).setCheck(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        typeRecycler.setLayoutManager(manager);
        saleTypeAdapter = new SaleTypeAdapter(getActivity(),typeInfos);
        typeRecycler.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Main list request, tagged with a new listRequest number. A call that does not append empties
     * the shown list at once, so the old items disappear while the new page loads; the chosen
     * category is sent as "attribution".
     */
    private void netList(final boolean loadMore, final int currentPage, final String typeId) {
        final int request = ++listRequest;
        if (loadMore == false && saleItemInfos !=null){
            saleItemInfos.clear();
            saleAdapter.refresh(saleItemInfos);
        }
        VolleyUtil.post(getActivity(), "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                // The dialog is closed before the stamp check, so even a discarded response ends
                // the initial loading dialog.
                if (DialogUtil.isShow()) {
                    DialogUtil.dismissLoading();
                }
                if (request != listRequest || xrecyclerview == null) {
                    return;
                }
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                // Written to the field rather than the parameter of the same name, so onLoadMore
                // continues from the page the server returned.
                CaseLearningFrigment.this.currentPage = baseInfo.getCurrentPage();
                if (baseInfo != null) {
                    if (loadMore){
                        saleItemInfos.addAll(baseInfo.getList());
                        saleAdapter.refresh(saleItemInfos);
                    }else {
                        saleItemInfos = baseInfo.getList();
                        settingItem(saleItemInfos);
                    }
                }

                if (!baseInfo.isHasNext()) {
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading();
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("attribution", typeId);
                VolleyUtil.PostValues.put("pageIndex", currentPage+"");
                VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues.put("type", strType);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()){
            case R.id.item_sale_linear :
                DesActivity.startIntent(getActivity(),false,saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getTitle(), saleItemInfos.get(position).getType());
                break;
            case R.id.type :
                // Position 0 is the "全部" entry from settingType: clear the filter and mark only
                // that entry.
                if (position == 0){
                    LogUtil.i("========position == 0=========");
                    typeId = "";
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    LogUtil.i("========  currentPage = 1; == 0=========");
                    netList(false,currentPage,typeId);
                    LogUtil.i("========netList(false, currentPage, typeId)=========");
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i){
                            typeInfos.get(i).setCheck(true);
                        }else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    LogUtil.i("========saleTypeAdapter=========");
                    saleTypeAdapter.notifyDataSetChanged();
                    break;
                }
                thirdTypeInfos = this.thirdTypeInfos;
                //判断是否点击同一个未关闭的pop
                if (position != firstPosition){
                    firstPosition = position;
                }
                secondTypeInfos = typeInfos.get(position).getNodes();
                // A first-level category without children filters the list directly. Example:
                // tapping position 2 with no nodes calls netList here and again in the loop below;
                // the second call raises listRequest, so only its response is applied.
                if (secondTypeInfos == null || secondTypeInfos.size()==0){
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    typeId = typeInfos.get(position).getCode();
                    netList(false,currentPage,typeId);
                }else {
                    // With children, fills and shows the popup, then shows the third-level list
                    // under whichever second-level entry is already marked.
                    settingSecondType(secondTypeInfos);
                    typePop = PopupWindowUtil.showPopAlpa(getActivity(),popView,typeRecycler,popLinear);
                    for (int i = 0; i < secondTypeInfos.size(); i++) {
                        if (secondTypeInfos.get(i).isCheck()){
                            thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                            if (thirdTypeInfos!=null&&thirdTypeInfos.size()!=0){
                                settingThirdType(thirdTypeInfos);
                            }
                        }
                    }

                }
                // Marks the tapped entry and reloads by its code in every non-zero case, so a
                // category with children also filters the list by its own code while the popup is
                // open.
                for (int i = 0; i < typeInfos.size(); i++) {
                    if (position == i){
                        xrecyclerview.setLoadingMoreEnabled(true);
                        typeId = typeInfos.get(position).getCode();
                        currentPage = 1;
                        typeInfos.get(i).setCheck(true);
                        netList(false,currentPage,typeInfos.get(i).getCode());
                    }else {
                        typeInfos.get(i).setCheck(false);
                    }
                }
                saleTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.second_type :
                // Remembers this second-level choice for the current first-level tab, so reopening
                // that tab's popup shows the matching third-level list.
                this.secondC = position;
                map.put(firstPosition,this.secondC);
                secondCode = secondTypeInfos.get(position).getCode();
                this.thirdTypeInfos = secondTypeInfos.get(position).getNodes();
                // A second-level entry without children is a final choice: filter by its code and
                // close the popup; otherwise the popup stays open and shows its third-level
                // entries.
                if (this.thirdTypeInfos == null || this.thirdTypeInfos.size() == 0){
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    typeId = secondTypeInfos.get(position).getCode();
                    netList(false,currentPage,typeId);
                    if (typePop!=null){
                        typePop.dismiss();
                    }
                }else {
                    settingThirdType(this.thirdTypeInfos);
                }
                for (int i = 0; i < secondTypeInfos.size(); i++) {
                    if (position == i){
                        secondTypeInfos.get(i).setCheck(true);
                    }else {
                        secondTypeInfos.get(i).setCheck(false);
                    }
                }
                secondTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.third_type :
                // thirdTypeInfos is the list last handed to settingThirdType, which is what the
                // third-level adapter shows.
                for (int i = 0; i < thirdTypeInfos.size(); i++) {
                    if (position == i){
                        thirdTypeInfos.get(i).setCheck(true);
                    }else {
                        thirdTypeInfos.get(i).setCheck(false);
                    }
                }
                thirdTypeAdapter.notifyDataSetChanged();
                xrecyclerview.setLoadingMoreEnabled(true);
                currentPage = 1;
                typeId = thirdTypeInfos.get(position).getCode();
                // Remembered so that settingThirdType marks this entry the next time the list is
                // shown.
                thirdCode = typeId;
                netList(false,currentPage,typeId);
                if (typePop!=null){
                    typePop.dismiss();
                }
                break;
        }
    }
    /**
     * Marks the entry matching secondCode, installs a fresh adapter and picks which third-level
     * list to show; empty input leaves the popup's previous adapters in place.
     */
    private void settingSecondType(List<TypeInfo> secondTypeInfos) {
        if (secondTypeInfos == null || secondTypeInfos.size() == 0){
            return;
        }
        for (int i = 0; i < secondTypeInfos.size(); i++) {
            if (secondCode.equals(secondTypeInfos.get(i).getCode())){
                secondTypeInfos.get(i).setCheck(true);
            }else {
                secondTypeInfos.get(i).setCheck(false);
            }
        }
        secondTypeAdapter = new SecondTypeAdapter(getActivity(),secondTypeInfos);
        secondRecycler.setAdapter(secondTypeAdapter);
        secondTypeAdapter.setOnItemClickListener(this);
        // secondCode is shared by all first-level tabs, so map may have no entry for
        // firstPosition; map.get then yields null and unboxing it throws, as does an index past
        // the list, and both cases fall back to the first entry's children. Example: with map
        // {2=1}, firstPosition 2 shows entry 1's children, while firstPosition 3 falls back to
        // entry 0.
        if (!TextUtils.isEmpty(secondCode)) {
            Integer integer = map.get(firstPosition);
            try {
                thirdTypeInfos = secondTypeInfos.get(integer).getNodes();
            }catch (Exception e){
                thirdTypeInfos = secondTypeInfos.get(0).getNodes();
            }
        }else {
            thirdTypeInfos = secondTypeInfos.get(0).getNodes();
        }
        settingThirdType(thirdTypeInfos);
    }

    //标记与 thirdCode 相同的三级分类并显示列表
    private void settingThirdType(List<TypeInfo> thirdTypeInfos) {
        if (thirdTypeInfos==null||thirdTypeInfos.size()==0){
            thirdRecycler.setVisibility(View.VISIBLE);
        }else{
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < thirdTypeInfos.size(); i++) {
                if (thirdCode.equals(thirdTypeInfos.get(i).getCode())){
                    thirdTypeInfos.get(i).setCheck(true);
                }else {
                    thirdTypeInfos.get(i).setCheck(false);
                }
            }
        }
        // A new adapter is installed on every call, even for a null or empty list; its clicks come
        // back to onItemClick under third_type.
        thirdTypeAdapter = new ThirdTypeAdapter(getActivity(),thirdTypeInfos);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }
}
