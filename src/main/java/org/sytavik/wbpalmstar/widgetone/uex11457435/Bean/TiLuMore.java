/*
 * Read-only response carrying firstId and lastId strings beside a list of entries, each with an
 * int id, a name, an int paperNums, an int publicFlag and a nested user holding realName. With no
 * setters, values come only from direct field writes such as reflection-based JSON mapping, so
 * absent ints read 0 and an absent userid leaves getUserid returning null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class TiLuMore {

    private String firstId;
    private String lastId;
    private List<TilulistBean> tilulist;

    public String getFirstId() {
        return firstId;
    }

    public String getLastId() {
        return lastId;
    }

    public List<TilulistBean> getTilulist() {
        return tilulist;
    }

    public static class TilulistBean {

        private int id;
        private String name;
        private int paperNums;
        private int publicFlag;
        private UseridBean userid;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPaperNums() {
            return paperNums;
        }

        public int getPublicFlag() {
            return publicFlag;
        }

        public UseridBean getUserid() {
            return userid;
        }

        public static class UseridBean {

            private String realName;

            public String getRealName() {
                return realName;
            }
        }
    }
}
