/*
 * Holds a list of periodical records, each with bibliographic fields and an Attr record. Nearly
 * every field is a String, including page numbers, years and sort keys, so ordering or arithmetic
 * on them needs parsing. recordId and Attr.noticNum are the only ints, and both read 0 when unset.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class PeriodicalList implements Serializable {

    public List<Response> response;

    //期刊列表
    public class Response implements Serializable {

        public String documentType;
        public String dataStatus;
        public String dataUpdateTime;
        public int recordId;
        public String isn;
        public String titleOriginal;
        public String titleCn;
        public String titleEn;
        public String publicationName;
        public String author;
        public String publicationDate;
        public String startPage;
        public String endPage;
        public String totalPages;
        public String issue;
        public String volume;
        public String abstractEn;
        public String source;
        public String sortId;
        /**
         * Sort keys are Strings, so comparing with compareTo places "10" before "9"; numeric order
         * needs parsing first.
         */
        public String issueSort;
        public String volumeSort;
        public String startPageSort;
        public String publicationYear;
        public String uri;
        public Attr attr;

        /**
         * Repeats issue and volume under the same names as the enclosing Response; the two pairs
         * are independent fields.
         */
        public class Attr implements Serializable {

            public String issue;
            public String isNewFlag;
            public String volume;
            public String dataDB;
            public String year;
            public int noticNum;
        }

    }
}
