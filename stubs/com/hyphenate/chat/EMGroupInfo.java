// Stand-in for the Hyphenate IM SDK's EMGroupInfo (outside code that no registry serves): a group's
// id and name, passed between screens as a Serializable extra.
package com.hyphenate.chat;

import java.io.Serializable;

public class EMGroupInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String groupId;
    private final String groupName;

    public EMGroupInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
