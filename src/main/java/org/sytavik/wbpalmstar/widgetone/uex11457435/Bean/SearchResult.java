/*
 * Read-only tree for a search response: a list of content items, each with an idStr, a title and
 * an attr block holding detail text, an online_access string, author names and a journal with
 * title and year. There are no setters or value constructors, so fields are filled only by code
 * that writes private fields directly, such as reflection-based JSON mapping. Any getter may
 * return null when that key was absent.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class SearchResult {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String idStr;
        private String title;
        private AttrBean attr;

        public String getIdStr() {
            return idStr;
        }

        public String getTitle() {
            return title;
        }

        public AttrBean getAttr() {
            return attr;
        }

        public static class AttrBean {

            private String detail;
            private String online_access;
            private List<String> authors;
            private JournalBean journal;

            public String getDetail() {
                return detail;
            }

            public String getOnline_access() {
                return online_access;
            }

            public List<String> getAuthors() {
                return authors;
            }

            public JournalBean getJournal() {
                return journal;
            }

            public static class JournalBean {

                private String journalTitle;
                private String year;

                public String getJournalTitle() {
                    return journalTitle;
                }

                public String getYear() {
                    return year;
                }
            }
        }
    }
}
