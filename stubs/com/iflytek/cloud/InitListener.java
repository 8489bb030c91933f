// Stand-in for the iFlytek MSC speech SDK's InitListener (outside code that no registry serves): told when an engine is ready.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
