/*
 * Search screen for adding people and study groups, working in one of two modes set by the "type"
 * extra. With "1", it loads local contacts and joined groups into two hidden lists and filters
 * them when the keyboard search key is pressed. Otherwise the keyboard search posts the text to a
 * remote endpoint and fills the same two recyclers with friend and group results; the search icon
 * does this remote post in either mode. Taps open a profile or group detail screen, reading the
 * list that matches the mode, and addContact sends a friend request on a worker thread.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsFriendAdapter;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsGroupAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.adapter.AddGroupAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.adapter.FriendAdapter;
import com.ellavik.neiquan.huawuyuan.info.SearchResiltInfo;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * add friend activity
 */
public class AddContactActivity extends BaseActivity implements SearchResultsFriendAdapter.OnItemClickListener, SearchResultsGroupAdapter.OnItemClickListener1,View.OnClickListener ,FriendAdapter.OnItemClickListener,AddGroupAdapter.OnItemClickListener  {

	private EditText editText;

	private RelativeLayout searchedUserLayout;
	private TextView nameText;
	private Button searchBtn;
	/**
	 * Set by searchContact together with nameText, and used by addContact as the recipient of the
	 * friend request.
	 */
	private String toAddUsername;
	private ProgressDialog progressDialog;
	/**
	 * Filled from DemoHelper in onCreate and replaced by initList with a copy when the helper
	 * returns a Hashtable.
	 */
	private Map<String, EaseUser> contactsMap;
	private Button btnGroupMore,btnFriendMore;
	private TextView tvGroup,tvFriend;
	/**
	 * Request body built by postHead; it keeps the last search's body if JSON parsing fails.
	 */
	private JSONObject myJsonObject;

	private ImageView ivSearch;
	private Button exact_search;
	private XRecyclerView xRecyclerView,xRecyclerView2;
    private SearchResultsFriendAdapter searchResultsFriendAdapter;
	private FriendAdapter friendAdapter;
	private AddGroupAdapter groupAdapter;
	protected List<EMGroup> grouplist;

	/**
	 * Friend results of the last remote search; onItemClick indexes it by position in remote mode,
	 * so it must match what the friend adapter shows.
	 */
	private List<UserBean.Friend> friendlist = new ArrayList<>();
    private SearchResultsGroupAdapter searchResultsGroupAdapter;
	/**
	 * Group ("crowd") results of the last remote search, indexed by onItemClick1 in remote mode.
	 */
	private List<UserBean.Friend> groupList = new ArrayList<>();
	/**
	 * Local contacts gathered by initList and handed to friendAdapter for filtering.
	 */
	protected List<EaseUser> contactList = new ArrayList<>();
	/**
	 * "1" selects local filtering; any other value selects remote search. It is compared with
	 * equals throughout.
	 */
	private String type="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_add_contact);

		// Read once here; every later branch on the mode uses this value.
		type = getIntent().getStringExtra("type");

		TextView mTextView = (TextView) findViewById(R.id.add_list_friends);
		editText = (EditText) findViewById(R.id.edit_note);


		exact_search = (Button) findViewById(R.id.exact_search);
		btnFriendMore = (Button) findViewById(R.id.btn_group_friend);
		btnGroupMore = (Button) findViewById(R.id.btn_group_more);
		tvFriend = (TextView) findViewById(R.id.tv_friend);
		tvGroup = (TextView) findViewById(R.id.tv_group);

		xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
		xRecyclerView2 = (XRecyclerView) findViewById(R.id.xrecyclerview2);

		// Both lists show a fixed result set, so pull-to-refresh and load-more are switched off on
		// each.
		xRecyclerView.setPullRefreshEnabled(false);
		xRecyclerView2.setPullRefreshEnabled(false);

		xRecyclerView.setLoadingMoreEnabled(false);

		xRecyclerView.noMoreLoading2();
		xRecyclerView2.setLoadingMoreEnabled(false);
		xRecyclerView2.noMoreLoading2();


		ivSearch = (ImageView)findViewById(R.id.iv_search);
		ivSearch.setOnClickListener(this);
		XRecyclerUtil.initRecyclerViewLinear(this, xRecyclerView, 1);
		XRecyclerUtil.initRecyclerViewLinear(this, xRecyclerView2, 1);


		String strAdd = getResources().getString(R.string.add_friend);
		mTextView.setText(strAdd);

		searchedUserLayout = (RelativeLayout) findViewById(R.id.ll_user);
		nameText = (TextView) findViewById(R.id.name);
		searchBtn = (Button) findViewById(R.id.search);
		// Snapshot of the contact map; initList may later replace it with a copy.
		contactsMap=DemoHelper.getInstance().getContactList();

		// In local mode the exact-search button becomes a cancel button, and its click handler
		// below finishes the activity instead of opening ExactSearchActivity.
		if(type.equals("1")){
			exact_search.setText("取消");
		}
		exact_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(type.equals("1")){
					finish();
				}else {
					ExactSearchActivity.startIntent(AddContactActivity.this);
				}

			}
		});

		// Handles only the keyboard's search action; returning false leaves the key event to the
		// default handling.
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					if(TextUtils.isEmpty(editText.getText().toString())){
						ToastUtil.showTest(AddContactActivity.this,"请输入用户名/学习小组名称");

					}else {


						if(type.equals("1")){
							// The adapters exist only after initList, which onCreate runs in this
							// same mode, so filtering here relies on that earlier setup.
							friendAdapter.getFilter().filter(editText.getText().toString());
							groupAdapter.getFilter().filter(editText.getText().toString());

							// initList left both lists and their headers hidden; the first search
							// reveals them.
							xRecyclerView.setVisibility(View.VISIBLE);
							xRecyclerView2.setVisibility(View.VISIBLE);
							tvGroup.setVisibility(View.VISIBLE);
							tvFriend.setVisibility(View.VISIBLE);
						}else {
							postHead(editText.getText().toString());
						}

					}


				}


				return false;
			}
		});
		btnFriendMore.setOnClickListener(this);
		btnGroupMore.setOnClickListener(this);

		// Local mode builds its lists up front; remote mode builds them per search in postHead.
		if(type.equals("1")){
			initList();
		}
	}

	/**
	 * search contact
	 * 
	 * @param view
	 */
	public void searchContact(View view) {
		final String name = editText.getText().toString();
		String saveText = searchBtn.getText().toString();

		// Acts only while the button shows the search label; any other label makes the click do
		// nothing.
		if (getString(R.string.button_search).equals(saveText)) {
			// Stored before the empty check, so an empty search still overwrites the previous
			// recipient.
			toAddUsername = name;
			if (TextUtils.isEmpty(name)) {
				new EaseAlertDialog(this, R.string.Please_enter_a_username).show();
				return;
			}
			nameText.setText(toAddUsername);
			// nameText now holds the same text as name, so the remote search uses the typed name.
			postHead(nameText.getText().toString());

		}
	}

	/**
	 *  add contact
	 * @param view
	 */
	public void addContact(View view){
		// Refuses to send a request to the signed-in user's own name.
		if(EMClient.getInstance().getCurrentUser().equals(nameText.getText().toString())){
			new EaseAlertDialog(this, R.string.not_add_myself).show();
			return;
		}

		// An existing contact gets one of two messages: the "already in contact list" text if the
		// name is also blacklisted, otherwise the "already your friend" text.
		if(DemoHelper.getInstance().getContactList().containsKey(nameText.getText().toString())){
		    //let the user know the contact already in your contact list
		    if(EMClient.getInstance().contactManager().getBlackListUsernames().contains(nameText.getText().toString())){
		        new EaseAlertDialog(this, R.string.user_already_in_contactlist).show();
		        return;
		    }
			new EaseAlertDialog(this, R.string.This_user_is_already_your_friend).show();
			return;
		}


		// The dialog stays up until the worker thread posts either outcome back, and a touch
		// outside cannot dismiss it.
		progressDialog = new ProgressDialog(this);
		String stri = getResources().getString(R.string.Is_sending_a_request);
		progressDialog.setMessage(stri);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		// The SDK request runs off the UI thread. Both success and failure go back to the UI
		// thread through runOnUiThread to dismiss the dialog and show a toast.
		new Thread(new Runnable() {
			public void run() {

				try {
					String s = getResources().getString(R.string.Add_a_friend);
					EMClient.getInstance().contactManager().addContact(toAddUsername,s);
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							String s1 = getResources().getString(R.string.send_successful);
							Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG).show();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							String s2 = getResources().getString(R.string.Request_add_buddy_failure);
							// The failure toast appends the exception's message to the localized
							// failure text.
							Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}
	/**
	 * Builds the local-mode lists. Contacts are taken from the helper map, except the four
	 * placeholder keys and blacklisted names, and groups come from the SDK's cached group list.
	 * Each goes into its own adapter with this activity as click listener, and both recyclers stay
	 * hidden until the first search.
	 */
	public void initList(){


		Map<String, EaseUser> newmap = DemoHelper.getInstance().getContactList();

		// iterate over a copy when the contact map is a Hashtable
		contactsMap = newmap instanceof Hashtable ? (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) newmap).clone() : newmap;

		// Locks on the map being iterated, which is the clone when the source was a Hashtable.
		synchronized (this.contactsMap) {
			Iterator<Map.Entry<String, EaseUser>> iterator = contactsMap.entrySet().iterator();
			List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
			while (iterator.hasNext()) {
				Map.Entry<String, EaseUser> entry = iterator.next();
				// Skips the placeholder entries "item_new_friends", "item_groups", "item_chatroom"
				// and "item_robots", and any name on the blacklist.
				if (!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups")
						&& !entry.getKey().equals("item_chatroom") && !entry.getKey().equals("item_robots")
						&& !blackList.contains(entry.getKey())){

					EaseUser user = entry.getValue();
					// Sets the user's initial letter before adding it to the list.
					EaseCommonUtils.setUserInitialLetter(user);
					contactList.add(user);
				}
			}
		}
		friendAdapter = new FriendAdapter(this,false);

		xRecyclerView.setAdapter(friendAdapter);



		// The adapter gets the full contact list; the search handler narrows it later through
		// getFilter.
		friendAdapter.refresh(contactList);

		xRecyclerView.setVisibility(View.GONE);


		//群组第一次初始化
		friendAdapter.setOnItemClickListener(this);
		// Groups come from the SDK's local group manager, so no network call is made here.
		grouplist = EMClient.getInstance().groupManager().getAllGroups();

		 groupAdapter = new AddGroupAdapter(this,false);
		xRecyclerView2.setAdapter(groupAdapter);
		groupAdapter.refresh(grouplist);

		groupAdapter.setOnItemClickListener(this);

		xRecyclerView2.setVisibility(View.GONE);

	}


	@Override
	public void back(View view) {
		finish();
	}

	/**
	 * Posts the search text to the friend-search endpoint and shows its results. The body is a map
	 * turned into JSON, e.g. "abc" becomes {"title":"abc"}. On a response with code "0", previous
	 * results are cleared and each non-empty friend or group list is stored, shown under its
	 * header and rendered by settingItem or settingItem2. An empty or missing list hides its
	 * header, recycler and "more" button. Any other code leaves the screen unchanged apart from
	 * closing the loading dialog.
	 */
	public void postHead(String searchResult) {
		// Shown here and dismissed at the start of OnSuccess.
		DialogUtil.showLoading(this, false);

		Map<String, String> map = new HashMap<>();
		map.put("title",searchResult);

		Gson gson = new Gson();
		String jsonStr = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(AddContactActivity.this, "http://203.0.113.10/telephone-operator-personal/friend/selelct_friend.do", myJsonObject,new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String s) {
				Log.i("aa","post请求成功"+s);
				DialogUtil.dismissLoading();
				Gson gson = new Gson();
				SearchResiltInfo search = gson.fromJson(s.toString(), SearchResiltInfo.class);

				if (search.code.equals("0")) {
					if(friendlist!=null){
						friendlist.clear();
					}
					if(groupList!=null){
						groupList.clear();
					}

					if(search.response.friend != null && search.response.friend.size()>0){
						tvFriend.setVisibility(View.VISIBLE);
						// The "more" button appears only above three results: four friends show
						// it, three hide it. It opens SearchResultsActivity for the full list.
						if(search.response.friend.size()>3){
								btnFriendMore.setVisibility(View.VISIBLE);
						}else {
								btnFriendMore.setVisibility(View.GONE);
						}

						    // Replaced with the response list so click positions match the new
						    // adapter.
						    friendlist = search.response.friend;
						 settingItem(search.response.friend);
					}else {
						// No friends: hide the friend header, list and "more" button.
						btnFriendMore.setVisibility(View.GONE);
						tvFriend.setVisibility(View.GONE);
						xRecyclerView.setVisibility(View.GONE);
					}

					if(search.response.crowd != null&& search.response.crowd.size()>0){
						tvGroup.setVisibility(View.VISIBLE);
						// Same threshold as friends: more than three groups shows the group "more"
						// button.
						if(search.response.crowd.size()>3){

								btnGroupMore.setVisibility(View.VISIBLE);

						}else {
								btnGroupMore.setVisibility(View.GONE);
						}

						    groupList = search.response.crowd;
						 settingItem2(search.response.crowd);

					}else {
						// No groups: hide the group header, list and "more" button.
						btnGroupMore.setVisibility(View.GONE);
						tvGroup.setVisibility(View.GONE);
						xRecyclerView2.setVisibility(View.GONE);
					}







				}

			}


		});
	}

	/**
	 * Shows remote friend results: an empty list hides the recycler. Otherwise a new adapter is
	 * created on each search, given the list and this activity as listener.
	 */
	private void settingItem(List<UserBean.Friend> list){

		if(list.size() == 0){
			xRecyclerView.setVisibility(View.GONE);
		}else {
			xRecyclerView.setVisibility(View.VISIBLE);
			searchResultsFriendAdapter = new SearchResultsFriendAdapter(AddContactActivity.this,false);

			xRecyclerView.setAdapter(searchResultsFriendAdapter);
			searchResultsFriendAdapter.refresh(list);
			searchResultsFriendAdapter.setOnItemClickListener(this);
		}

	}

	/**
	 * Group counterpart of settingItem; the list goes in through the adapter constructor, followed
	 * by a notify.
	 */
	private void settingItem2(List<UserBean.Friend> list){

		if(list.size() == 0){
			xRecyclerView2.setVisibility(View.GONE);
		}else {
			xRecyclerView2.setVisibility(View.VISIBLE);
			searchResultsGroupAdapter = new SearchResultsGroupAdapter(AddContactActivity.this,list ,false);
			xRecyclerView2.setAdapter(searchResultsGroupAdapter);
			searchResultsGroupAdapter.notifyDataSetChanged();
			searchResultsGroupAdapter.setOnItemClickListener(this);
		}
	}


	/**
	 * Opens the tapped user's profile with type "0". In local mode the name comes from
	 * friendAdapter's current, possibly filtered, items; otherwise the username sent is the
	 * result's phone field.
	 */
	@Override
	public void onItemClick(int position) {


		if(type.equals("1")){
			Intent intent = new Intent(this, UserProfileActivity.class);
			intent.putExtra("username", friendAdapter.itemInfos.get(position).getUsername());
			intent.putExtra("type","0");
			startActivity(intent);
		}else {
			Intent intent = new Intent(this, UserProfileActivity.class);
			intent.putExtra("username", friendlist.get(position).phone);
			intent.putExtra("type","0");
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick1(int position) {

		// Opens the group detail screen. In local mode it uses the adapter's group id and name; in
		// remote mode it uses the result's number as group id and name as group name.
		if(type.equals("1")){
			EMGroupInfo inGroup = new EMGroupInfo(groupAdapter.itemInfos.get(position).getGroupId(), groupAdapter.itemInfos.get(position).getGroupName());
			startActivity(new Intent(AddContactActivity.this,GroupSimpleDetailActivity.class).putExtra("groupinfo",inGroup).putExtra("groupid",groupAdapter.itemInfos.get(position).getGroupId()));
		}else {
			EMGroupInfo inGroup = new EMGroupInfo(groupList.get(position).number, groupList.get(position).name);
			startActivity(new Intent(AddContactActivity.this,GroupSimpleDetailActivity.class).putExtra("groupinfo",inGroup).putExtra("groupid",groupList.get(position).number));
		}
	}

	/**
	 * The search icon always runs the remote search, in either mode. The two "more" buttons pass
	 * the current search text to SearchResultsActivity, with type "1" for friends and "2" for
	 * groups.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_search:
				if(TextUtils.isEmpty(editText.getText().toString())){
					ToastUtil.showTest(this,"请输入用户名/学习小组名称");

				}else {
					postHead(editText.getText().toString());
				}
				break;
            case R.id.btn_group_friend:
				startActivity(new Intent(this,SearchResultsActivity.class).putExtra("type","1").putExtra("friendlist",editText.getText().toString()));
				break;
			case R.id.btn_group_more:
				startActivity(new Intent(this,SearchResultsActivity.class).putExtra("type","2").putExtra("grouplist",editText.getText().toString()));
				break;

		}
	}
}
