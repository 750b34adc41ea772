/*
 * Holds a list of HottopicContentlist entries plus firstid and lastid Strings; all three are set
 * separately, and the bean does not tie the two ids to the list's ends.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic;

import java.io.Serializable;
import java.util.List;

public class HotTopicListBean implements Serializable {

	private String firstid;
	private String lastid;
	private List<HottopicContentlist> hottopiclist;

	/**
	 * Returns the stored list itself, or null before setHottopiclist is called.
	 */
	public List<HottopicContentlist> getHottopiclist() {
		return hottopiclist;
	}

	public void setHottopiclist(List<HottopicContentlist> hottopiclist) {
		this.hottopiclist = hottopiclist;
	}

	public void setFirstid(String firstid) {
		this.firstid = firstid;
	}

	public String getFirstid() {
		return firstid;
	}

	public void setLastid(String lastid) {
		this.lastid = lastid;
	}

	public String getLastid() {
		return lastid;
	}

}
