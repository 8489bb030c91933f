/*
 * Shows one team member's name, level and avatar from Intent extras and opens that member's
 * training screens. startIntent puts number, userid, name, avatar and level into the Intent, and
 * initView reads them back with the same keys. Most buttons forward userid, and sometimes number,
 * to another activity. The performance button posts userId, level and number. On code "0" it opens
 * StatementDetailsActivity with the raw response text.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonTrainingDetailsActivity extends BaseActivity {
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView tvName;

    @BindView(R.id.level)
    TextView tvLevel;
    /**
     * Copied from the launching Intent in initView. Each is null if the caller did not supply that
     * extra.
     */
    private String number;
    private String userid;
    private String name;
    private String headpic;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_person_training_details);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // These keys must match the ones startIntent writes. Note that the avatar URL travels
        // under the key "avatar" but is stored in headpic.
        number=getIntent().getStringExtra("number");
        userid=getIntent().getStringExtra("userid");
        name=getIntent().getStringExtra("name");
        level=getIntent().getStringExtra("level");
        headpic=getIntent().getStringExtra("avatar");

        title.setText("查看组员训练明细");
        if(!TextUtils.isEmpty(name)){
            tvName.setText(name);
        }
        // Maps level codes 1, 2 and 3 to 新人, 中产 and 绩优. Any other value leaves the level text from
        // the layout.
        if (!TextUtils.isEmpty(level)){
            if (level.equals("1")) {
                tvLevel.setText("新人");
            }else if (level.equals("2")) {
                tvLevel.setText("中产");
            }else if (level.equals("3")) {
                tvLevel.setText("绩优");
            }
        }
        GlideUtil.glideImg(context,headpic,avatar);
    }

    /**
     * The method is bound through ButterKnife's annotation, so every id listed here must exist in
     * this layout.
     */
    @OnClick({R.id.title_back,R.id.ben_leanrning_task,R.id.btn_study,R.id.btn_examine,R.id.btn_topic,R.id.btn_record,R.id.btn_record_analysis,R.id.btn_performance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ben_leanrning_task:
                CreatLearningTaskActivity.startIntent(context,number,userid);
                break;
            case R.id.btn_study:
                LearningTasksActivity.startIntent(context,number,userid);
                break;
            case R.id.btn_examine:
                // ExamListActivity gets an empty string as its first argument and the member's
                // userid as its second.
                ExamListActivity.startIntent(context,"",userid);
                break;
            case R.id.btn_topic:
                Intent intent =new Intent(context,MySpeechActivity.class);
                intent.putExtra("userid", userid);
                startActivity(intent);
                break;
            case R.id.btn_record:
                Intent intent1=new Intent(context,MyTapeActivity.class);
                intent1.putExtra("userid", userid);
                startActivity(intent1);
                break;
            case R.id.btn_record_analysis:
                Intent intent2=new Intent(context,AnalysisActivity.class);
                intent2.putExtra("userid", userid);
                startActivity(intent2);
                break;
            case R.id.btn_performance:
                postKPI();
                break;
        }
    }
    /**
     * The cast requires an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String number,String userid,String name,String headpic,String level) {
        Intent intent = new Intent(context, PersonTrainingDetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        intent.putExtra("name", name);
        intent.putExtra("avatar", headpic);
        intent.putExtra("level", level);
        ((Activity) context).startActivity(intent);
    }

    public void postKPI() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("level", level);
        // Sends the member's level code as a raw string, not the label shown in tvLevel.
        map.put("number", number);


        Gson   gson = new Gson();
        String jsonV1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonV1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/studySchedule/analysisUserProformance.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                // TeamInfo is parsed only to read code. The full response string is what
                // StatementDetailsActivity receives, along with number and userid.
                TeamInfo user = new Gson().fromJson(response.toString(), TeamInfo.class);

                if(user.code.equals("0")) {
                    StatementDetailsActivity.startIntent(context, response.toString(),number,userid);
                }
            }
        });
    }

}
