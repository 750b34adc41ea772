// Stand-in for the UMeng share service (not rebuilt): the platforms this app's code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SMS, EMAIL, MORE, FLICKR, FOURSQUARE,
    TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
