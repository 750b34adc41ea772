/*
 * Wraps a list of expert entries, each holding a name, a numeric id and a nested object carrying
 * an institute name. All three types are static and only read or write their own fields, and the
 * list is null until setExpertList runs.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class TestBean {


    private List<ExpertListBean> expertList;

    public List<ExpertListBean> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertListBean> expertList) {
        this.expertList = expertList;
    }

    /**
     * The id is an int, so it reads 0 when unset; instituteInfoId stays null until assigned, so
     * reading its name needs a null check.
     */
    public static class ExpertListBean {

        private String authorName;
        private InstituteInfoIdBean instituteInfoId;
        private int id;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public InstituteInfoIdBean getInstituteInfoId() {
            return instituteInfoId;
        }

        public void setInstituteInfoId(InstituteInfoIdBean instituteInfoId) {
            this.instituteInfoId = instituteInfoId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Holds just one text field, so a fresh instance returns null from getInsCHName.
         */
        public static class InstituteInfoIdBean {

            private String insCHName;

            public String getInsCHName() {
                return insCHName;
            }

            public void setInsCHName(String insCHName) {
                this.insCHName = insCHName;
            }
        }
    }
}
