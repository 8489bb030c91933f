/*
 * Shows a category filter and a paged list of items, plus an application panel whose visibility
 * depends on the user's state. onCreate binds views, sets up the list, checks the user state and
 * inflates the popup for the deeper category levels. It then loads the category tree, and the
 * first list page is requested only after the tree arrives. Category clicks from three levels (a
 * horizontal strip, then two lists inside a popup) all reach onItemClick, which narrows typeId and
 * reloads from page 1. The fields currentPage, typeId, secondCode, thirdCode, firstPosition and
 * map carry that selection state between clicks, refreshes and page loads.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SaleAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.listener.UserStateListener;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.PopupWindowUtil;
import com.ellavik.neiquan.huawuyuan.util.RecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.UserStateUtils;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AutoPollRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageActivity extends FragmentActivity implements OnItemClickListener,XRecyclerView.LoadingListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llAdminoffes;
    @BindView(R.id.adminoffes_tv)
    TextView tvContent;
    @BindView(R.id.fag_adminoffes_toapply)
    Button btnToApply;
    @BindView(R.id.none)
    TextView none;
    /**
     * Kept so the anonymous listeners below can pass the activity as a Context.
     */
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView typeRecycler;
    private SaleTypeAdapter saleTypeAdapter;
    private List<TypeInfo> typeInfos;
    private SaleAdapter saleAdapter;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * Page last reported by the server; onLoadMore asks for the one after it, and every reset path
     * sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Category code sent as the attribution parameter; cleared when position 0 of the strip is
     * picked.
     */
    private String typeId = "";
    private FragmentManager fm;
    private FragmentTransaction ft;
    private LinearLayoutManager layoutManager;
    /**
     * Codes of the last chosen second- and third-level entries, used to re-tick them when the
     * popup lists are rebuilt.
     */
    private String secondCode="";
    private String thirdCode="";
    /**
     * Last state string from UserStateUtils, compared in isAdminis.
     */
    private String userState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_sale);
        ButterKnife.bind(this);
        // initView runs before any list request so the loading listener is attached.
        // settingContent comes last because its callback fills the strip and the list that the
        // earlier calls configure.
        initView();
        isAdminis();
        initPopView();
        settingContent();
    }
    private View popView;
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;
    private void initPopView () {
        // Inflated once with no parent and reused each time the category popup is shown.
        popView = LayoutInflater.from(context).inflate(R.layout.me_pop_type,null);
        secondRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = (RecyclerView) popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        LinearLayoutManager manager1= new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        secondRecycler.setLayoutManager(manager);
        RecyclerUtil.initRecyclerView(context,thirdRecycler,manager1);
    }
    /**
     * Asks UserStateUtils for the state asynchronously and sets the panel in the callback;
     * onActivityResult runs it again after the apply screen returns.
     */
    public void isAdminis() {
        UserStateUtils.getUserState(context, new UserStateListener() {
            @Override
            public void userState(String state) {
                userState = state;
                // State "4" hides the panel. For other states, the stored "sex" value chooses
                // between showing the apply button and showing the waiting text with the button
                // hidden. Any other stored value leaves the panel as it was.
                if (userState.equals("4")) {
                    llAdminoffes.setVisibility(View.GONE);
                } else  {
                    if (MyApplication.spUtil.get("sex").equals("0")) {
                        llAdminoffes.setVisibility(View.VISIBLE);
                    } else if(MyApplication.spUtil.get("sex").equals("1")){
                        llAdminoffes.setVisibility(View.VISIBLE);
                        tvContent.setText("正在审核请等待");
                        btnToApply.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void settingContent() {
        // This loading dialog is dismissed only in netList's success callback, after the first
        // page arrives.
        DialogUtil.showLoading(context,true);
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/titleTree.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo s) {
                // The tree's top-level nodes become the strip, and the first page is requested
                // only once the tree is in hand.
                typeInfos = s.getNodes();
                settingType(typeInfos);
                netList(false,currentPage,typeId);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into VolleyUtil.PostValues, and the Map returned by the final put
                // is what this request sends.
                return VolleyUtil.PostValues
                        .put("type","2");
            }
        });
    }

    /**
     * When isLoading is true the page is appended to saleItemInfos. When it is false the list is
     * replaced and the adapter is rebuilt through settingItem.
     */
    private void netList (final boolean isLoading, final int page , final String typeId) {
        // On a reset the shown list is emptied at once, so items from the previous filter are not
        // visible while the request runs.
        if (!isLoading&&saleItemInfos!=null&&saleAdapter!=null) {
            saleItemInfos.clear();
            saleAdapter.refresh(saleItemInfos);
        }
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/recording/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                try {
                    if (DialogUtil.dialog != null && DialogUtil.isShow()) {
                        DialogUtil.dismissLoading();
                    }
                    // Both completions are called whichever gesture started the request, which
                    // ends any refresh or load-more indicator.
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                    // The page number comes from the response rather than from the request, so the
                    // next onLoadMore asks for the response's page plus one.
                    currentPage =baseInfo.getCurrentPage();
                    if (baseInfo != null) {
                        if (isLoading) {
                            // Appends to the existing list and hands the same list back to the
                            // adapter.
                            saleItemInfos.addAll(baseInfo.getList());
                            saleAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = baseInfo.getList();
                            settingItem(saleItemInfos);
                        }
                    }
                    // Once the server reports no next page, load-more is switched off; every reset
                    // path switches it back on before calling netList.
                    if (!baseInfo.isHasNext()) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is printed and swallowed, and the
                    // list keeps its current contents.
                    e.printStackTrace();
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
            // For example, onLoadMore with currentPage 3 sends attribution=typeId, pageIndex=4,
            // pageSize=10 and type=2.
            VolleyUtil.PostValues.put("attribution",typeId);
            VolleyUtil.PostValues.put("pageIndex", page+"");
            VolleyUtil.PostValues.put("pageSize", "10");
                return VolleyUtil.PostValues
                        .put("type","2");
            }
        });
    }

    /**
     * An empty first page swaps the list for the none text. A non-empty one builds a new
     * SaleAdapter whose clicks reach onItemClick.
     */
    private void settingItem(List<SaleItemInfo> nodes) {
        if (nodes.size() == 0) {
            none.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            none.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            saleAdapter = new SaleAdapter(context,nodes);
            xrecyclerview.setAdapter(saleAdapter);
            saleAdapter.setOnItemClickListener(this);

        }
    }

    private void settingType(List<TypeInfo> nodes) {
        // Inserts a leading entry into the same list object as typeInfos and ticks it, so strip
        // position n maps to typeInfos.get(n). For example, a tree of three nodes gives four
        // entries, and position 2 is the server's second node.
        nodes.add(0,new TypeInfo("全部",true));
        nodes.get(0).setCheck(true);
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        RecyclerUtil.initRecyclerView(context,typeRecycler,manager);
       saleTypeAdapter = new SaleTypeAdapter(context,nodes);
        typeRecycler.setAdapter(saleTypeAdapter);
        // Strip clicks reach onItemClick with view id R.id.type.
        saleTypeAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        title.setText("管理职");
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.title_back,R.id.fag_adminoffes_toapply})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fag_adminoffes_toapply:
                // Request code 1 is what onActivityResult checks before refreshing the user state.
                Intent intent = new Intent(context, ManagmentAuditActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * The Context must be an Activity, because it is cast before starting.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ManageActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * One handler serves four adapters, told apart by the clicked view's id. The int is the
     * adapter position in whichever list was clicked.
     */
    @Override
    public void onItemClick(View view, int secondC) {
        switch (view.getId()) {
            case R.id.type:
                // Position 0 is the entry added in settingType: it clears typeId and reloads page
                // 1 without opening the popup.
                if (secondC == 0) {
                    typeId = "";
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    netList(false,currentPage,typeId);
                    // Ticks only the clicked strip entry and refreshes the strip so the highlight
                    // moves.
                    for(int i=0;i<typeInfos.size();i++) {
                        if (secondC == i) {
                            typeInfos.get(i).setCheck(true);
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                } else {
                    // firstPosition records which strip entry the popup belongs to; it is the key
                    // into map for restoring the second-level choice.
                    if (secondC != firstPosition){
                    firstPosition = secondC;
                    }
                    secondTypeInfos = typeInfos.get(secondC).getNodes();
                    // If the entry has children, the popup opens on the second level and the list
                    // is not reloaded until a deeper entry is chosen. If it has none, its own code
                    // becomes the filter at once.
                    if (secondTypeInfos != null && secondTypeInfos.size() != 0) {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopType(context,popView,typeRecycler);
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentPage = 1;
                        typeId = typeInfos.get(secondC).getCode();
                        netList(false,currentPage,typeId);

                    }
                    for(int i=0;i<typeInfos.size();i++) {
                        if (secondC == i) {
                            typeInfos.get(i).setCheck(true);
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.item_sale_linear:
                // Opens the detail screen for the clicked item, read from the current
                // saleItemInfos, so positions must match what SaleAdapter shows.
                DesActivity.startIntent(context,false,saleItemInfos.get(secondC).getDataId(),saleItemInfos.get(secondC).getTitle(),
                        saleItemInfos.get(secondC).getType());
                break;
            case R.id.second_type:
                // Saves this second-level position under the current strip position, so reopening
                // the popup for the same strip entry shows the matching third-level list.
                thirdTypeInfos = secondTypeInfos.get(secondC).getNodes();
                this.secondC = secondC;
                map.put(firstPosition,this.secondC);
                secondCode = secondTypeInfos.get(secondC).getCode();
                // A leaf entry closes the popup and filters by its code; otherwise the third-level
                // list is filled and the popup stays open.
                if (thirdTypeInfos == null || thirdTypeInfos.size() == 0) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentPage = 1;
                    typeId = secondTypeInfos.get(secondC).getCode();
                    netList(false,currentPage,typeId);
                    if (typePop != null) {
                        typePop.dismiss();
                    }
                } else {
                    settingThirdType(thirdTypeInfos);
                }
                for(int i=0;i<secondTypeInfos.size();i++) {
                    if (secondC == i) {
                        secondTypeInfos.get(i).setCheck(true);
                    } else {
                        secondTypeInfos.get(i).setCheck(false);
                    }
                }
                secondTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.third_type:
                //第三级
                for(int i=0;i<thirdTypeInfos.size();i++) {
                    if (secondC == i) {
                        thirdTypeInfos.get(i).setCheck(true);
                    } else {
                        thirdTypeInfos.get(i).setCheck(false);
                    }
                }
                // A third-level pick is always final: it filters by its code, keeps thirdCode for
                // re-ticking, reloads page 1 and closes the popup.
                thirdTypeAdapter.notifyDataSetChanged();
                xrecyclerview.setLoadingMoreEnabled(true);
                currentPage = 1;
                typeId = thirdTypeInfos.get(secondC).getCode();
                thirdCode = thirdTypeInfos.get(secondC).getCode();
                netList(false,currentPage,typeId);
                if (typePop != null) {
                    typePop.dismiss();
                }
                break;
        }
    }
    private SecondTypeAdapter secondTypeAdapter;
    private ThirdTypeAdapter thirdTypeAdapter;
    private List<TypeInfo> thirdTypeInfos;
    /**
     * Last second-level position clicked, stored into map under firstPosition.
     */
    private int secondC = 0;
    private int firstPosition = 0;

    /**
     * Ticks the entry whose code equals thirdCode, then installs a new adapter whose clicks come
     * back with id R.id.third_type.
     */
    private void settingThirdType(List<TypeInfo> list) {
        if (list == null || list.size() == 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
        } else {
            thirdRecycler.setVisibility(View.VISIBLE);
            for(int i=0;i<list.size();i++) {
                if (thirdCode.equals(list.get(i).getCode())) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
        }
        thirdTypeAdapter = new ThirdTypeAdapter(context,list);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }

    private List<TypeInfo> secondTypeInfos;
    /**
     * Maps a strip position to the second-level position last picked under it; entries are only
     * ever added or overwritten.
     */
    private Map<Integer,Integer> map = new HashMap<>();
    private void settingSecondType(List<TypeInfo> list) {
        if (list != null) {
            for(int i=0;i<list.size();i++) {
                // Only an entry whose code equals secondCode is ticked, so none is ticked unless a
                // code matches the last second-level choice.
                if (secondCode.equals(list.get(i).getCode())) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            secondTypeAdapter = new SecondTypeAdapter(context,list);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(this);
            // Chooses which third-level list appears with the popup: the one saved in map for
            // firstPosition, or else the first entry's.
            if (!TextUtils.isEmpty(secondCode)) {
                Integer savedPosition = map.get(firstPosition);
                // If no position was saved for this strip entry, the null Integer fails to unbox;
                // an out-of-range position fails in get. Both land in the catch and fall back to
                // entry 0.
                try{
                    thirdTypeInfos = list.get(savedPosition).getNodes();
                } catch (Exception e) {
                    thirdTypeInfos = list.get(0).getNodes();
                }
            } else {
                thirdTypeInfos = list.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }


    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        netList(false,currentPage,typeId);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one the server reported, and the result is appended.
        netList(true,currentPage+1,typeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xrecyclerview.setLoadingMoreEnabled(true);
        currentPage = 1;
        typeId = "";
    }
    private PopupWindow typePop;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open category popup and finishes the activity only when none is
        // showing; the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (typePop != null && typePop.isShowing()) {
                typePop.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the apply screen with result code 4 reloads the user state, and with
        // it the panel.
        if (requestCode == 1 && resultCode == 4) {
            isAdminis();
        }
    }
}
