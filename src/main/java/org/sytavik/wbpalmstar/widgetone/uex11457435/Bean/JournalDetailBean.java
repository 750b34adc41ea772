/*
 * Holds one article record with titles, publication name and date, page range and sort keys as
 * strings, a numeric recordId, and an attr object wrapping a top20info block of source details.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class JournalDetailBean implements Serializable {

    /**
     * abstractEn : 对童年在大院
     * attr : {"top20info":{"db":"HW","eissn":"","download":0,"excelid":147597,"fullText":"Y","iutId":370025,"metaDataId":"","pissn":"","time":"","instituteName":"","instituteId":"","topn":"","dbType":"W","title":"1314719237011836"}}
     * author :
     * dataStatus :
     * dataUpdateTime :
     * documentType :
     * endPage : 1
     * isn :
     * issue :
     * issueSort :
     * publicationDate : 20140831
     * publicationName : 海南日报
     * publicationYear : 2014
     * recordId : 152988
     * sortId : 15006
     * source :
     * startPage : 1
     * startPageSort : 2013001100000444817
     * titleCn : 《童年在大院》
     * titleEn :
     * titleOriginal :
     * totalPages : 2
     * uri : /rbrb/html/2014-08/31/content_355034.htm
     * volume :
     * volumeSort :
     */

    public String abstractEn;
    public Attr attr;
    public String author;
    public String dataStatus;
    public String dataUpdateTime;
    public String documentType;
    /**
     * Pages are strings. In the sample startPage and endPage are both 1 while totalPages is 2, so
     * the span cannot be derived from the two ends; read totalPages directly.
     */
    public String endPage;
    public String isn;
    public String issue;
    public String issueSort;
    /**
     * Text, not a date type; publicationYear is a separate field and is not derived from it here.
     */
    public String publicationDate;
    public String publicationName;
    public String publicationYear;
    public int recordId;
    public String sortId;
    public String source;
    public String startPage;
    public String startPageSort;
    public String titleCn;
    public String titleEn;
    public String titleOriginal;
    public String totalPages;
    public String uri;
    public String volume;
    public String volumeSort;

    public class Attr implements Serializable {
        public Top20info top20info;

        public class Top20info implements Serializable {
            public String db;
            /**
             * dburl and url are declared here but are absent from the sample reply, so they stay
             * null when the reply omits them.
             */
            public String dburl;
            public String eissn;
            public int download;
            public int excelid;
            public String fullText;
            public int iutId;
            public String metaDataId;
            public String pissn;
            public String url;
            public String time;
            public String instituteName;
            public String instituteId;
            public String topn;
            public String dbType;
            public String title;
        }
    }
}
