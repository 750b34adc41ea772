/*
 * Holds the fields of one report as private values behind plain getters and setters. It also nests
 * three static types: EntrityBean, which carries an image link and a DataSourceInstitute;
 * DataSourceInstitute, whose fields are public; and ReportAttachBean, one attachment with a link
 * and a numeric id. No method does more than read or write a single field, so no call order
 * matters and nothing is checked or converted.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetail {

    /**
     * Hits, submittTime and hasFile are kept as text, so any numeric, time or yes/no use needs
     * parsing by the caller.
     */
    private String hits;
    private String sourceTitle;
    private String subTitle;
    private String submittTime;
    private String title;
    private String publishTimeContent;
    private String abstracts;
    private EntrityBean entrity;
    /**
     * Starts as the empty string rather than null, unlike every other field in ReportDetail,
     * though setRightsModelname can still store null.
     */
    private String rightsModelname = "";
    private String reportURL;
    private List<String> authorName;
    private String hasFile;
    private List<ReportAttachBean> reportAttach;
    private List<String> authorInfo;
    private List<String> reportCategoryID;
    private List<String> allText;
    private List<String> upReportCategory;

    public EntrityBean getEntrity() {
        return entrity;
    }

    public void setEntrity(EntrityBean entrity) {
        this.entrity = entrity;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubmittTime() {
        return submittTime;
    }

    public void setSubmittTime(String submittTime) {
        this.submittTime = submittTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTimeContent() {
        return publishTimeContent;
    }

    public void setPublishTimeContent(String publishTimeContent) {
        this.publishTimeContent = publishTimeContent;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getRightsModelname() {
        return rightsModelname;
    }

    public void setRightsModelname(String rightsModelname) {
        this.rightsModelname = rightsModelname;
    }

    public String getReportURL() {
        return reportURL;
    }

    public void setReportURL(String reportURL) {
        this.reportURL = reportURL;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. Each list setter likewise keeps the caller's list, and every list field is null
     * until its setter runs.
     */
    public List<String> getAuthorName() {
        return authorName;
    }

    public void setAuthorName(List<String> authorName) {
        this.authorName = authorName;
    }

    public String getHasFile() {
        return hasFile;
    }

    public void setHasFile(String hasFile) {
        this.hasFile = hasFile;
    }

    public List<ReportAttachBean> getReportAttach() {
        return reportAttach;
    }

    public void setReportAttach(List<ReportAttachBean> reportAttach) {
        this.reportAttach = reportAttach;
    }

    public List<String> getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(List<String> authorInfo) {
        this.authorInfo = authorInfo;
    }

    public List<String> getReportCategoryID() {
        return reportCategoryID;
    }

    public void setReportCategoryID(List<String> reportCategoryID) {
        this.reportCategoryID = reportCategoryID;
    }

    public List<String> getAllText() {
        return allText;
    }

    public void setAllText(List<String> allText) {
        this.allText = allText;
    }

    public List<String> getUpReportCategory() {
        return upReportCategory;
    }

    public void setUpReportCategory(List<String> upReportCategory) {
        this.upReportCategory = upReportCategory;
    }

    /**
     * Being static, it holds no reference to a ReportDetail. Its dataSourceInstitute field is
     * public and is also reached through the accessors, so both routes read and write the same
     * value.
     */
    public static class EntrityBean {

        private String imageURL;
        public DataSourceInstitute dataSourceInstitute;

        public String getImageURL() {
            return imageURL;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public DataSourceInstitute getDataSourceInstitute() {
            return dataSourceInstitute;
        }

        public void setDataSourceInstitute(DataSourceInstitute dataSourceInstitute) {
            this.dataSourceInstitute = dataSourceInstitute;
        }


    }

    /**
     * Static, so it can be created without a ReportDetail and carries no outer reference.
     */
    public static class DataSourceInstitute implements Serializable {

        /**
         * Fields are public with no accessors; the int fields read 0 until assigned.
         */
        public int id;
        public int insRole;
        public int del;
        public String insCHName;
        public String modifyTime;
    }


    /**
     * One attachment entry. The id is a primitive int, so it reads 0 until set and can never be
     * null.
     */
    public static class ReportAttachBean {

        private String localurl;
        private int id;

        public String getLocalurl() {
            return localurl;
        }

        public void setLocalurl(String localurl) {
            this.localurl = localurl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
