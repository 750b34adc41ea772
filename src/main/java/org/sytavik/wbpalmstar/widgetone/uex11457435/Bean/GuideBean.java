/*
 * Same shape as AdBean's slide list, but a distinct class, so values of one cannot be assigned to
 * the other.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

//引导页
public class GuideBean implements Serializable {
    public List<Response> response;
    public class Response implements Serializable {
        public String silderUrl;
        public  int id;
        public int type;
        public String silderPic;
        public int del;

    }
}
