/*
 * Runs one screen in two modes chosen by the "type" extra. With "person" it loads a group member's
 * profile from the server, lets the user edit age, sex, level, birthday and notes, and posts the
 * changes back; with any other value it collects team details and creates a team. Team creation is
 * a chain: a private chat group is created on a worker thread and its id is kept in groupId, then
 * the server is told about that chat group, and only after that succeeds is the team record saved,
 * a "creatTeam" broadcast sent and the screen closed. If the server rejects the chat group
 * registration, the chat group is destroyed again. The request methods share the myJsonObject
 * field, rebuilding it from a Gson-serialized map before each post.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives dates from the year-month-day picker through onDateSet, which fills the birthday
 * and the derived age in person mode.
 */
public class CreatTeamActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.btn_oncecreat)
    Button btnCreat;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_teamname)
    EditText etTeamName;
    @BindView(R.id.et_commpanyname)
    EditText etCommpanyName;
    @BindView(R.id.et_myname)
    EditText etMyName;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.tv_teamname)
    TextView tvTeamName;
    @BindView(R.id.tv_commpanyname)
    TextView tvCompanyName;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.sp_phonecode)
    RelativeLayout rlPhoneCode;
    @BindView(R.id.tv_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.sp_job)
    RelativeLayout rlJob;
    @BindView(R.id.rl_myname)
    RelativeLayout rlName;
    @BindView(R.id.iv_phonecode)
    ImageView ivPhoneCode;
    @BindView(R.id.iv_job)
    ImageView ivJob;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieYi;
    @BindView(R.id.tv_creatteam)
    TextView tvCreatTeam;
    @BindView(R.id.tv_birthday_title)
    TextView tvBirthdayTiele;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.job_rl)
    RelativeLayout jobRl;
    /**
     * Team number passed in by the caller; sent together with userid to look up the member profile
     * in person mode.
     */
    private String  number;
    private String  userid;
    private Context context = this;
    /**
     * Mode switch read from the intent; every branch compares it to "person", and anything else
     * means team creation.
     */
    private String type = "";
    /**
     * Team type code sent as "type" when saving; stays 1 unless the type picker chooses another
     * entry, whose position plus one becomes the code.
     */
    private int commpany = 1;
    /**
     * Level code as text, either "1", "2" or "3" from the server or the picker position plus one,
     * sent as "level" on save.
     */
    private String job;

    /**
     * Written on the group-creation worker thread and read later on the main thread by creatTeam
     * as the team "number".
     */
    private String groupId = "";
    private static String BROADCAST_ACTION = "creatTeam";
    /**
     * Server record id of the member, filled by postPerson and sent by postEditPerson to address
     * the update.
     */
    private String id;
    private String age;
    private String company;
    /**
     * Sex code, 1 or 2; stays 0 if neither the server nor the picker set it.
     */
    private int sex;
    private String level;
    private String name;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Formats picked birthdays as year/month/day with slashes, both for the label and for the
     * saved value.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatteam);
        // Binding must happen before initView, because initView touches the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Extras come from startIntent; initView calls equals on type, so the caller must always
        // supply it.
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        // Person mode reuses the team form's rows: team name becomes member name, leader name
        // becomes age, phone becomes sex and job becomes level, with the sex and level fields
        // hidden until a value is chosen or loaded.
        if(type.equals("person")){
            title.setText("组员资料");
            tvTeamName.setText("姓名");
            etTeamName.setHint("请输入组员名字");
            tvCompanyName.setText("公司");
            etCommpanyName.setHint("请输入您公司的名称");
            tvMyname.setText("年龄");
            rlName.setVisibility(View.GONE);
            etMyName.setHint("请输入年龄");
            tvPhoneCode.setText("性别");
            etPhoneCode.setVisibility(View.GONE);
            tvJob.setText("层级");
            rlContent.setVisibility(View.VISIBLE);
            etJob.setVisibility(View.GONE);
            tvCreatTeam.setVisibility(View.GONE);
            llXieYi.setVisibility(View.GONE);
            ivJob.setVisibility(View.VISIBLE);
            ivPhoneCode.setVisibility(View.VISIBLE);
            btnCreat.setText("保存");
            // Loads the existing profile right away so the fields are filled before the user
            // edits.
            postPerson();
        }else {
            llXieYi.setVisibility(View.GONE);
            rlBirthday.setVisibility(View.GONE);
            jobRl.setVisibility(View.GONE);
            tvBirthdayTiele.setText("小组类型：");
            tvBirthday.setText("个人版");
            title.setText("创建小组");
            // Prefills leader name and phone from stored preferences; the phone is masked by
            // keeping the first three characters and everything from index 7, so "13812345678"
            // shows as "138****5678". The stored phone must be at least seven characters long.
            etMyName.setText(MyApplication.spUtil.get("nickname"));
            etPhoneCode.setText(MyApplication.spUtil.get("phone").substring(0,3)+"****"+MyApplication.spUtil.get("phone").substring(7,MyApplication.spUtil.get("phone").length()));
        }
        // Created in both modes but only opened from the birthday row in person mode.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
    }

    @OnClick({R.id.title_back, R.id.btn_oncecreat,R.id.sp_job,R.id.sp_phonecode,R.id.rl_birthday})
    public void onClick(View view) {
        // A fresh list per click, so picker entries from one click never pile onto another.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_birthday:
                // The same row acts as the birthday row in person mode and as the team type row
                // otherwise.
                if(type.equals("person")){
                    dateTimeDialogOnlyYMD.hideOrShow();
                }else{
                    String[] array2 = getResources().getStringArray(R.array.commpany);
                    for(int i = 0;i <array2.length;i++){
                        list.add(array2[i]);
                    }
                    showCompany(list);
                }
                break;

            case R.id.sp_phonecode:
                // The sex and level pickers only open in person mode; in team mode those rows hold
                // plain text fields.
                if(type.equals("person")) {
                    String[] array = getResources().getStringArray(R.array.sex);
                    for (int i = 0; i < array.length; i++) {
                        list.add(array[i]);
                    }
                    showView(list);
                }
                break;
            case R.id.sp_job:
                if(type.equals("person")) {
                    String[] array1 = getResources().getStringArray(R.array.tie2);
                    for(int i = 0;i <array1.length;i++){
                        list.add(array1[i]);
                    }
                    showLevelView(list);
                }
                break;
            case R.id.btn_oncecreat:
                if(type.equals("person")) {
                    postEditPerson();
                }else{
                // Checks team name, company, leader name and phone in that order and reports only
                // the first empty one.
                if(!TextUtils.isEmpty(etTeamName.getText().toString())){
                   if(!TextUtils.isEmpty(etCommpanyName.getText().toString())){
                       if(!TextUtils.isEmpty(etMyName.getText().toString())){
                           if(!TextUtils.isEmpty(etPhoneCode.getText().toString())){
                               // Creating the chat group is a blocking network call, so it runs on
                               // a worker thread; UI work is handed back through runOnUiThread.
                               new Thread(new Runnable() {
                                   public void run() {
                                       // The current user's stored phone is the only initial
                                       // member.
                                       String [] members={MyApplication.spUtil.get("phone")};
                                       // The group name and description are both the entered
                                       // leader name plus a fixed suffix.
                                       final String name = etMyName.getText().toString()+"的工作小组";
                                       String reason = name;
                                       try {
                                           // 如果要创建私有群，只要新加这个style就可以
                                           EMGroupOptions option = new EMGroupOptions();
                                           option.maxUsers = 200;
                                           String reason1 = context.getString(R.string.invite_join_group);
                                           // The invitation message is the chat user id, then the
                                           // localized invite text, then the group name.
                                           reason = EMClient.getInstance().getCurrentUser() + reason1 + reason;
                                           // A private group in which members may invite others,
                                           // and invitees join without confirming.
                                           option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
                                           option.inviteNeedConfirm = false;// 邀请别人入群无需同意，直接把人拉入群
                                           // 创建群组
                                           EMGroup group = EMClient.getInstance().groupManager().createGroup(name, name, members, reason, option);
                                           groupId = group.getGroupId();
                                           runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                 // Server registration must wait until the chat group
                                                 // exists, since it needs the group's id.
                                                 postHead(groupId,name);
                                               }
                                           });
                                       } catch (final HyphenateException e) {
                                           runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   // On failure nothing is sent to the server and the
                                                   // screen stays open for another try.
                                                   Toast.makeText(context, getResources().getString(R.string.Failed_to_create_groups) + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                               }
                                           });
                                       }
                                   }
                               }).start();
                           }else{
                               ToastUtil.showTest(context,"请输入您的手机号");
                           }
                       }else{
                           ToastUtil.showTest(context,"请输入您的名称");
                       }
                   }else{
                       ToastUtil.showTest(context,"请输入公司名称");
                   }
                }else{
                    ToastUtil.showTest(context,"请输入小组名称");
                }
            }
                break;
        }
    }

    /**
     * Starts the screen for a result with request code 1; the context is cast to Activity, so it
     * must be one, and the type extra selects the mode.
     */
    public static void startIntent(Context context, String type,String userid, String number) {
        Intent intent = new Intent(context, CreatTeamActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Sex picker; the chosen position plus one becomes the sex code, so the first entry gives 1,
     * matching the "1"/"2" codes read in postPerson. The text field is shown and made unfocusable
     * so it only displays the choice.
     */
    private void showView(ArrayList<String> string) {
        new AlertPickerSingle.Builder(CreatTeamActivity.this)
                .setData(string)
                .setCancelable(true)
                .setTitle("选择性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean select, int selectPosition, String selectString) {
                        sex = selectPosition+1;
                        etPhoneCode.setVisibility(View.VISIBLE);
                        etPhoneCode.setFocusable(false);
                        etPhoneCode.setText(selectString);
                    }
                })
                .show();
    }
    /**
     * Team type picker; choosing the second entry sets commpany to 2, which shows the organization
     * code row whose text is sent as orgCode, and any other entry hides that row.
     */
    private void showCompany(final ArrayList<String> string) {
        new AlertPickerSingle.Builder(CreatTeamActivity.this)
                .setData(string)
                .setCancelable(true)
                .setTitle("选择小组类型")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean select, int selectPosition, String selectString) {
                        commpany = selectPosition + 1;
                        if(commpany==2){
                            rlCode.setVisibility(View.VISIBLE);
                        }else{
                            rlCode.setVisibility(View.GONE);
                        }
                        tvBirthday.setText(selectString);
                    }
                })
                .show();
    }
    /**
     * Level picker; the position plus one becomes the level code, so the third entry gives "3".
     */
    private void showLevelView(ArrayList<String> string) {
        new AlertPickerSingle.Builder(CreatTeamActivity.this)
                .setData(string)
                .setCancelable(true)
                .setTitle("选择职别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPickerSingle, boolean select, int selectPosition, String selectString) {
                        job = (selectPosition + 1) + "";
                        etJob.setVisibility(View.VISIBLE);
                        etJob.setFocusable(false);
                        etJob.setText(selectString);
                    }
                })
                .show();
    }

    /**
     * Final step of team creation, called only after postHead succeeds; sends the chat group id as
     * the team number along with the form fields and the stored account and head picture.
     */
    public void creatTeam() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("number", groupId);
        maps.put("name", etTeamName.getText().toString());
        maps.put("tlName", etMyName.getText().toString());
        maps.put("company", etCommpanyName.getText().toString());
        // A masked prefilled phone still contains "****", so the real stored phone is sent
        // instead; an edited phone is sent as typed.
        maps.put("telephone", etPhoneCode.getText().toString().contains("****") ? MyApplication.spUtil.get("phone") : etPhoneCode.getText().toString());
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("headPic", MyApplication.spUtil.get("headimg"));
        maps.put("type", commpany + "");
        maps.put("orgCode", etCode.getText().toString());
        String gsonString5 = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(gsonString5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/saveTeam.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" counts as success; it then sends a broadcast with the "creatTeam"
                // action and closes the screen. Other codes leave the screen open with no message.
                if (teamInfo.code.equals("0")) {
                    Intent  intent = new Intent();
                    intent.setAction(BROADCAST_ACTION);
                    sendBroadcast(intent);
                    finish();
                    ToastUtil.showTest(context, "创建成功");
                }
            }
        });
    }

    /**
     * Registers the new chat group with the server; the first argument is the chat group id, not a
     * member list. Success continues to creatTeam, while any other code shows a failure toast and
     * destroys the chat group through deleteGrop, so the group does not outlive the failed
     * registration.
     */
    public void postHead(final String members, String groupName) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("number", members);
        maps.put("name", groupName);
        maps.put("user", EMClient.getInstance().getCurrentUser());
        String gsonString = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/friend/create_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserBean code = new Gson().fromJson(response.toString(), UserBean.class);
                if (code.code.equals("0")) {
                    creatTeam();
                } else {
                    ToastUtil.showTest(CreatTeamActivity.this, "创建失败");
                    deleteGrop(members);
                }
            }
        });
    }
    /**
     * Loads the member identified by number and userid. On code "0" it stores the record id for
     * later saves and fills the fields; birthday and notes are only overwritten when the server
     * sends non-empty text.
     */
    public void postPerson() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("number", number);
        maps.put("userId", userid);
        String gsonString = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/selectUserInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserBean code = new Gson().fromJson(response.toString(), UserBean.class);
                if (code.code.equals("0")) {
                    id = code.response.id;
                    etTeamName.setText(code.response.name);
                    etCommpanyName.setText(code.response.company);
                    etMyName.setText(code.response.age);
                    if(!TextUtils.isEmpty(code.response.content)) {
                        etContent.setText(code.response.content);
                    }
                    if(!TextUtils.isEmpty(code.response.birthday)) {
                        tvBirthday.setText(code.response.birthday);
                    }
                    // Sex codes map "1" and "2" to their labels; any other value leaves sex at 0
                    // and the field hidden.
                    if(code.response.sex.equals("1")){
                        sex = 1;
                        etPhoneCode.setText("男");
                        etPhoneCode.setVisibility(View.VISIBLE);
                        etPhoneCode.setFocusable(false);
                    }else if(code.response.sex.equals("2")){
                        sex = 2;
                        etPhoneCode.setText("女");
                        etPhoneCode.setVisibility(View.VISIBLE);
                        etPhoneCode.setFocusable(false);
                    }
                    // Level is kept as the raw code, so an unchanged level is sent back exactly as
                    // loaded; only "1" to "3" get a label.
                    job = code.response.level;
                    if(code.response.level.equals("1")){
                        etJob.setText("新人");
                        etJob.setVisibility(View.VISIBLE);
                        etJob.setFocusable(false);
                    }else if(code.response.level.equals("2")){
                        etJob.setText("中产");
                        etJob.setVisibility(View.VISIBLE);
                        etJob.setFocusable(false);
                    }else if(code.response.level.equals("3")){
                        etJob.setText("绩优");
                        etJob.setVisibility(View.VISIBLE);
                        etJob.setFocusable(false);
                    }
                }
            }
        });
    }
    /**
     * Sends every editable field plus the record id loaded by postPerson. Age is the text of the
     * reused name field, and birthday is the label text, so a birthday that was never loaded or
     * picked is sent as whatever the label holds.
     */
    public void postEditPerson() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("id", id);
        maps.put("sex", sex);
        maps.put("age", etMyName.getText().toString());
        maps.put("name", etTeamName.getText().toString());
        maps.put("company", etCommpanyName.getText().toString());
        maps.put("level", job);
        maps.put("content", etContent.getText().toString());
        maps.put("birthday", tvBirthday.getText().toString());
        String gsonString4 = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(gsonString4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/team/updateUserInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserBean code = new Gson().fromJson(response.toString(), UserBean.class);
                if (code.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");
                    // Result code 4 is only recorded; the screen stays open, and the caller
                    // receives the code when the user leaves.
                    setResult(4);
                }
            }
        });
    }

    /**
     * Removes a chat group after the server refused to register it; destruction is a blocking
     * call, so it runs off the main thread. On success it sets RESULT_OK and closes this screen
     * and any open ChatActivity; on failure it only shows the error.
     */
    private void deleteGrop(final String groupId) {
        // The message is read on the main thread before the worker starts.
        final String st2 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                            if(ChatActivity.activityInstance != null)
                                ChatActivity.activityInstance.finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), st2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();

    }


    @Override
    public void onDateSet(Date selectedDate) {
        tvBirthday.setText(""+mFormatter.format(selectedDate));
        try {
            Log.d("tag", "date===" + selectedDate);
            Log.d("tag", "date===mFormatter" + getAge(selectedDate));
            etMyName.setText(""+getAge(selectedDate));
            // The age row starts hidden in person mode and appears once an age has been derived.
            rlName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns full years between birthDay and now, throwing IllegalArgumentException for a future
     * date.
     */
    public  int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday has not yet
        // come: a year difference of 30 with a birthday on day 20 and today on day 10 of the same
        // month gives 29; a later birth month also gives 29, and an earlier one keeps 30.
        int age = yearNow - yearBirth;

        // Calendar months are zero-based, but both values share that base, so comparing them
        // directly gives the right order.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

}
