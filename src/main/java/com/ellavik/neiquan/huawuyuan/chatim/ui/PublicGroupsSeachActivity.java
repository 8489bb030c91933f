/*
 * Looks up one chat group by the number the user types and lets them open it. A tap on the search
 * button trims the input, shows a loading dialog and asks the chat server for the group on a new
 * thread. The answer is brought back to the UI thread, where the dialog is dismissed, the static
 * searchedGroup is replaced, and the result row is either shown with the group's name or hidden
 * with a toast. Tapping the row starts GroupSimpleDetailActivity only while searchedGroup is set,
 * so that activity reads the group from the static field rather than from an extra.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

/**
 * Finds a study group by its number on the chat server. The group found is kept in searchedGroup,
 * which GroupSimpleDetailActivity shows when it is opened without a "groupinfo" extra.
 */
public class PublicGroupsSeachActivity extends BaseActivity implements View.OnClickListener {

    /** The group of the last successful search. */
    public static EMGroup searchedGroup;

    private Context context = this;
    private EditText etSearch;
    private View llGroup;
    private TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_public_groups_search);
        MyApplication.add(ProjectUtil.getClassName(context), context);

        etSearch = (EditText) findViewById(R.id.et_search);
        llGroup = findViewById(R.id.ll_group);
        tvName = (TextView) findViewById(R.id.tv_name);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        llGroup.setOnClickListener(this);
        // The field is static and outlives the activity, so it is cleared here. Until a search
        // succeeds, a tap on the row does nothing instead of opening a group left from an earlier
        // visit.
        searchedGroup = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_search:
                // Trimming makes input of only spaces reach search as an empty string.
                search(etSearch.getText().toString().trim());
                break;
            case R.id.ll_group:
                if (searchedGroup != null) {
                    startActivity(new Intent(context, GroupSimpleDetailActivity.class));
                }
                break;
        }
    }

    private void search(final String groupId) {
        // A blank entry ends here with a toast and makes no server call.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showTest(context, "请输入群号");
            return;
        }
        DialogUtil.showLoading(context, false);
        // getGroupFromServer is a network call, so it runs off the UI thread; views are touched
        // only inside the runOnUiThread block below.
        new Thread(new Runnable() {
            public void run() {
                EMGroup group = null;
                try {
                    // Any exception leaves group null, which the UI step treats the same as a
                    // group that does not exist.
                    group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                } catch (Exception e) {
                    // shown as not found
                }
                // The anonymous Runnable can only capture a final variable, and group is assigned
                // in two places, so a final copy is taken.
                final EMGroup found = group;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoading();
                        // This is set on every result, so a failed search also clears the previous
                        // group, and a row tap then does nothing.
                        searchedGroup = found;
                        if (found == null) {
                            llGroup.setVisibility(View.GONE);
                            ToastUtil.showTest(context, "没有找到该学习小组");
                        } else {
                            tvName.setText(found.getGroupName());
                            llGroup.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }
}
