/*
 * Models a list of feed items, each with a type, an add time, a del flag, the posting user and a
 * detailed report record. The report nests its publisher, data-source institute, source with
 * platform and open level, rights model, and editing user with role. These are all non-static
 * inner classes holding public fields and no logic. Because many fields are primitive ints, an
 * absent key reads as 0.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

//资讯
public class InformationBean implements Serializable {
    public List<Lists> lists;
    public class Lists implements Serializable {
        public int id;
        public int type;
        public String addTime;
        public int del;
        /**
         * Null when the reply has no report for the item; every nested read below starts here, so
         * guard it first.
         */
        public Report report;
        public User user;

        public class User implements Serializable {
            public int id;
            public String uuid;
            public int type;
            public String userName;
            public String nickname;
            public String realName;
            public String personImgUrl;
            public String telephone;
            public String email;
            public String address1;
            public String imiCode;
            public int del;
            public int binddoc;
            public int hasAddJournal;
        }

        public class Report implements Serializable {
            public int id;
            public Publishers publishers;
            /**
             * attid is a String while id and sourceID are ints. ReportSource.sourceID is a String,
             * so matching report.sourceID against reportSource.sourceID needs a conversion.
             */
            public String attid;
            public String title;
            public int sourceID;
            public String olderTitle;
            public int reportType;
            public int onlineEditFlag;
            public int onlineModelType;
            public String reportURL;
            public String reportSubjectFlag;
            public String abstracts;
            public String keywords;
            public String source;
            public String dataSourcePlatform;
            /**
             * Attr declares no fields, so an instance carries no attribute values.
             */
            public Attr attr;
            public String authors;
            public String authorsOriginal;
            public String imageLocalURL;
            public String imageLocalOriginalURL;
            public String imageURL;
            /**
             * Image size is held as two ints. For example, width 800 and height 600 give an aspect
             * ratio of about 1.33, but integer division yields 1, so cast to a floating type
             * before dividing.
             */
            public int img_width;
            public int img_height;
            public int hits;
            public int wxhits;
            public int isSolrIndex;
            public int auditFlag;
            /**
             * submittTime keeps the doubled t, as in CircleBean's ReportId, and must match the
             * reply key spelled that way.
             */
            public String submittTime;
            public int isAuthorFlag;
            public String publishTime;
            public String industry;
            public DataSourceInstitute dataSourceInstitute;
            public String harvestTime;
            public int del;
            public int harvestSolrIndex;
            public ReportSource reportSource;
            /**
             * Holds a full RightsModelId object, not a number, as do reportSource, edituserid and
             * the other nested fields here.
             */
            public RightsModelId rightsModelId;
            public Edituserid edituserid;

            public class RightsModelId implements Serializable {
                public int id;
                public String modelName;
                public String rightsIntroduce;
                public String rightsAbstracts;
                public int del;
            }

            public class ReportSource implements Serializable {
                public int id;
                public Platform platform;
                public String sourceFlag;
                public String sourceID;
                /**
                 * openlevel and platform are nested objects, each with its own id and del flag, so
                 * reading their names needs a null check on the object first.
                 */
                public Openlevel openlevel;
                public String sourceTitle;
                public String sourceTable;
                public int del;

                public class Openlevel implements Serializable {
                    public int id;
                    public String name;
                    public int del;
                }

                public class Platform implements Serializable {
                    public int id;
                    public String platformName;
                    public int del;
                }
            }

            public class Edituserid implements Serializable {
                public int id;
                public String userid;
                public String name;
                /**
                 * sexy and age are ints, so an absent key reads as 0 like any other primitive
                 * here.
                 */
                public int sexy;
                public int age;
                public String deptid;
                public String passwd;
                public String phone;
                public int del;
                public String email;
                public Role role;

                /**
                 * The rights fields are plain strings; this class parses none of them.
                 */
                public class Role implements Serializable {
                    public int id;
                    public String rolename;
                    public String workrights;
                    public String topicrights;
                    public String resourcemanagerights;
                    public String remark;
                    public int del;
                    public String createTime;
                }
            }

            public class DataSourceInstitute implements Serializable {
                public int id;
                public String insCHName;
                public int insRole;
                public int del;
            }

            public class Attr implements Serializable {
            }

            /**
             * Has the same fields as CircleBean's ReportId.Publishers but is a separate type, so
             * converting between them means copying field by field.
             */
            public class Publishers implements Serializable {
                public int id;
                public String insCHName;
                public String tel;
                public String email;
                public int insRole;
                public String insAddress;
                public String insIntroduce;
                public String modifyTime;
                public int del;
            }
        }
    }
}
