/*
 * Holds one tilu record: its id, name, paper count, source flag and owner. Only getters are
 * declared.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

/**
 * One tilu (题录). sourceFlag: 0 主题订阅, 1 Mendeley, 2 EndNote, 3 手动添加, 4 百度学术.
 */
public class MyTiLu {

    private int id;
    private String name;
    private int paperNums;
    /**
     * sourceFlag is a bare int; a value outside 0..4 is kept as is.
     */
    private int sourceFlag;
    private Userid userid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPaperNums() {
        return paperNums;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public Userid getUserid() {
        return userid;
    }

    /**
     * Userid holds only the owner's real name.
     */
    public static class Userid {

        private String realName;

        public String getRealName() {
            return realName;
        }
    }
}
