/*
 * Shows a title and a text given by the caller, lets the user change the text when allowed, and
 * hands it back as the activity result; onCreate reads the extras and sets up the views, and
 * onClick either leaves without a result or sends the current text back.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * Edits one text: extras "title", "data" (the text) and "editable"; saving returns the text as
 * "data" with RESULT_OK. A text that is not editable is only shown.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_chat_edit);
        // Passes this activity to MyApplication, keyed by the name ProjectUtil derives from it.
        MyApplication.add(ProjectUtil.getClassName(context), context);

        ImageView back = (ImageView) findViewById(R.id.title_back);
        TextView title = (TextView) findViewById(R.id.title_title);
        TextView save = (TextView) findViewById(R.id.tv_save);
        editText = (EditText) findViewById(R.id.edittext);

        String strTitle = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // Defaults to false, so a caller that leaves out "editable" gets a read-only screen.
        boolean editable = getIntent().getBooleanExtra("editable", false);
        if (!TextUtils.isEmpty(strTitle)) {
            title.setText(strTitle);
        }
        // A missing "data" extra leaves the field as the layout sets it; moving the selection to
        // the length puts the cursor after the last character.
        if (data != null) {
            editText.setText(data);
            editText.setSelection(editText.length());
        }
        // A GONE button can't be clicked, so the tv_save branch of onClick is never reached here
        // and this screen only finishes without a result.
        if (!editable) {
            editText.setEnabled(false);
            save.setVisibility(View.GONE);
        }
        back.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
                // The result is whatever the field holds now, even an empty string; the back
                // branch calls no setResult, so the caller then sees RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
                finish();
                break;
        }
    }
}
