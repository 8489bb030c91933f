/*
 * Shows one meal's detail screen. It posts the meal id, user account and type to a meal-info
 * endpoint, then fills the description, image, three collapsible lists and a bottom subscribe or
 * renew bar from the response. The type and id come from the launching Intent, and the status
 * field from the response controls whether paying is allowed. A tab pair swaps between the
 * description panel and the list panel. postHead runs again when the pay screen returns result
 * code 4 or when a "ref_tracer" broadcast arrives, so the screen redraws from fresh data without
 * being recreated.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.MealDetailsTwoAdapter;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;
import com.ellavik.neiquan.huawuyuan.info.PayMealInfo;
import com.ellavik.neiquan.huawuyuan.util.ClickMeadiles;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MealDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.mealdetails_info)
    TextView mTextView;
    @BindView(R.id.mealdetails_iv)
    ImageView mImageView;
    @BindView(R.id.mealdetails_title)
    TextView tvTitle;
    private String strTitle;
    /**
     * Captured once so the Volley callback, the helper utilities and the static starters get the
     * Activity itself rather than an inner-class instance.
     */
    private Context context = this;
    /**
     * Replaced in initView by the Intent extras, which can be null if the launcher omitted them.
     * Both values are sent in the request and passed on to the adapters and child screens.
     */
    private String type = "";
    private String id = "";
    @BindView(R.id.mealdetails_rv)
    XRecyclerView xRecyclerView;
    @BindView(R.id.mealdetails_music)
    XRecyclerView xRecyclerViewMuic;
    @BindView(R.id.mealdetails_topic)
    XRecyclerView xRecyclerViewTopic;
    @BindView(R.id.mealdetails_xrvll)
    LinearLayout linearLayout;
    private MealDetailsTwoAdapter mealDetailsAdapter;
    @BindView(R.id.mealdetails_ll)
    LinearLayout llTime;
    @BindView(R.id.mealdetails_day)
    TextView tvDay;
    @BindView(R.id.mealdetails_gopay)
    TextView tvGoPay;

    @BindView(R.id.free_tv)
    TextView tvFree;

    @BindView(R.id.mealdetails_training)
    TextView tvTraining;

    @BindView(R.id.mealdetails_setmeal)
    TextView tvSetmeal;
    @BindView(R.id.mealdetails_js)
    RelativeLayout rlSetMeal;
    @BindView(R.id.mrelativelayout)
    RelativeLayout rlSale;
    @BindView(R.id.mrelativelayout2)
    RelativeLayout rlTopic;
    @BindView(R.id.mrelativelayout3)
    RelativeLayout rlMuics;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.mealdetails_bottom_ll)
    LinearLayout llBottom;
    float downX = 0;
    float downY = 0;

    @BindView(R.id.item_mealdetails_iv)
    ImageView ivSale;

    @BindView(R.id.item_mealdetails_iv2)
    ImageView ivTopic;

    @BindView(R.id.item_mealdetails_iv3)
    ImageView ivMusic;


    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListMucis = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListTopic = new ArrayList<>();
    /**
     * Each flag records whether its section was last expanded by a click. Starting from false, the
     * first tap on a header shows its list and switches the arrow to the down icon.
     */
    private boolean isSetMeal, isSale = false, isTopic = false, isMusic = false;
    /**
     * Stays empty until the first successful response, so a pay tap before then opens the pay
     * screen, because "" is not "3".
     */
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set and unregistered in onDestroy, so the receiver lives
        // exactly as long as this Activity.
        registerBoradcastReceiver();
        setContentView(R.layout.act_mealdetails);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        strTitle = getIntent().getStringExtra("title");
        initView();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        title.setText("");
        // All three lists get the same setup: pull-to-refresh and load-more are off, because each
        // list is filled once per response with a complete set of rows.
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();

        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerViewMuic, 1);
        xRecyclerViewMuic.setLoadingMoreEnabled(false);
        xRecyclerViewMuic.setPullRefreshEnabled(false);
        xRecyclerViewMuic.noMoreLoading2();

        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerViewTopic, 1);
        xRecyclerViewTopic.setLoadingMoreEnabled(false);
        xRecyclerViewTopic.setPullRefreshEnabled(false);
        xRecyclerViewTopic.noMoreLoading2();
        // Runs last, so every list already has its layout manager when the response attaches
        // adapters.
        postHead();

    }

    @OnClick({R.id.title_back, R.id.mealdetails_setmeal,
            R.id.mealdetails_training, R.id.free_tv,
            R.id.mealdetails_gopay, R.id.mrelativelayout,
            R.id.mrelativelayout2, R.id.mrelativelayout3, R.id.mrelativelayout4})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
               finish();
                break;
            //套餐介绍
            case R.id.mealdetails_setmeal:
                // The two tabs mirror each other: the chosen one turns red on white and the other
                // turns grey on the layout background. The success callback repeats the
                // training-tab styling for response type "1", so any style change must be made in
                // both places.
                rlSetMeal.setVisibility(View.VISIBLE);
                tvSetmeal.setTextColor(getResources().getColor(R.color.red));
                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.white));
                linearLayout.setVisibility(View.GONE);
                tvTraining.setTextColor(getResources().getColor(R.color.color_666));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                break;
            //训练营
            case R.id.mealdetails_training:
                rlSetMeal.setVisibility(View.GONE);
                scrollView.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                linearLayout.setVisibility(View.VISIBLE);
                tvTraining.setTextColor(getResources().getColor(R.color.red));
                tvTraining.setBackgroundColor(getResources().getColor(R.color.white));
                tvSetmeal.setTextColor(getResources().getColor(R.color.color_666));
                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                break;
            case R.id.mrelativelayout:
                // Flips one section. If isSale is false, a tap shows the list, sets the down arrow
                // and stores true, and the next tap reverses all three steps.
                if (isSale) {
                    xRecyclerView.setVisibility(View.GONE);
                    ivSale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_into));
                    isSale = false;
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    ivSale.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    isSale = true;
                }
                break;
            case R.id.mrelativelayout2:
                if (isTopic) {
                    xRecyclerViewTopic.setVisibility(View.GONE);
                    ivTopic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_into));
                    isTopic = false;
                } else {
                    xRecyclerViewTopic.setVisibility(View.VISIBLE);
                    ivTopic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    isTopic = true;
                }
                break;
            case R.id.mrelativelayout3:
                if (isMusic) {
                    xRecyclerViewMuic.setVisibility(View.GONE);
                    ivMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_into));
                    isMusic = false;
                } else {
                    xRecyclerViewMuic.setVisibility(View.VISIBLE);
                    ivMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    isMusic = true;
                }
                break;
            case R.id.mrelativelayout4:
                // Opens the tracking screen for this meal. The row itself may have been hidden by
                // the response when isTrack is not "0".
                TrackTrainingActivity.startIntent(context, id);
                break;

            case R.id.free_tv:
                FreeAudittionActivity.startIntent(context, id,type);
                break;
            case R.id.mealdetails_gopay:
                // Status "3" blocks subscribing and renewing with a toast. Any other value,
                // including the initial empty string, goes on to payment.
                if (status.equals("3")) {
                    ToastUtil.showCompletedToast_(context, "套餐完善中，暂时还不能续费或订阅");
                } else {
                    // Request code 1 pairs with the check in onActivityResult, which reloads only
                    // when the pay screen finishes with result code 4.
                    startActivityForResult(new Intent(context, PayMealActivity.class).putExtra("id", id), 1);
                }
                break;
        }
    }

    public void postHead() {
        // Blocks the screen until the success callback dismisses the dialog.
        DialogUtil.showLoading(context, false);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("mealId", id);
        // The user id is whatever the shared-preference helper holds under "account".
        mapParams.put("userId", MyApplication.spUtil.get("account"));

        mapParams.put("type", type);
        Gson gson = new Gson();
        // The map goes through Gson into a string and then into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject. If parsing threw, the field would keep
        // whatever value an earlier call left there.
        String req = gson.toJson(mapParams);//将对象转化为json字符串
        try {
            myJsonObject = new JSONObject(req);//将字符串转成json
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "http://203.0.113.10/telephone-operator-personal/meal/mealInfo.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    PayMealInfo info = gson.fromJson(result.toString(), PayMealInfo.class);
                    // Only code "0" is applied. Any other code leaves the screen as it was, with
                    // the loading dialog already dismissed.
                    if (info.code.equals("0")) {
                        if (info.response.mealInfo != null) {
                            // Stored before the adapters and touch listeners are built, because
                            // both receive this value and the pay button checks it later.
                            status = info.response.mealInfo.status;
                            String content = info.response.mealInfo.content;
                            if (!TextUtils.isEmpty(content)) {
                                // Codes in the text are first wrapped in red anchor tags by getZz,
                                // then Html.fromHtml turns that markup into styled, linked text.
                                mTextView.setText(Html.fromHtml(getZz(content)));
                            }

                            // Any isTrack value other than "0" hides the tracker row. Nothing here
                            // shows the row again, so after a reload it stays hidden.
                            if (!info.response.isTrack.equals("0")) {
                                //不可见
                                rlTracer.setVisibility(View.GONE);
                            }

                            tvTitle.setText(info.response.mealInfo.name);
                            // Each non-empty list gets its own adapter. The class rows use the
                            // screen's type, music uses "5" and topic uses "3". The shared field
                            // ends up holding the last adapter created. An empty or null list
                            // hides that section's header.
                            saleListInfoList = info.response.menuMap.mealClass;

                            saleListInfoListMucis = info.response.menuMap.music;
                            saleListInfoListTopic = info.response.menuMap.topic;
                            if (saleListInfoList != null && saleListInfoList.size() > 0) {
                                mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoList, type, id, status, info.response.type);
                                xRecyclerView.setAdapter(mealDetailsAdapter);
                                mealDetailsAdapter.notifyDataSetChanged();
                            } else {
                                rlSale.setVisibility(View.GONE);
                            }
                            if (saleListInfoListMucis != null && saleListInfoListMucis.size() > 0) {
                                mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoListMucis, "5", id, status, info.response.type);
                                xRecyclerViewMuic.setAdapter(mealDetailsAdapter);
                                mealDetailsAdapter.notifyDataSetChanged();
                            } else {
                                rlMuics.setVisibility(View.GONE);
                            }
                            if (saleListInfoListTopic != null && saleListInfoListTopic.size() > 0) {
                                mealDetailsAdapter = new MealDetailsTwoAdapter(context, saleListInfoListTopic, "3", id, status, info.response.type);
                                xRecyclerViewTopic.setAdapter(mealDetailsAdapter);
                                mealDetailsAdapter.notifyDataSetChanged();
                            } else {
                                rlTopic.setVisibility(View.GONE);
                            }
                            Glide.with(context).load(info.response.mealInfo.infoImg).into(mImageView);
                            // For response type "0", the text touch listener receives status "3"
                            // as is and "0" for any other status. For every other response type it
                            // receives the real status. For example, type "0" with status "2"
                            // passes "0".
                            if (info.response.type.equals("0")) {

                                if (info.response.mealInfo.status.equals("3")) {
                                    mTextView.setOnTouchListener(ClickMeadiles.getInstance(context, status));
                                } else {
                                    mTextView.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
                                }

                            } else {
                                mTextView.setOnTouchListener(ClickMeadiles.getInstance(context, status));
                            }


                            // Type "0" is a subscription: it shows the free-trial button and, when
                            // prices exist, labels pay from the first entry. A price of 30 for 30
                            // days reads "订阅：￥30/30天". Type "1" is a renewal: it shows the
                            // remaining time and switches to the training tab.
                            if (info.response.type.equals("0")) {
                                tvFree.setVisibility(View.VISIBLE);
                            if (info.response.price != null && info.response.price.size() > 0) {
                                tvGoPay.setText("订阅：￥" + info.response.price.get(0).price + "/" + info.response.price.get(0).time + "天");
                            }
                            llTime.setVisibility(View.GONE);

                        } else if (info.response.type.equals("1")) {
                                tvDay.setText(info.response.time);
                                tvGoPay.setText("立即续费");
                                llTime.setVisibility(View.VISIBLE);
                                tvFree.setVisibility(View.GONE);
                                //切换成训练营
                                rlSetMeal.setVisibility(View.GONE);
                                scrollView.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                                linearLayout.setVisibility(View.VISIBLE);
                                tvTraining.setTextColor(getResources().getColor(R.color.red));
                                tvTraining.setBackgroundColor(getResources().getColor(R.color.white));
                                tvSetmeal.setTextColor(getResources().getColor(R.color.color_666));
                                tvSetmeal.setBackgroundColor(getResources().getColor(R.color.layout_bg));
                            }

                            // Runs after the type branch, so it overrides that branch. Status "2"
                            // turns the free button into a disabled label and hides pay. Status
                            // "3" only relabels and greys pay, and the status check in onClick is
                            // what actually blocks the tap.
                            if (info.response.mealInfo.status.equals("2")) {
                                tvFree.setText("免费套餐");
                                tvFree.setTextColor(getResources().getColor(R.color.black_deep));
                                tvFree.setEnabled(false);
                                tvFree.setVisibility(View.VISIBLE);
                                tvGoPay.setVisibility(View.GONE);
                            } else if (info.response.mealInfo.status.equals("3")) {
                                tvGoPay.setText("套餐完善中..");
                                tvGoPay.setBackgroundColor(getResources().getColor(R.color.main_tab_nocheck));

                            }

                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The cast means callers must pass an Activity. Any other Context type throws
     * ClassCastException before the screen starts.
     */
    public static void startIntent(Context context, String type, String id, String name) {
        Intent intent = new Intent(context, MealDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        Activity activity = (Activity) context;
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pay screen's request code with result 4 triggers a full reload, which redraws
        // the status, the bar and the lists.
        if (requestCode == 1) {
            if (resultCode == 4) {
                postHead();
            }
        }
    }

    @BindView(R.id.mrelativelayout4)
    RelativeLayout rlTracer;

    /**
     * Wraps every two-capital-letter, three-digit code in a red link that carries the code. For
     * example, "see AB123, AB123" yields the set {"AB123"}, and both occurrences become anchors.
     */
    public String getZz(String content) {
        //正则表达式规则
        String regEx = "[A-Z]{2}[0-9]{3}";
        Set<String> set = new HashSet<>();
        //编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(content);
        //查找符合规则的子串
        while (matcher.find()) {
            //获取 字符串
            String groupStr = matcher.group(0);
            // The pattern is exactly five characters long, so this substring is always the whole
            // match.
            set.add(groupStr.substring(0, 5));
        }
        // The set holds each code once, because String.replace already replaces every occurrence.
        // Repeating a code would wrap its first anchor in a second one.
        for (String string : set) {
            content = content.replace(string, "<a href='http://links.example:16243/telephone-operator@@@" + string+"' style='color:red'>" + string + "</a>");
        }
        return content;
    }

    /**
     * Lets other screens ask this one to reload by sending "ref_tracer", for example after tracker
     * data changes.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter only admits "ref_tracer", so the action is non-null here and the check
            // only guards against other actions.
            if (action.equals("ref_tracer")) {
                postHead();
            }
        }

    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Skipping it would leak the receiver along with
        // this Activity.
        unregisterReceiver(mBroadcastReceiver);
    }
}
