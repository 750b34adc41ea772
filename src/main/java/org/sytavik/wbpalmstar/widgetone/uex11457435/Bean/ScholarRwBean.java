/*
 * Models a nested result: the top level holds an int code and a DataBean, which holds one
 * AuthorDetailBean. That holds scalar author fields, a list of domain strings and a
 * PublicationsBean of counts, split into journal and conference index tables. Reaching a leaf
 * means walking getData, getAuthorDetail, getPublications and then getJournal_index or
 * getConference_index, and each link in that chain is null until its setter runs. Every nested
 * type is static, so each can be created on its own, and every method only reads or writes one
 * field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

public class ScholarRwBean {

    /**
     * Primitive, so it reads 0 until set; nothing in this class checks it or ties it to whether
     * data is present.
     */
    private int errno;
    /**
     * Null until setData runs, so callers chaining into the author detail must check it first.
     */
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Returns the stored reference without creating a DataBean, so it yields null if setData was
     * never called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps a single author detail and has no other fields; being static, it needs no
     * ScholarRwBean instance to exist.
     */
    public static class DataBean {

        private AuthorDetailBean authorDetail;

        /**
         * Null until setAuthorDetail runs.
         */
        public AuthorDetailBean getAuthorDetail() {
            return authorDetail;
        }

        public void setAuthorDetail(AuthorDetailBean authorDetail) {
            this.authorDetail = authorDetail;
        }

        /**
         * The counts and both index values here are stored as text, so any comparison or sum needs
         * parsing first: as strings, "12" sorts before "9" because '1' is less than '9'.
         */
        public static class AuthorDetailBean {

            /**
             * Null until setPublications runs; the per-type counts live only in that object.
             */
            private PublicationsBean publications;
            private String authorName;
            private String affiliate;
            private String entityId;
            private String scholarID;
            private String paperCitedCount;
            private String paperCount;
            private String hIndex;
            private String gIndex;
            /**
             * Null until set. The getter hands back this same list, so edits through it change
             * this object.
             */
            private List<String> researchDomain;

            public String getAuthorName() {
                return authorName;
            }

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

            public String getPaperCount() {
                return paperCount;
            }

            public void setPaperCount(String paperCount) {
                this.paperCount = paperCount;
            }

            /**
             * Returns the stored text as is, with no trimming or numeric check.
             */
            public String getHIndex() {
                return hIndex;
            }

            public void setHIndex(String hIndex) {
                this.hIndex = hIndex;
            }

            public String getGIndex() {
                return gIndex;
            }

            public void setGIndex(String gIndex) {
                this.gIndex = gIndex;
            }

            /**
             * Returns the held object itself, so changing its counts through the result changes
             * this author detail.
             */
            public PublicationsBean getPublications() {
                return publications;
            }

            public void setPublications(PublicationsBean publications) {
                this.publications = publications;
            }

            public List<String> getResearchDomain() {
                return researchDomain;
            }

            public void setResearchDomain(List<String> researchDomain) {
                this.researchDomain = researchDomain;
            }

            /**
             * Counts by publication type are primitive ints, each 0 until set, while the two index
             * objects are references that stay null until assigned. Nothing here keeps the type
             * counts in step with the fields of the index objects.
             */
            public static class PublicationsBean {

                /**
                 * An int cannot be null, so an absent value and a real zero look the same.
                 */
                private int journal;
                private int conference;
                private int booktitle;
                /**
                 * The field name keeps its underscore, and the accessors follow it as
                 * getJournal_index and setJournal_index.
                 */
                private JournalIndexBean journal_index;
                /**
                 * Typed as ConferenceIndexBean, which shares eight field names with
                 * JournalIndexBean but is a separate type, so one cannot be assigned to the other.
                 */
                private ConferenceIndexBean conference_index;
                /**
                 * Read and written on its own through getOther and setOther, independent of the
                 * index objects.
                 */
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
                 * Nine int fields, each 0 until set, with one accessor pair per field. The last
                 * field is other_journal, where ConferenceIndexBean has other_conference.
                 */
                public static class JournalIndexBean {

                    /**
                     * Each level field is independent: setting one does not touch the others or
                     * any count in PublicationsBean.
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
                     * No method sums the nine fields. A caller adding them uses int arithmetic,
                     * which wraps past Integer.MAX_VALUE.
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
                 * Same shape as JournalIndexBean apart from the last field, other_conference. The
                 * two share no supertype besides Object, so code handling both must be written
                 * once per type.
                 */
                public static class ConferenceIndexBean {

                    /**
                     * Fields start at 0, so an unset level cannot be told apart from a reported
                     * zero.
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
                     * Counterpart of other_journal in JournalIndexBean, read through
                     * getOther_conference.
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
