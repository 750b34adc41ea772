/*
 * Mutable holder for one classification entry as four strings, id, classificationName, del and
 * fatherId, each filled by its own setter; none is validated or parsed, so empty or null values
 * pass through unchanged.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class ResearchDirFBean {

    private String id;
    private String classificationName;
    private String del;
    private String fatherId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }
}
