package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of the search history; shown_id is the position of the chosen channel.
 */
public class SearchHistory extends DataSupport {

    private String channel;
    private String content;
    private int shown_id;

    public SearchHistory() {
    }

    public SearchHistory(String channel, String content, int shown_id) {
        this.channel = channel;
        this.content = content;
        this.shown_id = shown_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public int getShown_id() {
        return shown_id;
    }
}
