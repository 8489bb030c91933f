// Stand-in for the iFlytek MSC speech SDK's ErrorCode (outside code that no registry serves): the result codes the app checks.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
