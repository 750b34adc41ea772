/*
 * Holds two strings, hasfile and num. As the sample shows, hasfile can carry HTML markup around a
 * number, so strip it before display or parsing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class HasFile {

    /**
     * hasfile : 22; <a class="hitzhutihref" href="/ResourceScreen"><span
     * class="hitzhutihref">23</span></a>
     * num : 22
     */

    private String hasfile;
    private String num;

    public String getHasfile() {
        return hasfile;
    }

    public void setHasfile(String hasfile) {
        this.hasfile = hasfile;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
