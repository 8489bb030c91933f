// Stand-in for the Hyphenate IM SDK's EMGroupOptions (outside code that no registry serves): the
// settings the app gives createGroup; maxUsers caps the members.
package com.hyphenate.chat;

public class EMGroupOptions {

    public int maxUsers = 200;
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
    public boolean inviteNeedConfirm = true;
}
