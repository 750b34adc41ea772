package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of the downloaded files: path is the file on the device.
 */
public class DownloadBean extends DataSupport {

    private String title;
    private String path;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
