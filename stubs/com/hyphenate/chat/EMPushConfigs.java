// Stand-in for the Hyphenate IM SDK's EMPushConfigs (outside code that no registry serves): a
// user's push settings, here the nickname shown in notifications.
package com.hyphenate.chat;

public class EMPushConfigs {

    private String displayNickname;

    EMPushConfigs() {
    }

    public String getDisplayNickname() {
        synchronized (EMClient.LOCK) {
            return displayNickname;
        }
    }

    void setDisplayNickname(String displayNickname) {
        this.displayNickname = displayNickname;
    }
}
