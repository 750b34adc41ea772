/*
 * Maps a nested reply in which a content list holds entries whose attr object wraps an orData
 * record of string fields. The three wrapper levels exist only to mirror that nesting. A caller
 * reaches a title through getContent().get(i).getAttr().getOrData().getTitle(), and any level may
 * be null along the way.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike the other beans here, so it cannot go through Java
 * serialization as it stands.
 */
public class BookScanBean {


    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private AttrBean attr;

        public AttrBean getAttr() {
            return attr;
        }

        public void setAttr(AttrBean attr) {
            this.attr = attr;
        }

        public static class AttrBean {


            private OrDataBean orData;

            public OrDataBean getOrData() {
                return orData;
            }

            public void setOrData(OrDataBean orData) {
                this.orData = orData;
            }

            /**
             * All five fields are strings even where the sample shows numbers, such as detail 0
             * and ISSN 10, so numeric use needs parsing.
             */
            public static class OrDataBean {
                /**
                 * detail : 0
                 * online_access : 0
                 * id : http://127.0.0.1:33065/ns/OR_CBQK/53f7da6b3cbc11e8b4d465ad6de43732
                 * ISSN : 10
                 * Title : 哲学译丛,1958
                 */

                private String detail;
                private String online_access;
                /**
                 * Holds a full URI in the sample rather than a number, so treat it as an opaque
                 * string key.
                 */
                private String id;
                private String ISSN;
                /**
                 * The upper-case field name matches the reply key directly, while the accessors
                 * keep bean-style getTitle and setTitle.
                 */
                private String Title;

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getOnline_access() {
                    return online_access;
                }

                public void setOnline_access(String online_access) {
                    this.online_access = online_access;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getISSN() {
                    return ISSN;
                }

                public void setISSN(String ISSN) {
                    this.ISSN = ISSN;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }
            }
        }
    }

}
