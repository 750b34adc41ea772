/*
 * Mutable pair of strings, issn and journalTitle, with a getter and setter for each; neither value
 * is checked or normalised on set.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class SubJournal {

    private String issn;
    private String journalTitle;

    public String getIssn() {
        return issn;
    }

    public void setIssn(String issn) {
        this.issn = issn;
    }

    public String getJournalTitle() {
        return journalTitle;
    }

    public void setJournalTitle(String journalTitle) {
        this.journalTitle = journalTitle;
    }
}
