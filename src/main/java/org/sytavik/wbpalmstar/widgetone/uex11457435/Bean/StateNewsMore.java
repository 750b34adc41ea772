/*
 * Same item shape as StateNews with an extra int hit in attr, wrapped together with latestStr and
 * oldestStr strings beside the content list. There are no setters, so fields are filled only by
 * direct field writes such as reflection-based JSON mapping; absent ints read 0 and absent strings
 * read null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class StateNewsMore {

    /**
     * latestStr and oldestStr are kept as opaque strings and returned unchanged by their getters;
     * nothing here parses or compares them.
     */
    private String latestStr;
    private String oldestStr;
    private List<ContentBean> content;

    public String getLatestStr() {
        return latestStr;
    }

    public String getOldestStr() {
        return oldestStr;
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

            private int hit;
            private String imageURL;
            private String dataSourceInstitutename;
            private String reportDate;

            public int getHit() {
                return hit;
            }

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
