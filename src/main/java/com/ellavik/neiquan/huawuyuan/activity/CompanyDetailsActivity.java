/*
 * Shows one company and its open positions. The organisation code from the intent is kept in
 * orgCode and posted together with the user's account in postHead. The reply fills the header
 * views from companyInfo and the list from positionList. positionList is the same list the adapter
 * is given, so onItemClick can map a tapped row back to the id that PositionDetailsActivity needs.
 * When the reply code is not "0" or the reply has no response, nothing on screen changes.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.RecruitmentHomeAdapter;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司详情: the employer of a job posting (logo, name, nature, size, address, introduction) and the
 * positions it has open; a position opens PositionDetailsActivity.
 */
public class CompanyDetailsActivity extends BaseActivity implements View.OnClickListener, RecruitmentHomeAdapter.OnItemClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private ImageView ivLogo;
    private TextView tvCompanyName;
    private TextView tvCompanyType;
    private TextView tvCompanyNum;
    private TextView tvCompanyAddress;
    private TextView tvCompanyInfo;
    private TextView none;
    private RecyclerView recyclerView;
    private RecruitmentHomeAdapter recruitmentHomeAdapter;
    /**
     * The list the adapter shows, so row indexes match; it stays empty until a non-empty list
     * arrives.
     */
    private List<RecruitmentInfo.ListInfo> positionList = new ArrayList<>();
    /**
     * Null if the starter passed no extra; it is then posted as null.
     */
    private String orgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_companydetails);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        orgCode = getIntent().getStringExtra("orgCode");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        ivLogo = (ImageView) findViewById(R.id.iv_company_logo);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        tvCompanyType = (TextView) findViewById(R.id.tv_company_nature);
        tvCompanyNum = (TextView) findViewById(R.id.tv_company_scale);
        tvCompanyAddress = (TextView) findViewById(R.id.tv_company_address);
        tvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);
        none = (TextView) findViewById(R.id.none);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        title.setText("公司详情");
        back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the list takes no part in nested scrolling with any
        // scrolling parent in the layout.
        recyclerView.setNestedScrollingEnabled(false);
        recruitmentHomeAdapter = new RecruitmentHomeAdapter(context);
        recyclerView.setAdapter(recruitmentHomeAdapter);
        recruitmentHomeAdapter.setOnItemClickListener(this);
        postHead();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The row index is used directly on positionList, the list handed to the adapter, so it
        // picks the entry that row shows.
        PositionDetailsActivity.startIntent(context, positionList.get(position).id);
    }

    /**
     * orgCode is the company's organisation code from the job posting.
     */
    public static void startIntent(Context context, String orgCode) {
        Intent intent = new Intent(context, CompanyDetailsActivity.class);
        intent.putExtra("orgCode", orgCode);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("orgCode", orgCode);
        // The account from preferences goes along with the company code as the user id.
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/companyInfo.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String s) {
                        Log.i("aa", "post请求成功" + s);
                        RecruitmentInfo info = new Gson().fromJson(s, RecruitmentInfo.class);
                        if (!"0".equals(info.code) || info.response == null) {
                            return;
                        }
                        // The header comes from companyInfo; when that is null the header keeps
                        // its layout values, while the positions are still shown.
                        RecruitmentInfo.ListInfo company = info.response.companyInfo;
                        if (company != null) {
                            // The logo is loaded only for a non-empty URL, so an empty one leaves
                            // the image view as it was.
                            if (!TextUtils.isEmpty(company.companyLogo)) {
                                GlideUtil.glideImg(context, company.companyLogo, ivLogo);
                            }
                            tvCompanyName.setText(company.companyName);
                            tvCompanyType.setText(company.companyNature);
                            tvCompanyNum.setText(company.companyScale);
                            // Falls back to the city when the working place is null or empty:
                            // workingPlace "" with city 深圳 shows 深圳.
                            tvCompanyAddress.setText(!TextUtils.isEmpty(company.workingPlace) ? company.workingPlace : company.city);
                            tvCompanyInfo.setText(company.companyInfo);
                        }
                        // A null or empty list shows the empty text; the list view stays visible
                        // and keeps any rows it already had.
                        if (info.response.positionList != null && info.response.positionList.size() > 0) {
                            // Replaced before setDatas, so onItemClick reads the same list the
                            // adapter receives.
                            positionList = info.response.positionList;
                            none.setVisibility(View.GONE);
                            recruitmentHomeAdapter.setDatas(positionList);
                        } else {
                            none.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
