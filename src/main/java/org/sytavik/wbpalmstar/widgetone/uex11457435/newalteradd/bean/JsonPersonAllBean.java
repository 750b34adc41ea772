/*
 * Pairs a count held as a String with a list of JsonPersonBean records; the two are set
 * separately, so nothing keeps the count equal to the list size.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean;

import java.io.Serializable;
import java.util.List;

public class JsonPersonAllBean implements Serializable{

    private String comCount;
    private List<JsonPersonBean> userlist;

    public String getComCount() {
        return comCount;
    }

    public void setComCount(String comCount) {
        this.comCount = comCount;
    }

    public List<JsonPersonBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<JsonPersonBean> userlist) {
        this.userlist = userlist;
    }
}
