/*
 * Holds one news entry as six strings: id, title, publish time, publisher, local image url and
 * source. Each has a setter. publisher has no getter, so it can be written but not read back
 * through this class.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class NewStateBean {

    private String id;
    private String title;
    /**
     * publishTime is kept as unparsed text, not as a date or timestamp.
     */
    private String publishTime;
    private String publisher;
    /**
     * imageLocalUrl is stored as given; nothing here checks that the file exists.
     */
    private String imageLocalUrl;
    private String source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        this.imageLocalUrl = imageLocalUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
