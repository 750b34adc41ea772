package com.teltavo;

/**
 * Sent to the page as JSON (uexLasVpnLogin.cbOnDownloadCallback): progress of the page load, or
 * the url and name of a file to download.
 */
public class DownloadInfo {

    private int progress;
    private String fileurl;
    private String filename;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
