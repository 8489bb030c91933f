/*
 * Shows a chat group's details (name, owner, description and a grid of the owner and members) and
 * lets the user either apply to join or open the group chat. The group comes from a serialized
 * EMGroupInfo extra, which is then loaded from the server on a worker thread, or else from
 * PublicGroupsSeachActivity.searchedGroup. Once a group is set, showGroupDetail fills the text
 * views and calls updateGroup. updateGroup reloads the group, pages its members into memberList
 * off the UI thread, and then rebuilds the grid adapter. Each new grid cell loads that user's
 * profile asynchronously. If the current user shows up in the grid, the add button is hidden and
 * the send-message button is shown.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseExpandGridView;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSimpleDetailActivity extends BaseActivity {
	/**
	 * Null until loaded. It is set from the search screen or from getGroupFromServer, and
	 * updateGroup replaces it again with a fresh server copy.
	 */
	private EMGroup group;
	private OwnerAdminAdapter ownerAdminAdapter;
	/**
	 * The group id used for every server call, for the join request and as the chat target.
	 */
	private String groupid;
	private ProgressBar progressBar;
	private Button btn_add_group;
	private Button btn_send_message;
	private TextView tv_name;
	private TextView tv_introduction;
	private TextView tv_admin;
	private Context context = this;
	/**
	 * 群成员，包括普通成员和管理员，不包括群主
	 */
	private List<String> memberList = new ArrayList<>();
	/**
	 * Read from the local push manager in onCreate. When it is null, updateGroup asks the server
	 * for the configs.
	 */
	private EMPushConfigs pushConfigs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_group_simle_details);
		tv_name = (TextView) findViewById(R.id.name);
		tv_admin = (TextView) findViewById(R.id.tv_admin);
		btn_add_group = (Button) findViewById(R.id.btn_add_to_group);
		tv_introduction = (TextView) findViewById(R.id.tv_introduction);
		progressBar = (ProgressBar) findViewById(R.id.loading);
		btn_send_message = (Button) findViewById(R.id.btn_add_to_sendMessage);

		String groupName = null;

		// A groupinfo extra takes precedence over the statically held search result.
		EMGroupInfo groupInfo = (EMGroupInfo) getIntent().getSerializableExtra("groupinfo");
		if (groupInfo != null) {
			groupName= groupInfo.getGroupName();
			groupid = groupInfo.getGroupId();
		} else {
			group = PublicGroupsSeachActivity.searchedGroup;
			if (group == null) {
				// With neither source available, setup stops here. The send-message button then
				// gets no click listener and the progress bar stays visible.
				return;
			}
			groupName = group.getGroupName();
			groupid = group.getGroupId();
		}
		tv_name.setText(groupName);
		pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();
		// show group info
		if (group != null) {
			showGroupDetail();
		} else {
			new Thread(new Runnable() {
				public void run() {
					try {
						group = EMClient.getInstance().groupManager().getGroupFromServer(groupid);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showGroupDetail();
							}
						});
					} catch (final HyphenateException e) {
						e.printStackTrace();
						// The string is resolved on the worker thread; only the view and toast
						// work is posted to the UI thread.
						final String st2= getResources().getString(R.string.Failed_to_get_group_chat_information);
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setVisibility(View.INVISIBLE);
                                Toast.makeText(GroupSimpleDetailActivity.this,st2+ e.getMessage(),Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			}).start();
		}
		btn_send_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupSimpleDetailActivity.this, ChatActivity.class);
				// Opens ChatActivity with chatType 2 and the group id passed as userId.
				intent.putExtra("chatType", 2);
				intent.putExtra("userId", groupid);
				startActivityForResult(intent, 0);
			}
		});


	}
	/**
	 * Each call builds a new adapter. The owner goes first, so the owner is always position 0,
	 * followed by memberList, from which updateGroup has already removed the owner. The adapter is
	 * then attached to the grid, and all of this runs on the UI thread.
	 */
	private void refreshOwnerAdminAdapter(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ownerAdminAdapter = new OwnerAdminAdapter(GroupSimpleDetailActivity.this, R.layout.em_grid_owner, new ArrayList<String>());
				ownerAdminAdapter.clear();
				if(group != null) {
					ownerAdminAdapter.add(group.getOwner());
				}
				// Copies the members while holding the list's monitor.
				synchronized(memberList){
					ownerAdminAdapter.addAll(memberList);
				}
				EaseExpandGridView userGridview = (EaseExpandGridView) findViewById(R.id.owner_and_administrators_grid_view);
				userGridview.setAdapter(ownerAdminAdapter);
				ownerAdminAdapter.notifyDataSetChanged();
			}
		});

	}
	/**
	 * Ignores the clicked view and sends the join request for the current groupid.
	 */
	public void addToGroup(View v){
		postAddCrow(groupid);
	}
	/**
	 * Administrator/owner adapter
	 *
	 */
	private class OwnerAdminAdapter extends ArrayAdapter<String> {
		/**
		 * The layout id that getView inflates for each cell.
		 */
		private int res;

		public OwnerAdminAdapter(Context context, int resource, List<String> objects) {
			super(context, resource, objects);
			res = resource;
		}

		@Override
		public int getCount(){
			int numAdmin = super.getCount();

			return numAdmin;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Holder setup, the profile fetch and the button swap run only when a cell is newly
			// inflated; recycled cells reuse the holder stored in the tag.
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(res, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
				holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
				holder.ivUp = (ImageView) convertView.findViewById(R.id.group_up);

				// Position 0 holds the owner, so only that cell shows the group_up icon.
				if (position == 0) {
					holder.ivUp.setVisibility(View.VISIBLE);
				}else {
					holder.ivUp.setVisibility(View.GONE);
				}
				String username = getItem(position);
				asyncFetchUserInfo(username, holder.textView, holder.imageView);

				// Finding the current user in the owner/member grid means they already belong to
				// the group, so chat is offered instead of joining.
				if (username.equals(EMClient.getInstance().getCurrentUser())) {
					btn_send_message.setVisibility(View.VISIBLE);
					btn_add_group.setVisibility(View.GONE);
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Read again outside the inflate branch so that each click listener opens the profile
			// for its own position.
			final String username = getItem(position);
			LinearLayout buttonLayout = (LinearLayout) convertView.findViewById(R.id.button_avatar);
			convertView.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			buttonLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					{
						Intent intent = new Intent(GroupSimpleDetailActivity.this, UserProfileActivity.class);
						intent.putExtra("username", username);
						// Passes the same username/type "0" pair that MyFrienddActivity uses to
						// open a profile.
						intent.putExtra("type", "0");
						startActivity(intent);
					}

				}
			});

			return convertView;
		}

	}

	@Override
	public void back(View view) {
		finish();
	}
	/**
	 * Asks the profile manager for the user. On success it saves the contact, then lets
	 * EaseUserUtils draw the nick and avatar for that username. Both outcomes dismiss the loading
	 * dialog, and a null user changes no views.
	 */
	public void asyncFetchUserInfo(final String username, final TextView textView, final ImageView imageView) {
		DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(username, new EMValueCallBack<EaseUser>() {

			@Override
			public void onSuccess(EaseUser user) {
				DialogUtil.dismissLoading();
				if (user != null) {
					Gson gson = new Gson();
					String strJson = gson.toJson(user, EaseUser.class);
					DemoHelper.getInstance().saveContact(user);
					EaseUserUtils.setUserNick(username, textView);
					EaseUserUtils.setUserAvatar(GroupSimpleDetailActivity.this, username, imageView);
					if (isFinishing()){
						return;

					}
				}
			}

			@Override
			public void onError(int error, String errorMsg) {
				DialogUtil.dismissLoading();

			}
		});
	}

	/**
	 * Must run on the UI thread with group already set. The add button is enabled only when the
	 * current user is missing from group.getMembers(), and the member grid is filled later by
	 * updateGroup.
	 */
	private void showGroupDetail() {
		progressBar.setVisibility(View.INVISIBLE);
		if (!group.getMembers().contains(EMClient.getInstance().getCurrentUser()))
		{
			btn_add_group.setEnabled(true);
		}
		tv_name.setText(group.getGroupName());
		tv_admin.setText(group.getOwner());
		Log.d("tag","meberList11111===="+memberList.size());
		updateGroup();
		tv_introduction.setText(group.getDescription());

	}
	/**
	 * All network calls run on a new thread. The group is reloaded and memberList is cleared, then
	 * members are fetched 20 at a time. The first call uses an empty cursor, and fetching
	 * continues until the returned cursor is null or empty; for example, 45 members would arrive
	 * as pages of 20, 20 and 5. After that the announcement is fetched and the grid is rebuilt.
	 */
	protected void updateGroup() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only requests the configs from the server; the pushConfigs field is not
					// updated here.
					if (pushConfigs == null) {
						EMClient.getInstance().pushManager().getPushConfigsFromServer();
					}

					try {
						// 获取指定页数成员
						group = EMClient.getInstance().groupManager().getGroupFromServer(groupid);
						memberList.clear();
						EMCursorResult<String> result = null;
						do {
							result = EMClient.getInstance().groupManager().fetchGroupMembers(groupid,
                                    result != null ? result.getCursor() : "", 20);
                          EMLog.d("tag", "fetchGroupMembers result.size:" + result.getData().size()+"group=="+group.getMembers().size());
							memberList.addAll(result.getData());
						}while (result.getCursor() != null && !result.getCursor().isEmpty());
					} catch (Exception e) {
					} finally {
						// Runs even when paging fails partway, so the owner never appears twice in
						// the grid, since refreshOwnerAdminAdapter adds the owner separately.
						memberList.remove(group.getOwner());
					}

					// get announcement in the group
					try {
						// A failed announcement fetch is only printed, and the grid refresh below
						// still happens.
						EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupid);
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
					// refresh UI
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							// refreshOwnerAdminAdapter posts its own work to the UI thread as
							// well.
							refreshOwnerAdminAdapter();
						}
					});
				} catch (Exception e) {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

						}
					});
				}

			}
		}).start();

	}
	/**
	 * Sends a join request with the current user as userId and the group id as crowId. The map is
	 * serialized by Gson and parsed into myJsonObject, which is then posted with VolleyUtil. A
	 * reply whose UserBean code is "0" shows a toast saying the owner must approve, then closes
	 * the screen; any other code does nothing.
	 */
	public void postAddCrow(String id){

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("userId", EMClient.getInstance().getCurrentUser());
		map.put("crowId", id);
		String url = "http://203.0.113.10/telephone-operator-personal/friend/apply_crowd.do";
		Gson gson = new Gson();
		String strJson = gson.toJson(map);
		try {
			// Stores the body in myJsonObject, which the post call below reads.
			myJsonObject = new JSONObject(strJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(context,url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson()
		{
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);

				if (gson.fromJson(response.toString(), UserBean.class).code.equals("0"))
				{
					Toast.makeText(GroupSimpleDetailActivity.this,"操作成功，等待群主同意",Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});

	}
	/**
	 * Caches a cell's child views in its tag so recycled cells skip findViewById.
	 */
	private static class ViewHolder {
		ImageView imageView;
		TextView textView;
		ImageView badgeDeleteView;
		ImageView ivUp;
	}



}
