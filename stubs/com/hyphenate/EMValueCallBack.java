// Stand-in for the Hyphenate IM SDK's EMValueCallBack (outside code that no registry serves):
// a callback that hands back one value, or an error code and text.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
