/*
 * Holds the fixed HTTP endpoints the app talks to: server roots, and request URLs built by joining
 * a root with a path and sometimes a query string. Every field is a static final String made only
 * of literals or other constants, so each is a compile-time constant that javac copies into the
 * classes that read it. Changing a value therefore means recompiling those classes too. Three
 * roots feed the joined values (URL_HEAD, URL_SERVER and URL_BASE_HOST), so editing one moves
 * every URL built from it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.global;

public class Constant {
    /**
     * Numeric-host root that URL_MENDELEYLOGIN, URL_AD, URL_UPDATE and URL_SHARE_REPORT are built
     * on, while the other fields use other hosts.
     */
    public static final String URL_HEAD = "http://203.0.113.10/";
    public static final String URL_BAIDU = "http://service.example/knowledgePush/user/baidu.htm";
    // 登录页面地址
    public static final String URL_SERVER = "http://service.example/";
    public static final String URL_LOGIN = "http://service.example/";
    //投稿
    public static final String URL_ZHUANFA = "http://service.example/knowledgePush/user/tilu.htm";
    //上传照片
    public static final String URL_PHOTO = URL_SERVER + "knowledgePush/user/uploadDownFile.htm";
    public static final String URL_MENDELEY = URL_SERVER + "knowledgePush/oauthMendeley.htm";
    /**
     * Unlike its two neighbours, this one is joined to URL_HEAD rather than URL_SERVER, and it
     * ends with the bare parameter name code.
     */
    public static final String URL_MENDELEYLOGIN = URL_HEAD + "knowledgePush/loginMendeley.htm?code";
    public static final String URL_MENDELEYDOC = URL_SERVER + "knowledgePush/getMendeleyFolderDoc.htm";
    public static final String URL_JOURNAL = "http://service.example/knowledgePush/user/journal.htm";


    public static final String URL_AD = URL_HEAD + "knowledgePush/user/user.htm?type=getSliderPicture";
    public static final String URL_BASE_HOST = "http://service.example/knowledgePush/";
    public static final String URL_UPDATE = URL_HEAD + "knowledgePush/user/version.htm?operationType=getVersion";
    public static final String URL_CIRCLE = "http://service.example/knowledgePush/user/techCommunty.htm";
    public static final String URL_JOURNAL_LIB = "http://library.example/jsoninterface.do";
    public static final String URL_BOOK = "http://service.example/knowledgePush/user/searchArticle.htm";
    public static final String URL_BANNER = URL_BASE_HOST + "user/content.htm?contentOperationType=getHomePic&appversion=app2";
    public static final String URL_STATENEWS = URL_BASE_HOST + "user/content.htm?contentOperationType=getInformation&appversion=app2";
    public static final String URL_STATENEWSMORE = "http://203.0.113.20/userbasedrecommend/kxreportuserbasedrecommend";
    public static final String URL_GUIDE = URL_SERVER + "knowledgePush/user/user.htm?type=getSliderPicture";

    public static final String URL_PAY = URL_SERVER + "knowledgePush/webpay/webpaysubmit.htm";
    public static final String URL_HOST = "http://service.example/knowledgePush/user/";
    public static final String URL_HOMECONTENT = "http://service.example/knowledgePush/user/content.htm";
    public static final String URL_HOME_SEARCH = "http://service.example/knowledgePush/user/searchArticle.htm";
    public static final String URL_DEL_COMMENT = "http://service.example/knowledgePush/user/report.htm";
    public static final String URL_PAYMONEY = "http://service.example/knowledgePush/user/docdelivery.htm";
    public static final String URL_JCR = "http://partner.example/";
    public static final String URL_IMAGEURL = " http://service.example/imageService/";
    public static final String URL_QIKAN = "http://library.example/jsoninterface.do";
    public static final String URL_CHAILV = "http://service.example/knowledgePush/emeb/taxNum/sciTravel.htm";
    //分享地址
    public static final String URL_SHARE_REPORT = URL_HEAD + "knowledgePush/emeb/detailAppReport.htm?reportId=";
    public static final String URL_SHARE = URL_BASE_HOST + "emeb/detailAppReport.htm?reportId=";
    public static final String URL_SHARE_TILU = URL_BASE_HOST + "emeb/detailAppTilu.htm?reportId=";
    public static final String URL_SHARE_TILU_JOURNAL = URL_BASE_HOST + "emeb/detailAppTiluPaper.htm?reportId=";
    public static final String URL_SHARE_JOURNAL = URL_BASE_HOST + "emeb/detailAppJournal.htm?paperId=";
    public static final String URL_SHARE_SEARCH = URL_BASE_HOST + "emeb/detailAppPaper.htm?paperId=";
    /**
     * Already complete, since its only query parameter carries the app's own package name, so
     * nothing is appended to it.
     */
    public static final String URL_SHARE_KEXUN = "http://a.app.qq.com/o/simple.jsp?pkgname=org.sytavik.wbpalmstar.widgetone.uex11457435";
    public static final String URL_SHARE_ICON = URL_BASE_HOST + "images/icon/scithink.png";
    /**
     * These last five are bare paths under URL_BASE_HOST with no query string, so any query has to
     * be added where they are used.
     */
    public static final String URL_SUBSCRIBE_DETAILS = URL_BASE_HOST + "user/content.htm";
    public static final String URL_SUBSCRIBE_MYLIST = URL_BASE_HOST + "user/user.htm";
    public static final String URL_TILU = URL_BASE_HOST + "user/tilu.htm";
    public static final String URL_ORDER = URL_BASE_HOST + "user/docdelivery.htm";
    public static final String URL_REPORT = URL_BASE_HOST + "user/report.htm";
}
