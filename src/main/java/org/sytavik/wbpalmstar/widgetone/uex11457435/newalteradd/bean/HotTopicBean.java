/*
 * Read-only holder for one topic's id, title, abstract and picture path, exposed through getters;
 * Serializable so it can be put in an Intent or Bundle.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean;

import java.io.Serializable;

/**
 * 热门话题 (techCommunty.htm?operationType=hottopic / searchTopic).
 */
public class HotTopicBean implements Serializable {

    private String id;
    private String topicTitle;
    private String topicAbs;
    private String picturePath;

    public String getId() {
        return id;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicAbs() {
        return topicAbs;
    }

    public String getPicturePath() {
        return picturePath;
    }
}
