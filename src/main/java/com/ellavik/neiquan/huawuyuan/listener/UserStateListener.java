package com.ellavik.neiquan.huawuyuan.listener;

/**
 * Receives the signed-in user's state from UserStateUtils ("4": manager rights granted).
 */
public interface UserStateListener {
    void userState(String state);
}
