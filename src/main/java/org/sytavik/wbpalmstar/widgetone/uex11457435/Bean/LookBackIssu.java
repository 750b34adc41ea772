/*
 * Holds one issue and its volume as strings with getters and setters; neither is parsed, so "03"
 * and "3" stay distinct.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class LookBackIssu {

    private String issue;
    private String volume;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
