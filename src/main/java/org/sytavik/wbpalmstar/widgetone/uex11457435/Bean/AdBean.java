/*
 * Data-only holder for a list of slide entries, each pairing a picture and a URL with a type code
 * and a del flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

//轮播图实体类
public class AdBean implements Serializable {

    public List<Response> response;
    public class Response implements Serializable {
        public int id;
        public int del;
        public String silderPic;
        public String silderUrl;
        public int type;
    }
}
