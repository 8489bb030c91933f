/*
 * A keyword editor started for a result. The caller's current keyword is prefilled. The search
 * button and the keyboard's search or enter key both go through search(), which trims the text and
 * finishes with RESULT_OK. Cancel finishes without setting a result.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * Keyword entry for the job list: opens with the current keyword and hands the new one back to
 * RecruitmentHomeActivity (request code 2, extra "content"). An empty keyword clears the filter.
 */
public class SearchRecruitmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Callers compare against this in onActivityResult to recognise results coming from this
     * screen.
     */
    public static final int REQUEST_CODE_SEARCH = 2;

    private Context context = this;
    private EditText etKeyword;
    private TextView tvSearch;
    private TextView tvCancle;

    /**
     * context must be an Activity because of the cast needed for startActivityForResult; a null
     * keyWord leaves the box empty.
     */
    public static void startIntent(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchRecruitmentActivity.class);
        intent.putExtra("keyWord", keyWord);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_searchrecruitment);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        // The caret is moved to the end of any prefilled keyword, e.g. "sales" puts it at index 5,
        // so typing appends.
        String keyWord = getIntent().getStringExtra("keyWord");
        if (keyWord != null) {
            etKeyword.setText(keyWord);
            etKeyword.setSelection(keyWord.length());
        }
        tvSearch.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an enter key; only ACTION_DOWN counts, so one
                // key press, which also sends ACTION_UP, searches once. Returning true consumes
                // the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        Intent intent = new Intent();
        // Trimmed, so an entry of only spaces comes back as an empty string.
        intent.putExtra("content", etKeyword.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            // Finishing without setResult gives the caller RESULT_CANCELED and no "content" extra.
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}
