/*
 * Lists the user's chat contacts in a checkable list and returns the ones ticked. loadContacts
 * fills contacts on a worker thread and swaps the list in on the UI thread; the item click
 * listener toggles names in checked, and the adapter draws each row's checkbox from that set, so
 * checked, not the CheckBox views, holds the selection. onClick builds the result from checked
 * when the user saves.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the friends of a new group (extra "groupName"); confirming returns the chosen user names
 * as "newmembers" (String[]) and the group name as "name" with RESULT_OK.
 */
public class GroupPickContactsActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private ListView listView;
    private TextView tvEmpty;
    /**
     * Replaced whole when loading ends; until then it is empty and the list shows no rows.
     */
    private List<String> contacts = new ArrayList<>();
    /**
     * LinkedHashSet keeps each name once, in the order of its latest tick, and that order becomes
     * the order of the returned array.
     */
    private Set<String> checked = new LinkedHashSet<>();
    private ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_group_pick_contacts);
        MyApplication.add(ProjectUtil.getClassName(context), context);

        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.list);
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String username = contacts.get(position);
                // remove returns false when the name wasn't checked, so one tap unchecks a checked
                // name and checks an unchecked one.
                if (!checked.remove(username)) {
                    checked.add(username);
                }
                // Redraws the rows so each CheckBox matches checked again.
                adapter.notifyDataSetChanged();
            }
        });
        loadContacts();
    }

    /** The user's contacts (DemoHelper reads the device's and the chat server's). */
    private void loadContacts() {
        new Thread(new Runnable() {
            public void run() {
                // Copies the keys into a new set so the removals below don't remove entries from
                // DemoHelper's map.
                final Set<String> names = new LinkedHashSet<>(DemoHelper.getInstance().getContactList().keySet());
                // The current user and the four fixed entry keys are not people to invite, so they
                // are dropped; removing a key that isn't present does nothing.
                names.remove(EMClient.getInstance().getCurrentUser());
                names.remove("item_new_friends");
                names.remove("item_groups");
                names.remove("item_chatroom");
                names.remove("item_robots");
                // Views and the adapter's list may only be touched on the UI thread, so the result
                // is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The new list is assigned in one step on the UI thread, so getCount never
                        // sees it half built.
                        contacts = new ArrayList<>(names);
                        tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
                // With nothing ticked this is an empty array, still sent with RESULT_OK.
                String[] members = checked.toArray(new String[0]);
                setResult(RESULT_OK, new Intent().putExtra("newmembers", members)
                        .putExtra("name", getIntent().getStringExtra("groupName")));
                finish();
                break;
        }
    }

    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public String getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every view in the row is set again below, including
            // clearing the checkbox.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.me_item_group_pick_contact, parent, false);
            String username = getItem(position);
            // Avatar and nickname are looked up by user name through EaseUserUtils.
            EaseUserUtils.setUserAvatar(context, username, (ImageView) view.findViewById(R.id.avatar));
            EaseUserUtils.setUserNick(username, (TextView) view.findViewById(R.id.name));
            ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(checked.contains(username));
            return view;
        }
    }
}
