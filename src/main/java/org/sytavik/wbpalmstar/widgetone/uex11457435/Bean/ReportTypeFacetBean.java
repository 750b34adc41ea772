/*
 * Mutable holder of two string fields, report and num, each written through its own setter; num is
 * kept as a string, not a number.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class ReportTypeFacetBean {

    private String report;
    private String num;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
