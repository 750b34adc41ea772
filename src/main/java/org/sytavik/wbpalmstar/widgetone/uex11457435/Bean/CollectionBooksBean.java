/*
 * Holds a list of entries, each pairing a buildSearchVo paper record with an addTime string; the
 * paper carries an attr object with a single URL.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBooksBean implements Serializable {
    public List<Lists> lists;

    public class Lists implements Serializable {
        public BuildSearchVo buildSearchVo;
        public String addTime;

        public class BuildSearchVo implements Serializable {
            public String paperID;
            public String paperAuthors;
            /**
             * A String, not a flag type, so any status check compares text.
             */
            public String lightStatus;
            public String paperTitle;
            public String ISSN;
            public String source;
            public String publishTime;
            public String paperType;
            public Attr attr;

            public class Attr implements Serializable {
                public String URL;

            }
        }
    }
}
