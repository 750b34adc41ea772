/*
 * Holds paging counts and a list of Content entries, each with an Attr whose fields are all text
 * apart from the int hit. Content and Attr are inner, non-static classes, so new instances need an
 * enclosing object and keep a reference to it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class SubSearshBean implements Serializable {

    public int pageSize;
    public int currentPage;
    public int total;
    public List<Content> content;
    public int totalpage;

    public class Content implements Serializable {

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
            public String reportCategory;
            public String dataSourceInstitutename;
            public String imageURL;

        }
    }
}
