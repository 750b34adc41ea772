/*
 * Wraps a list of ReBean entries under re; it is null until filled.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class JournalLib {

    private List<ReBean> re;

    public List<ReBean> getRe() {
        return re;
    }

    /**
     * Each entry has a title and an isn string, both read-only here.
     */
    public static class ReBean {

        private String title;
        private String isn;

        public String getTitle() {
            return title;
        }

        public String getIsn() {
            return isn;
        }
    }
}
