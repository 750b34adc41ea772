/*
 * Holds a list of entries, each pairing a User with a Report. The Report carries bibliographic and
 * display fields plus embedded records for three accounts, its rights model, publishers,
 * data-source institute and source. Every type is a non-static inner class, up to five levels
 * below ReportBean, so each nested instance holds a hidden reference to its enclosing object.
 * Serializing a Role, for example, writes its account, the Report, the Lists entry and the whole
 * ReportBean. Fields start as null or 0, so deep reads such as
 * lists.get(i).report.reportSource.platform.platformName need a null check at each link.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    public List<Lists> lists;

    public class Lists implements Serializable {
        public String addTime;
        public int id;
        public Report report;
        public User user;
        public int type;
        public int del;

        /**
         * Profile-style account for the entry, unrelated in type to the Submituserid, Edituserid
         * and Audituserid records in Report, which carry deptid, passwd, sexy and a Role instead.
         */
        public class User implements Serializable {
            public String userName;
            public String email;
            public String telephone;
            public String address1;
            public String nickname;
            public String realName;
            public String personImgUrl;
            public String uuid;
            public int id;
            public int binddoc;
            public int del;
            public int type;
            public int hasAddJournal;
            public String imiCode;
        }

        /**
         * Its fields are declared in two runs, before and after the nested classes; since no field
         * has an initializer, that split has no effect on construction.
         */
        public class Report implements Serializable {
            /**
             * Attr declares no fields, so an instance holds nothing beyond its hidden reference to
             * the enclosing Report.
             */
            public Attr attr;
            /**
             * submituserid, edituserid and audituserid use three separate types with identical
             * fields. An Edituserid cannot be stored in submituserid, so code handling all three
             * needs a copy or an overload for each.
             */
            public Submituserid submituserid;
            public String publishTime;
            public String title;
            public int del;
            public Edituserid edituserid;
            public String abstracts;
            public Audituserid audituserid;
            public String attid;
            public int id;

            /**
             * Each account type declares its own Role, so Submituserid.Role, Edituserid.Role and
             * Audituserid.Role are distinct types despite sharing the same nine fields, and a Role
             * from one account cannot be assigned to another.
             */
            public class Submituserid implements Serializable {
                public String deptid;
                public int id;
                public String email;
                public String passwd;
                public int sexy;
                public String name;
                /**
                 * Sits beside the int id; the two fields are independent and neither is derived
                 * from the other.
                 */
                public String userid;
                public int del;
                public Role role;

                /**
                 * The fields ending in rights are Strings held as given; nothing here parses or
                 * checks them.
                 */
                public class Role implements Serializable {
                    public int id;
                    public String createTime;
                    public String statright;
                    public String resourcemanagerights;
                    public String remark;
                    public String topicrights;
                    public String checkrights;
                    public String rolename;
                    public int del;

                }
            }

            /**
             * Field-for-field copy of Submituserid, with its own nested Role type.
             */
            public class Edituserid implements Serializable {
                public String deptid;
                public int id;
                public String email;
                public String passwd;
                public int sexy;
                public String name;
                public String userid;
                public int del;
                public Role role;

                public class Role implements Serializable {
                    public int id;
                    public String createTime;
                    public String statright;
                    public String resourcemanagerights;
                    public String remark;
                    public String topicrights;
                    public String checkrights;
                    public String rolename;
                    public int del;
                }
            }

            /**
             * Field-for-field copy of Submituserid, with its own nested Role type.
             */
            public class Audituserid implements Serializable {
                public String deptid;
                public int id;
                public String email;
                public String passwd;
                public int sexy;
                public String name;
                public String userid;
                public int del;
                public Role role;

                public class Role implements Serializable {
                    public int id;
                    public String createTime;
                    public String statright;
                    public String resourcemanagerights;
                    public String remark;
                    public String topicrights;
                    public String checkrights;
                    public String rolename;
                    public int del;

                }
            }

            /**
             * From here the Report fields continue after the nested classes. Ints such as topFlag,
             * hits, wxhits and auditFlag read 0 when unset and so look the same as an explicit 0.
             */
            public String submittTime;
            public int topFlag;
            public String reportSubjectFlag;
            public String industry;
            public String keywords;

            public int onlineModelType;
            public String originalURL;
            public int onlineEditFlag;
            public int isSolrIndex;
            public int isAuthorFlag;
            public String imageURL;
            /**
             * Holds a whole RightsModelId record rather than a number, so its id is read as
             * rightsModelId.id after a null check.
             */
            public RightsModelId rightsModelId;
            public String imageLocalURL;
            public int hits;
            /**
             * img_width and img_height are ints, so an unset size reads 0, and integer division
             * such as 800 / img_height then throws ArithmeticException.
             */
            public int img_width;
            public Publishers publishers;
            public String reportURL;
            public int harvestSolrIndex;
            /**
             * Its Submituserid is a fourth, separately declared account type with its own Role. It
             * is distinct from Report.Submituserid despite matching fields, so values cannot be
             * shared between report.submituserid and report.dataSourceInstitute.submituserid.
             */
            public DataSourceInstitute dataSourceInstitute;
            public String harvestTime;
            public int wxhits;
            public ReportSource reportSource;
            public int img_height;
            public int openLevel;
            public String imageLocalOriginalURL;
            public int auditFlag;
            public int reportType;


            public class RightsModelId implements Serializable {
                public int del;
                public int id;
                public String modelName;
                public String rightsIntroduce;
                public String rightsAbstracts;

            }

            /**
             * Declares the same nine fields as MyAttentBean's InstituteInfoId, but as a separate
             * inner type.
             */
            public class Publishers implements Serializable {
                public int insRole;
                public String tel;
                public String modifyTime;
                public String insIntroduce;
                public String insCHName;
                public String insAddress;
                public int del;
                public int id;
                public String email;

            }

            /**
             * Carries only part of the institute fields, with no insAddress, email, tel or
             * insIntroduce, plus an embedded account record.
             */
            public class DataSourceInstitute implements Serializable {
                public int insRole;
                public Submituserid submituserid;
                public int del;
                public String modifyTime;
                public String insCHName;
                public int id;

                public class Submituserid implements Serializable {
                    public String deptid;
                    public int id;
                    public String email;
                    public String passwd;
                    public int sexy;
                    public String name;
                    public String userid;
                    public int del;
                    public Role role;

                    public class Role implements Serializable {
                        public int id;
                        public String createTime;
                        public String statright;
                        public String resourcemanagerights;
                        public String remark;
                        public String topicrights;
                        public String checkrights;
                        public String rolename;
                        public int del;

                    }
                }

            }

            public class Attr implements Serializable {

            }

            /**
             * Nests its own Platform and Openlevel. Its openlevel record is independent of the int
             * Report.openLevel, which differs from it in case and type.
             */
            public class ReportSource implements Serializable {
                public int del;
                /**
                 * A String here, whereas ItluId.sourceFlag in NoticeBean is an int.
                 */
                public String sourceFlag;
                public String sourceTitle;
                public String sourceID;
                public int id;
                public Platform platform;
                public Openlevel openlevel;
                public String sourceTable;

                /**
                 * Separate from the Platform types in MyAttentBean and MyFenSiBean despite having
                 * the same three fields.
                 */
                public class Platform implements Serializable {
                    public int del;
                    public String platformName;
                    public int id;

                }

                public class Openlevel implements Serializable {
                    public int del;
                    public String name;
                    public int id;
                }
            }
        }
    }


}
