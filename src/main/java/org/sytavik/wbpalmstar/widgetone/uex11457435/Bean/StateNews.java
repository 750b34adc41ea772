/*
 * Read-only tree for a news list response: content items with an int id, a title and an attr block
 * holding image URL, source institute name and report date as strings. Values arrive only through
 * direct field writes such as reflection-based JSON mapping, so a missing id reads as 0 and
 * missing strings read as null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class StateNews {

    private List<ContentBean> content;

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
            private String dataSourceInstitutename;
            private String reportDate;

            public String getImageURL() {
                return imageURL;
            }

            public String getDataSourceInstitutename() {
                return dataSourceInstitutename;
            }

            public String getReportDate() {
                return reportDate;
            }
        }
    }
}
