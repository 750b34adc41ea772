/*
 * Holds a parsed author profile: an error code plus nested author details, whose publication
 * counts split journal and conference output by index level. The nested classes are non-static
 * inner classes, so each instance carries an implicit reference to its enclosing instance, and
 * serializing a nested object also serializes the objects that enclose it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class XzyxlBean implements Serializable{
 public Data data;
 public int errno;

 public class Data implements Serializable{
  public AuthorDetail authorDetail;
  public class AuthorDetail implements Serializable{
   /**
    * The identity fields and the citation and index values are held as strings, while the
    * publication tallies inside Publications are ints.
    */
   public String affiliate;
   public String authorName;
   public String entityId;
   public String gIndex;
   public String hIndex;
   public String paperCitedCount;
   public String paperCount;
   public Publications publications;
   public String scholarID;

   /**
    * Counts papers by kind; the journal and conference totals are broken down further by index
    * level in the two classes below.
    */
   public class Publications implements Serializable{
    public int booktitle;
    public int conference;
    public Conference_index conference_index;
    public int degree;
    public int journal;
    public Journal_index journal_index;
    public int other;
    public int patent;

    /**
     * Journal and conference breakdowns share the same level fields and differ only in their
     * catch-all field, other_journal versus other_conference.
     */
    public class Journal_index implements Serializable{
     public int china_teg_level;
     public int cscd_level;
     public int cssci_level;
     public int ei_level;
     public int other_journal;
     public int peking_level;
     public int sci_level;
     public int scie_level;
     public int ssci_level;
    }
    public class Conference_index implements Serializable{
     public int china_teg_level;
     public int cscd_level;
     public int cssci_level;
     public int ei_level;
     public int other_conference;
     public int peking_level;
     public int sci_level;
     public int scie_level;
     public int ssci_level;
    }
   }
  }
 }
}
