/*
 * Read-only holder for a commenter's Userid and the comment text; Serializable so it can travel in
 * Intent extras.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic;

import java.io.Serializable;

/**
 * One comment under a topic entry.
 */
public class ZjPLHtEntity implements Serializable {

    private Userid userid;
    private String commentContent;

    public Userid getUserid() {
        return userid;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
