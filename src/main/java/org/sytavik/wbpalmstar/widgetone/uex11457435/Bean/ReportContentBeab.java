/*
 * Holds one set of report results. total is a separate count, and content lists the reports. Each
 * report has an int id, a title and an AttrBean holding its image url, source title and report
 * date as strings.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class ReportContentBeab {

    /**
     * total is not derived from the size of content, so the two can differ.
     */
    private int total;
    private List<ContentBean> content;

    public int getTotal() {
        return total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private int id;
        private String title;
        private AttrBean attr;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public AttrBean getAttr() {
            return attr;
        }

        public static class AttrBean {

            private String imageURL;
            private String sourceTitle;
            /**
             * reportDate is kept as text and not parsed as a date.
             */
            private String reportDate;

            public String getImageURL() {
                return imageURL;
            }

            public String getSourceTitle() {
                return sourceTitle;
            }

            public String getReportDate() {
                return reportDate;
            }
        }
    }
}
