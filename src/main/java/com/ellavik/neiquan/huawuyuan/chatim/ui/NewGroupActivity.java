/*
 * Creates a chat group in two stages. The activity opens the contact picker at once, and again
 * from save with the typed name. When the picker returns OK, its chosen members and name are
 * passed to the Hyphenate SDK on a worker thread. The new group id and name are then posted to the
 * app's backend from the UI thread. A response code of "0" ends the screen with RESULT_OK, while
 * any other code destroys the just-created SDK group so it does not outlive the failed backend
 * record.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加群组页
 */
public class NewGroupActivity extends BaseActivity {
	private EditText groupNameEditText;
	/**
	 * Created when the picker returns OK and closed by the SDK failure handler or by the backend
	 * response, so postHead depends on onActivityResult having set it first.
	 */
	private ProgressDialog progressDialog;
	private EditText introductionEditText;
	private TextView secondTextView;
	private CheckBox publibCheckBox;
	private CheckBox memberCheckbox;
	/**
	 * Body of the backend request, rebuilt on each postHead call; if JSON parsing fails it keeps
	 * its previous value.
	 */
	private JSONObject myJsonObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_new_group);
		groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
		introductionEditText = (EditText) findViewById(R.id.edit_group_introduction);
		publibCheckBox = (CheckBox) findViewById(R.id.cb_public);
		memberCheckbox = (CheckBox) findViewById(R.id.cb_member_inviter);
		secondTextView = (TextView) findViewById(R.id.second_desc);
		// Opens the contact picker immediately with a default group name, so members are chosen
		// before save is pressed; the result comes back to onActivityResult under request code 0.
		startActivityForResult(
				new Intent(this, GroupPickContactsActivity.class).putExtra("groupName", "默认群"), 0);
		// Only swaps the hint text below the public checkbox; neither checkbox is read when the
		// group options are built.
		publibCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					secondTextView.setText("加入公开群需要群主同意");

				} else {
					secondTextView.setText(R.string.Open_group_members_invited);
				}
			}
		});
	}

	/**
	 * 创建群组
	 */
	public void save(View view) {
		// An empty name is rejected with an alert; otherwise the name goes to the picker, whose
		// result must carry it back as the "name" extra used for creation.
		String name = groupNameEditText.getText().toString();
		if (TextUtils.isEmpty(name)) {
			new EaseAlertDialog(this, R.string.Group_name_cannot_be_empty).show();
		} else {
			startActivityForResult(
					new Intent(this, GroupPickContactsActivity.class).putExtra("groupName", name), 0);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String st1 = getResources().getString(R.string.Is_to_create_a_group_chat);
		final String st2 = getResources().getString(R.string.Failed_to_create_groups);
		// Any result other than OK, such as leaving the picker, closes this screen; requestCode is
		// not checked.
		if (resultCode == RESULT_OK) {
			// 新建群组
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(st1);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new Thread(new Runnable() {
				public void run() {
					// 调用sdk创建群组方法
					String[] members = data.getStringArrayExtra("newmembers");
					final String name = data.getStringExtra("name");
					String reason = null;
					try {

						EMGroupOptions option = new EMGroupOptions();
						// The group is private with member invites, capped at 200 users, and
						// invitees join without confirming; the invite reason is current user +
						// invite text + group name.
						option.maxUsers = 200;
						String st7 = getString(R.string.invite_join_group);
						reason = EMClient.getInstance().getCurrentUser() + st7 + name;
						option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
						// 邀请入群无需确认
						option.inviteNeedConfirm = false;
						// Blocking SDK network call, which is why this whole block runs off the
						// main thread.
						final EMGroup group = EMClient.getInstance().groupManager().createGroup(name, name, members,reason,option);
						Log.d("tag", "group===" + group.getGroupId());
						// 群创建成功，回了主线程
						runOnUiThread(new Runnable() {
							public void run() {
								postHead(group.getGroupId(), name);
							}
						});
					} catch (final HyphenateException e) {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.dismiss();
								Toast.makeText(NewGroupActivity.this, st2 + e.getLocalizedMessage(),
										Toast.LENGTH_LONG).show();
							}
						});
					}

				}
			}).start();

		} else {
			finish();
		}
	}

	@Override
	public void back(View view) {
		finish();
	}

	/**
	 * 群主同步到后台  服务器
	 */
	public void postHead(final String groupId, final String groupName) {
		// Gson turns the three-key map into a string that is parsed into the JSONObject Volley
		// takes, e.g. {"number":groupId,"name":groupName,"user":currentUser}.
		Map<String, String> map = new HashMap<>();
		map.put("number",groupId);
		map.put("name",groupName);
		map.put("user", EMClient.getInstance().getCurrentUser());
		Gson gson = new Gson();
		String jsonStr = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(this, "http://203.0.113.1/telephone-operator-personal/friend/create_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String result) {
				Log.i("aa", "post请求成功" + result);
				UserBean bean = new Gson().fromJson(result.toString(), UserBean.class);
				// Only a code of exactly "0" counts as success.
				if (bean.code.equals("0")) {
					progressDialog.dismiss();
					setResult(RESULT_OK);
					finish();
				}else {
					progressDialog.dismiss();
					ToastUtil.showTest(NewGroupActivity.this,"创建失败");
					// Removes the SDK group so that no group remains which the backend failed to
					// record.
					deleteGrop(groupId);
				}
			}
		});
	}

	/**
	 * Destroys the group on a worker thread because the SDK call blocks; on success this screen
	 * and any open ChatActivity instance close, on failure only a toast appears.
	 */
	private void deleteGrop(final String groupId){
		final String st3 = getResources().getString(R.string.Dissolve_group_chat_tofail);

		new Thread(new Runnable() {

			public void run() {
				try {
					EMClient.getInstance().groupManager().destroyGroup(groupId);
					runOnUiThread(new Runnable() {
						public void run() {
							setResult(RESULT_OK);
							finish();
							if(ChatActivity.activityInstance != null){
								ChatActivity.activityInstance.finish();
							}
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), st3 + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}
}
