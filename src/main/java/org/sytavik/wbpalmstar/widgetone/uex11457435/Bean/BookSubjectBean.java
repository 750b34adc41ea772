/*
 * Holds a single name string, readable through getName only.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class BookSubjectBean {

    private String name;

    public String getName() {
        return name;
    }
}
