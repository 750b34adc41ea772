/*
 * Holds the descriptive fields of one paper as private strings behind plain getters and setters,
 * with no logic and no checks. Every field, including year, issue, volume and the page range, is
 * text that starts as null, so callers must parse and null-check it themselves.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class SearchDetail {

    private String paperType;
    private String paperTitle;
    private String paperAuthors;
    private String journal;
    private String issue;
    /**
     * Kept as text, so sorting by year as strings works only for values of equal length: "999"
     * sorts after "2010" because '9' is greater than '2'.
     */
    private String year;
    private String abstracts;
    /**
     * The start and end pages share one string. Splitting it is left to the caller, and this class
     * fixes no separator between them.
     */
    private String startPage_endPage;
    private String volume;
    private String ISSN;
    private String paperLanguage;

    public String getPaperLanguage() {
        return paperLanguage;
    }

    public void setPaperLanguage(String paperLanguage) {
        this.paperLanguage = paperLanguage;
    }

    public String getISSN() {
        return ISSN;
    }

    public void setISSN(String ISSN) {
        this.ISSN = ISSN;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getStartPage_endPage() {
        return startPage_endPage;
    }

    public void setStartPage_endPage(String startPage_endPage) {
        this.startPage_endPage = startPage_endPage;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getJournal() {
        return journal;
    }

    public void setJournal(String journal) {
        this.journal = journal;
    }

    public String getPaperAuthors() {
        return paperAuthors;
    }

    public void setPaperAuthors(String paperAuthors) {
        this.paperAuthors = paperAuthors;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
