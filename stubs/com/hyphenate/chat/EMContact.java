// Stand-in for the Hyphenate IM SDK's EMContact (outside code that no registry serves):
// a chat user's name and nickname, the base of the app's EaseUser.
package com.hyphenate.chat;

public class EMContact {

    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
