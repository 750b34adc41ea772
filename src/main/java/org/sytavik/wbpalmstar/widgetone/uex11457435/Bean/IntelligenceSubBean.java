/*
 * Data-only holder for a list of channel records with a name, keywords, type codes, an order
 * number, a del flag and an insert date.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

//智能导读--订阅，保存订阅
public class IntelligenceSubBean implements Serializable {

    public List<Lists> lists;

    public class Lists implements Serializable {
        public int id;
        public String channleName;
        public String channelKeywords;
        public int channelType;
        public int channelContentType;
        public int recommendFlag;
        public int orderxh;
        public int del;
        public String insertDate;
    }
}
