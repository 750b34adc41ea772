/*
 * Models a JSON reply that wraps an error number and a data object holding a list of author
 * profiles, each with citation and paper counts, h and g indices, research domains and a
 * publications breakdown. Every nested type is a static nested class with private fields and
 * getter/setter pairs, so Gson's default mapping can fill them by field name, with SerializedName
 * covering the two upper-case keys. Publications split into journal and conference totals, each
 * with its own per-index counters object. The two index classes share eight field names and differ
 * only in their last counter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does every nested type, so the whole object tree can be written
 * with Java serialization; adding a nested type without the interface would make writeObject throw
 * NotSerializableException.
 */
public class BaiduInfoBean implements Serializable {

    /**
     * errno : 0
     * data : {"authorList":[{"authorName":"","affiliate":"","entityId":"","scholarID":"","paperCitedCount":"20","paperCount":"9",
     * "HIndex":"3","GIndex":"7","publications":{"journal":0,"conference":8,"booktitle":7,"journal_index":{"peking_level":0,"sci_level":0,"ei_level":0,
     * "scie_level":0,"ssci_level":0,"cscd_level":0,"china_teg_level":0,"cssci_level":0,"other_journal":0},"conference_index":{"peking_level":0,"sci_level":0,
     * "ei_level":2,"scie_level":0,"ssci_level":0,"cscd_level":7,"china_teg_level":0,"cssci_level":0,"other_conference":1},"other":2},"researchDomain":["计算机","医学
     * ","电气工程与自动化工程"]}]}
     */

    private int errno;
    /**
     * Null until set; Gson leaves it null when the reply has no data key, so check it before
     * calling getAuthorList.
     */
    private DataBean data;

    /**
     * Primitive int, so a reply without errno reads as 0, which cannot be told apart from a 0 that
     * was actually sent.
     */
    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner classes in the sibling beans, so instances need no enclosing
     * BaiduInfoBean and can be built or deserialized on their own.
     */
    public static class DataBean implements Serializable {
        private List<AuthorListBean> authorList;

        /**
         * Returns the stored list itself, not a copy, so edits by a caller change this bean; it is
         * null if never set and empty when the reply lists no authors.
         */
        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        /**
         * One author profile in which all counts and indices arrive as strings, as in the sample
         * where paperCount is "9". Arithmetic therefore needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        public static class AuthorListBean implements Serializable {
            /**
             * authorName :
             * affiliate :
             * entityId :
             * scholarID :
             * paperCitedCount : 20
             * paperCount : 9
             * HIndex : 3
             * GIndex : 7
             * publications : {"journal":0,"conference":8,"booktitle":7,"journal_index":{"peking_level":0,"sci_level":0,"ei_level":0,"scie_level":0,"ssci_level":0,
             * "cscd_level":0,"china_teg_level":0,"cssci_level":0,"other_journal":0},"conference_index":{"peking_level":0,"sci_level":0,"ei_level":2,
             * "scie_level":0,"ssci_level":0,"cscd_level":7,"china_teg_level":0,"cssci_level":0,"other_conference":1},"other":2}
             * researchDomain : ["计算机","医学 ","电气工程与自动化工程"]
             */

            private String authorName;
            private String affiliate;
            private String entityId;
            private String scholarID;
            private String paperCitedCount;
            private String paperCount;
            /**
             * Field names start lower-case while the reply's keys, like the accessors getHIndex
             * and getGIndex, start upper-case; SerializedName maps the keys onto the fields.
             */
            @SerializedName("HIndex")
            private String hIndex;
            @SerializedName("GIndex")
            private String gIndex;
            /**
             * Maps from a nested object in the reply, not a string, so it lands in
             * PublicationsBean; it stays null if the key is absent.
             */
            private PublicationsBean publications;
            /**
             * Kept in reply order; the sample's second entry ends with a space, so trim entries
             * before comparing or matching domains.
             */
            private List<String> researchDomain;

            public String getAuthorName() {
                return authorName;
            }

            /**
             * The setters only store the value; none of them validates or parses it, so any
             * string, including null, is accepted.
             */
            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAffiliate() {
                return affiliate;
            }

            public void setAffiliate(String affiliate) {
                this.affiliate = affiliate;
            }

            public String getEntityId() {
                return entityId;
            }

            public void setEntityId(String entityId) {
                this.entityId = entityId;
            }

            public String getScholarID() {
                return scholarID;
            }

            public void setScholarID(String scholarID) {
                this.scholarID = scholarID;
            }

            public String getPaperCitedCount() {
                return paperCitedCount;
            }

            public void setPaperCitedCount(String paperCitedCount) {
                this.paperCitedCount = paperCitedCount;
            }

            /**
             * Returns the raw text; compared as strings "9" sorts after "20", so parse both before
             * ordering authors by count.
             */
            public String getPaperCount() {
                return paperCount;
            }

            public void setPaperCount(String paperCount) {
                this.paperCount = paperCount;
            }

            public String getHIndex() {
                return hIndex;
            }

            /**
             * Writes the field that SerializedName binds to HIndex, so a value set here is emitted
             * under that key when Gson serializes the bean.
             */
            public void setHIndex(String hIndex) {
                this.hIndex = hIndex;
            }

            public String getGIndex() {
                return gIndex;
            }

            public void setGIndex(String gIndex) {
                this.gIndex = gIndex;
            }

            public PublicationsBean getPublications() {
                return publications;
            }

            public void setPublications(PublicationsBean publications) {
                this.publications = publications;
            }

            /**
             * The same live list the field holds, possibly null; guard it before iterating.
             */
            public List<String> getResearchDomain() {
                return researchDomain;
            }

            public void setResearchDomain(List<String> researchDomain) {
                this.researchDomain = researchDomain;
            }

            /**
             * Counts by venue kind as ints, so missing keys read as 0. In the sample conference is
             * 8, while the conference_index counters ei_level 2, cscd_level 7 and other_conference
             * 1 add up to 10. The index counters therefore do not sum to the total and cannot be
             * used to derive it.
             */
            public static class PublicationsBean implements Serializable {
                /**
                 * journal : 0
                 * conference : 8
                 * booktitle : 7
                 * journal_index : {"peking_level":0,"sci_level":0,"ei_level":0,"scie_level":0,"ssci_level":0,"cscd_level":0,"china_teg_level":0,"cssci_level":0,
                 * "other_journal":0}
                 * conference_index : {"peking_level":0,"sci_level":0,"ei_level":2,"scie_level":0,"ssci_level":0,"cscd_level":7,"china_teg_level":0,"cssci_level":0,
                 * "other_conference":1}
                 * other : 2
                 */

                private int journal;
                /**
                 * In the sample journal 0, conference 8, booktitle 7 and other 2 add up to 17
                 * against a paperCount of "9". These counters are not a split of paperCount, and
                 * the class keeps no total of its own.
                 */
                private int conference;
                private int booktitle;
                /**
                 * Per-index counters for journal papers; null if the key is absent, so guard it
                 * before reading its levels.
                 */
                private JournalIndexBean journal_index;
                /**
                 * Same layout for conferences, held in a separate class because its last key is
                 * other_conference rather than other_journal.
                 */
                private ConferenceIndexBean conference_index;
                private int other;

                public int getJournal() {
                    return journal;
                }

                public void setJournal(int journal) {
                    this.journal = journal;
                }

                public int getConference() {
                    return conference;
                }

                public void setConference(int conference) {
                    this.conference = conference;
                }

                public int getBooktitle() {
                    return booktitle;
                }

                public void setBooktitle(int booktitle) {
                    this.booktitle = booktitle;
                }

                /**
                 * Gson matches the field name, not this getter, against journal_index, so renaming
                 * the field breaks the mapping while renaming the accessors does not.
                 */
                public JournalIndexBean getJournal_index() {
                    return journal_index;
                }

                public void setJournal_index(JournalIndexBean journal_index) {
                    this.journal_index = journal_index;
                }

                public ConferenceIndexBean getConference_index() {
                    return conference_index;
                }

                public void setConference_index(ConferenceIndexBean conference_index) {
                    this.conference_index = conference_index;
                }

                public int getOther() {
                    return other;
                }

                public void setOther(int other) {
                    this.other = other;
                }

                /**
                 * Nine int counters for journal papers, one per index level; each defaults to 0,
                 * so an absent key and a sent zero read the same.
                 */
                public static class JournalIndexBean implements Serializable {
                    /**
                     * peking_level : 0
                     * sci_level : 0
                     * ei_level : 0
                     * scie_level : 0
                     * ssci_level : 0
                     * cscd_level : 0
                     * china_teg_level : 0
                     * cssci_level : 0
                     * other_journal : 0
                     */

                    private int peking_level;
                    private int sci_level;
                    private int ei_level;
                    private int scie_level;
                    private int ssci_level;
                    private int cscd_level;
                    private int china_teg_level;
                    private int cssci_level;
                    /**
                     * The only counter not shared with ConferenceIndexBean; code that treats both
                     * index classes alike has to handle it separately.
                     */
                    private int other_journal;

                    public int getPeking_level() {
                        return peking_level;
                    }

                    public void setPeking_level(int peking_level) {
                        this.peking_level = peking_level;
                    }

                    public int getSci_level() {
                        return sci_level;
                    }

                    public void setSci_level(int sci_level) {
                        this.sci_level = sci_level;
                    }

                    public int getEi_level() {
                        return ei_level;
                    }

                    public void setEi_level(int ei_level) {
                        this.ei_level = ei_level;
                    }

                    public int getScie_level() {
                        return scie_level;
                    }

                    public void setScie_level(int scie_level) {
                        this.scie_level = scie_level;
                    }

                    public int getSsci_level() {
                        return ssci_level;
                    }

                    public void setSsci_level(int ssci_level) {
                        this.ssci_level = ssci_level;
                    }

                    public int getCscd_level() {
                        return cscd_level;
                    }

                    public void setCscd_level(int cscd_level) {
                        this.cscd_level = cscd_level;
                    }

                    public int getChina_teg_level() {
                        return china_teg_level;
                    }

                    public void setChina_teg_level(int china_teg_level) {
                        this.china_teg_level = china_teg_level;
                    }

                    public int getCssci_level() {
                        return cssci_level;
                    }

                    public void setCssci_level(int cssci_level) {
                        this.cssci_level = cssci_level;
                    }

                    public int getOther_journal() {
                        return other_journal;
                    }

                    public void setOther_journal(int other_journal) {
                        this.other_journal = other_journal;
                    }
                }

                /**
                 * Mirrors JournalIndexBean field for field except for the last counter; the two
                 * share no supertype, so code handling both is written twice.
                 */
                public static class ConferenceIndexBean implements Serializable {
                    /**
                     * peking_level : 0
                     * sci_level : 0
                     * ei_level : 2
                     * scie_level : 0
                     * ssci_level : 0
                     * cscd_level : 7
                     * china_teg_level : 0
                     * cssci_level : 0
                     * other_conference : 1
                     */

                    private int peking_level;
                    private int sci_level;
                    private int ei_level;
                    private int scie_level;
                    private int ssci_level;
                    private int cscd_level;
                    private int china_teg_level;
                    private int cssci_level;
                    /**
                     * Takes the place of other_journal; it is 1 in the sample.
                     */
                    private int other_conference;

                    public int getPeking_level() {
                        return peking_level;
                    }

                    public void setPeking_level(int peking_level) {
                        this.peking_level = peking_level;
                    }

                    public int getSci_level() {
                        return sci_level;
                    }

                    public void setSci_level(int sci_level) {
                        this.sci_level = sci_level;
                    }

                    public int getEi_level() {
                        return ei_level;
                    }

                    public void setEi_level(int ei_level) {
                        this.ei_level = ei_level;
                    }

                    public int getScie_level() {
                        return scie_level;
                    }

                    public void setScie_level(int scie_level) {
                        this.scie_level = scie_level;
                    }

                    public int getSsci_level() {
                        return ssci_level;
                    }

                    public void setSsci_level(int ssci_level) {
                        this.ssci_level = ssci_level;
                    }

                    public int getCscd_level() {
                        return cscd_level;
                    }

                    public void setCscd_level(int cscd_level) {
                        this.cscd_level = cscd_level;
                    }

                    public int getChina_teg_level() {
                        return china_teg_level;
                    }

                    public void setChina_teg_level(int china_teg_level) {
                        this.china_teg_level = china_teg_level;
                    }

                    public int getCssci_level() {
                        return cssci_level;
                    }

                    public void setCssci_level(int cssci_level) {
                        this.cssci_level = cssci_level;
                    }

                    public int getOther_conference() {
                        return other_conference;
                    }

                    public void setOther_conference(int other_conference) {
                        this.other_conference = other_conference;
                    }
                }
            }
        }
    }
}
