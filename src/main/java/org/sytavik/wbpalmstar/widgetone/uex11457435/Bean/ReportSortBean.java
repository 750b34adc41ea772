/*
 * Mutable holder of two string fields, name and code, each filled through its own setter by
 * callers.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class ReportSortBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
