// Stand-in for the Hyphenate IM SDK's contact manager (outside code that no registry serves): keeps
// each user's contacts in this process. An invitation sent with addContact counts as accepted at
// once, so both users become contacts; deleteContact parts them again. Nothing in the app blocks
// users, so the black list stays empty. The backend makes friends contacts through
// serverAddContact.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    private final EMClient client;
    /** user name → that user's contacts */
    private final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void addContact(String username, String reason) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = signedIn();
            if (TextUtils.isEmpty(username)) {
                throw new HyphenateException("user name is empty");
            }
            if (username.equals(me)) {
                throw new HyphenateException("cannot add yourself");
            }
            contactsOf(me).add(username);
            contactsOf(username).add(me);
        }
    }

    /** Removes the user from both sides; a user who is no contact is left as is. */
    public void deleteContact(String username) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = signedIn();
            contactsOf(me).remove(username);
            contactsOf(username).remove(me);
        }
    }

    /**
     * The IM provider's server side, which the app's backend calls when a friend request is
     * agreed: makes the two users contacts of each other, whoever is signed in here.
     */
    public void serverAddContact(String user, String other) {
        synchronized (EMClient.LOCK) {
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(other) && !user.equals(other)) {
                contactsOf(user).add(other);
                contactsOf(other).add(user);
            }
        }
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        synchronized (EMClient.LOCK) {
            return new ArrayList<String>(contactsOf(signedIn()));
        }
    }

    public List<String> getBlackListUsernames() {
        return new ArrayList<String>();
    }

    private Set<String> contactsOf(String user) {
        Set<String> set = contacts.get(user);
        if (set == null) {
            set = new LinkedHashSet<String>();
            contacts.put(user, set);
        }
        return set;
    }

    private String signedIn() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException("not logged in");
        }
        return me;
    }
}
