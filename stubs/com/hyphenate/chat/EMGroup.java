// Stand-in for the Hyphenate IM SDK's EMGroup (outside code that no registry serves): a chat group
// kept by EMGroupManager in this process: id, name, description, owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final int maxUsers;
    private final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName, String description, String owner, int maxUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.maxUsers = maxUsers;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** Everyone in the group, the owner first (a copy). */
    public List<String> getMembers() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<String>(members);
        }
    }

    // ---- used by EMGroupManager under EMClient.LOCK ----

    int getMaxUsers() {
        return maxUsers;
    }

    boolean hasMember(String user) {
        return members.contains(user);
    }

    void addMember(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    void removeMember(String user) {
        members.remove(user);
    }

    int memberCount() {
        return members.size();
    }
}
