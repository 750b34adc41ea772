package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

/**
 * One facet row [name, num, canshu]; canshu is the URL-encoded filter value.
 */
public class BookSortBean {

    private String name;
    private String num;
    private String canshu;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCanshu() {
        return canshu;
    }

    public void setCanshu(String canshu) {
        this.canshu = canshu;
    }
}
