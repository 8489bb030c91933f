/*
 * Shows the answer sheet of the last exam as a five-column grid, filled from the first entry of
 * the application-wide response list, with a header counting total and wrong answers. The data is
 * read once in initView and nothing is fetched here, so the exam screen must have filled
 * MyApplication's response before this screen starts. A tap on a cell comes back through the
 * adapter listener and reopens the question at that index in review mode.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.AnswerSheetAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡: every question of the exam just taken (MyApplication.response), marked right or wrong;
 * a tap opens that question in review mode ("an") with its answer and explanation.
 */
public class AnswerSheetActivity extends BaseActivity implements View.OnClickListener, AnswerSheetAdapter.OnItemClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView tvCount;
    private RecyclerView recyclerView;
    private AnswerSheetAdapter answerSheetAdapter;
    /**
     * Starts empty, so the count and the grid show zero questions when the shared response is null
     * or empty, or its first entry has no option list.
     */
    private List<SaleListInfo> option = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_answersheet);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        tvCount = (TextView) findViewById(R.id.answersheet_count);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        title.setText("答题卡");
        back.setOnClickListener(this);
        // Five question cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        answerSheetAdapter = new AnswerSheetAdapter(context);
        recyclerView.setAdapter(answerSheetAdapter);
        answerSheetAdapter.setOnItemClickListener((AnswerSheetAdapter.OnItemClickListener) this);
        List<SaleListInfo> response = MyApplication.getIntance().response;
        // Only the first response entry is read; its option list holds the questions in order.
        if (response != null && response.size() > 0 && response.get(0).option != null) {
            option = response.get(0).option;
        }
        int wrong = 0;
        for (SaleListInfo info : option) {
            // A question scores (fenshu non-empty) only when it was answered right.
            if (info.fenshu == null || info.fenshu.isEmpty()) {
                wrong++;
            }
        }
        // For example, 20 questions of which 3 have no fenshu give 共20题，答错3题.
        tvCount.setText("共" + option.size() + "题，答错" + wrong + "题");
        answerSheetAdapter.setDatas(option);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The grid position is sent as a string index, so cell 0 opens the first question of the
        // same option list.
        TestQuestionActivity.startIntent(context, "" + position, "an");
    }

    /**
     * Casts context to Activity, so the caller must be an activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
