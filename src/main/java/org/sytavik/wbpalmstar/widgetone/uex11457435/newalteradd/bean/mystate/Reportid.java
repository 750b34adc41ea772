/*
 * Holds the full record of a news item that an activity entry may reference through
 * MystateEntity.reportid. It gathers several nested beans: the source (Reportsource, which leads
 * on to Platform), the provider (Publishers), the data-source institution (Datasourceinstitute),
 * the editor (Edituserid), the rights model (Rightsmodelid) and an empty Attr. Every member is a
 * direct getter or setter, so nested beans are null until set. Getters return the stored reference
 * itself, so edits made through it change this record. Serializing the record writes the whole
 * nested graph, which needs every nested type to be serializable.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportBean.Lists.Report.Edituserid;

//相关新闻的内容
public class Reportid implements Serializable {
    private int id;            //id
    /**
     * Reportsource's own sourceid is a String, while this class's sourceid below is an int. The
     * two are stored separately and are never kept in step here.
     */
    private Reportsource reportsource;         //新闻来源属于一些单位或者个人
    private String  title;              //新闻的标题
    private String  keywords;           //新闻内容的关键字
    private String  abstracts;          //摘要
    private String  publishtime;        //发布时间
    private String  submitttime;        //提交时间
    /**
     * source is a String kept apart from reportsource; nothing here derives one from the other.
     */
    private String  source;
    private Publishers publishers;//文章提供单位
    private String  reporturl;          //新闻链接
    private String  authors;//作者
    /**
     * authorsoriginal is stored next to authors with no link between them, so setting one leaves
     * the other unchanged.
     */
    private String authorsoriginal;
    /**
     * The source platform appears in two forms: as this String and as the Platform bean under
     * reportsource. The class does not keep them consistent.
     */
    private String datasourceplatform;//数据来源平台
    private Datasourceinstitute datasourceinstitute;//数据来源单位
    private int     auditflag;         //审核标记
    /**
     * hits and wxhits are separate counters that default to 0, and no method here adds to them.
     */
    private int     hits;              //点击数
    private int     wxhits;            //微信点击数
    private Edituserid edituserid;//编辑用户信息
    /**
     * Three image references are held: imageurl, imagelocalurl and imagelocaloriginalurl. None is
     * derived from another, so each must be set on its own.
     */
    private String  imageurl;           //图片链接
    private String  imagelocalurl;
    private String  imagelocaloriginalurl;  //本地原图链接
    /**
     * imgHeight and imgWidth default to 0 when unset. A caller computing an aspect ratio by
     * integer division, for example width 640 divided by an unset height of 0, gets an
     * ArithmeticException and must guard against it.
     */
    private int     imgHeight;          //图片高度
    private int     imgWidth;           //图片宽度
    private int     del;                //删除标记
    /**
     * harvesttime, publishtime and submitttime are all Strings, so putting them in order needs
     * parsing outside this class.
     */
    private String  harvesttime;        //采集的时间
    private String  reportsubjectflag;  //报告主题
    /**
     * issolrindex and harvestsolrindex are independent ints; nothing here sets one from the other.
     */
    private int     issolrindex;
    private int     harvestsolrindex;
    private int     isauthorflag;
    /**
     * sourceid is a primitive int, so an unset id reads as 0 rather than null. Callers cannot tell
     * an unset id from an id of 0.
     */
    private int     sourceid;
    /**
     * onlineeditflag, onlinemodeltype and reporttype are raw ints whose setters check no range.
     */
    private int     onlineeditflag;
    private int     onlinemodeltype;
    private String  industry;           //行业
    /**
     * oldertitle is stored beside title and is not updated when setTitle is called, so both must
     * be set if both are used.
     */
    private String  oldertitle;
    private String  attid;
    /**
     * Attr has no fields, so this reference carries only presence or absence: null when unset, an
     * empty object when set.
     */
    private Attr    attr;
    /**
     * Rightsmodelid holds only descriptive text, a flag and an id, and this class enforces nothing
     * based on it.
     */
    private Rightsmodelid rightsmodelid;//权限信息
    private int     reporttype;
    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }
    public int getSourceid() {
        return sourceid;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }
    public String getPublishtime() {
        return publishtime;
    }
    public void setSubmitttime(String submitttime) {
        this.submitttime = submitttime;
    }
    public String getSubmitttime() {
        return submitttime;
    }
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
    public String getKeywords() {
        return keywords;
    }
    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }
    public String getAbstracts() {
        return abstracts;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return source;
    }
    public void setPublishers(Publishers publishers) {
        this.publishers = publishers;
    }
    public Publishers getPublishers() {
        return publishers;
    }
    public void setReporturl(String reporturl) {
        this.reporturl = reporturl;
    }
    public String getReporturl() {
        return reporturl;
    }
    public void setAuthors(String authors) {
        this.authors = authors;
    }
    public String getAuthors() {
        return authors;
    }
    public void setAuthorsoriginal(String authorsoriginal) {
        this.authorsoriginal = authorsoriginal;
    }
    public String getAuthorsoriginal() {
        return authorsoriginal;
    }
    public void setDatasourceplatform(String datasourceplatform) {
        this.datasourceplatform = datasourceplatform;
    }
    public String getDatasourceplatform() {
        return datasourceplatform;
    }
    public void setDatasourceinstitute(Datasourceinstitute datasourceinstitute) {
        this.datasourceinstitute = datasourceinstitute;
    }
    public Datasourceinstitute getDatasourceinstitute() {
        return datasourceinstitute;
    }
    public void setAuditflag(int auditflag) {
        this.auditflag = auditflag;
    }
    public int getAuditflag() {
        return auditflag;
    }
    public void setHits(int hits) {
        this.hits = hits;
    }
    public int getHits() {
        return hits;
    }
    public void setWxhits(int wxhits) {
        this.wxhits = wxhits;
    }
    public int getWxhits() {
        return wxhits;
    }
    public void setEdituserid(Edituserid edituserid) {
        this.edituserid = edituserid;
    }
    public Edituserid getEdituserid() {
        return edituserid;
    }
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    public String getImageurl() {
        return imageurl;
    }
    public void setImagelocalurl(String imagelocalurl) {
        this.imagelocalurl = imagelocalurl;
    }
    public String getImagelocalurl() {
        return imagelocalurl;
    }
    public void setImagelocaloriginalurl(String imagelocaloriginalurl) {
        this.imagelocaloriginalurl = imagelocaloriginalurl;
    }
    public String getImagelocaloriginalurl() {
        return imagelocaloriginalurl;
    }
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
    public int getImgHeight() {
        return imgHeight;
    }
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }
    public int getImgWidth() {
        return imgWidth;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setHarvesttime(String harvesttime) {
        this.harvesttime = harvesttime;
    }
    public String getHarvesttime() {
        return harvesttime;
    }
    public void setReportsubjectflag(String reportsubjectflag) {
        this.reportsubjectflag = reportsubjectflag;
    }
    public String getReportsubjectflag() {
        return reportsubjectflag;
    }
    public void setIssolrindex(int issolrindex) {
        this.issolrindex = issolrindex;
    }
    public int getIssolrindex() {
        return issolrindex;
    }
    public void setHarvestsolrindex(int harvestsolrindex) {
        this.harvestsolrindex = harvestsolrindex;
    }
    public int getHarvestsolrindex() {
        return harvestsolrindex;
    }
    public void setIsauthorflag(int isauthorflag) {
        this.isauthorflag = isauthorflag;
    }
    public int getIsauthorflag() {
        return isauthorflag;
    }
    public void setReportsource(Reportsource reportsource) {
        this.reportsource = reportsource;
    }
    public Reportsource getReportsource() {
        return reportsource;
    }
    public void setOnlineeditflag(int onlineeditflag) {
        this.onlineeditflag = onlineeditflag;
    }
    public int getOnlineeditflag() {
        return onlineeditflag;
    }
    public void setOnlinemodeltype(int onlinemodeltype) {
        this.onlinemodeltype = onlinemodeltype;
    }
    public int getOnlinemodeltype() {
        return onlinemodeltype;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public String getIndustry() {
        return industry;
    }
    public void setOldertitle(String oldertitle) {
        this.oldertitle = oldertitle;
    }
    public String getOldertitle() {
        return oldertitle;
    }
    public void setAttid(String attid) {
        this.attid = attid;
    }
    public String getAttid() {
        return attid;
    }
    public void setAttr(Attr attr) {
        this.attr = attr;
    }
    public Attr getAttr() {
        return attr;
    }
    public void setRightsmodelid(Rightsmodelid rightsmodelid) {
        this.rightsmodelid = rightsmodelid;
    }
    public Rightsmodelid getRightsmodelid() {
        return rightsmodelid;
    }
    public void setReporttype(int reporttype) {
        this.reporttype = reporttype;
    }
    public int getReporttype() {
        return reporttype;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
