// Stand-in for the Hyphenate IM SDK's EMCallBack (outside code that no registry serves):
// the callback the stand-in client answers for login, logout and sent messages.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
