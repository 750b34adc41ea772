/*
 * Holds one page of results: paging counts plus a list of Content entries, each with an Attr of
 * details. Content and Attr are inner, non-static classes, so each instance needs and keeps a
 * reference to its enclosing object.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class StateBean implements Serializable {

    public int pageSize;
    public int currentPage;
    public int total;
    public List<Content> content;
    public int totalpage;

    public class Content implements Serializable{

        public int id;
        public String title;
        public String describe;
        public String icon;
        public String note;
        public Attr attr;

        public class Attr implements Serializable{

            public String reportDate;
            public String reportDateS;
            public int hit;
            public List<String> sourceTitle;
        }
    }
}
