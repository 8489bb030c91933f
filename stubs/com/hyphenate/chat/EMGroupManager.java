// Stand-in for the Hyphenate IM SDK's group manager (outside code that no registry serves): keeps
// the groups made, joined, left and destroyed in this process. createGroup gives a new id with the
// current user as owner and the given members; the "server" calls read the same groups.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateMemberCanInvite
    }

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private long lastId;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                               EMGroupOptions option) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = signedIn();
            if (TextUtils.isEmpty(groupName)) {
                throw new HyphenateException("group name is empty");
            }
            int maxUsers = option != null ? option.maxUsers : new EMGroupOptions().maxUsers;
            EMGroup group = new EMGroup(newId(), groupName, desc, me, maxUsers);
            if (allMembers != null) {
                for (String member : allMembers) {
                    if (!TextUtils.isEmpty(member)) {
                        group.addMember(member);
                    }
                }
            }
            if (maxUsers > 0 && group.memberCount() > maxUsers) {
                throw new HyphenateException("more than " + maxUsers + " members");
            }
            groups.put(group.getGroupId(), group);
            return group;
        }
    }

    /** Only the owner may destroy a group. */
    public void destroyGroup(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = signedIn();
            EMGroup group = existing(groupId);
            if (!me.equals(group.getOwner())) {
                throw new HyphenateException("only the owner can destroy group " + groupId);
            }
            groups.remove(groupId);
        }
    }

    /**
     * The IM provider's server side, which the app's backend calls: puts a user into a group,
     * whoever is signed in here (nothing when there is no such group).
     */
    public void serverAddMember(String groupId, String user) {
        synchronized (EMClient.LOCK) {
            EMGroup group = findGroup(groupId);
            if (group != null && user != null) {
                group.addMember(user);
            }
        }
    }

    /** The IM provider's server side: takes a user out of a group (nothing when there is no such group). */
    public void serverRemoveMember(String groupId, String user) {
        synchronized (EMClient.LOCK) {
            EMGroup group = findGroup(groupId);
            if (group != null && user != null) {
                group.removeMember(user);
            }
        }
    }

    /** The groups live in memory already; nothing to load. */
    public void loadAllGroups() {
    }

    /** The groups the current user is in (empty when nobody is signed in). */
    public List<EMGroup> getAllGroups() {
        synchronized (EMClient.LOCK) {
            List<EMGroup> mine = new ArrayList<EMGroup>();
            String me = client.getCurrentUser();
            if (me != null) {
                for (EMGroup group : groups.values()) {
                    if (group.hasMember(me)) {
                        mine.add(group);
                    }
                }
            }
            return mine;
        }
    }

    /** A group by id, or null when there is no such group. */
    public EMGroup getGroup(String groupId) {
        return findGroup(groupId);
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            signedIn();
            return existing(groupId);
        }
    }

    /** A page of the group's members; cursor "" or null starts at the first page. */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize)
            throws HyphenateException {
        synchronized (EMClient.LOCK) {
            signedIn();
            List<String> members = existing(groupId).getMembers();
            int start = 0;
            if (!TextUtils.isEmpty(cursor)) {
                try {
                    start = Integer.parseInt(cursor);
                } catch (NumberFormatException e) {
                    throw new HyphenateException("bad cursor: " + cursor);
                }
            }
            int size = pageSize > 0 ? pageSize : members.size();
            start = Math.max(0, Math.min(start, members.size()));
            int end = Math.min(members.size(), start + size);
            String next = end < members.size() ? String.valueOf(end) : null;
            return new EMCursorResult<String>(new ArrayList<String>(members.subList(start, end)), next);
        }
    }

    /** Nothing in the app writes an announcement, so every group's is empty. */
    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            signedIn();
            existing(groupId);
            return "";
        }
    }

    EMGroup findGroup(String groupId) {
        synchronized (EMClient.LOCK) {
            return groupId == null ? null : groups.get(groupId);
        }
    }

    private String signedIn() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException("not logged in");
        }
        return me;
    }

    private EMGroup existing(String groupId) throws HyphenateException {
        EMGroup group = findGroup(groupId);
        if (group == null) {
            throw new HyphenateException("group not found: " + groupId);
        }
        return group;
    }

    private String newId() {
        long id = System.currentTimeMillis() * 100;
        if (id <= lastId) {
            id = lastId + 1;
        }
        lastId = id;
        return String.valueOf(id);
    }
}
