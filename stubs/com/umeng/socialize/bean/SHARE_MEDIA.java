// Stand-in for the Umeng share SDK's SHARE_MEDIA (outside code that no registry serves): the
// platforms the app offers to share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
