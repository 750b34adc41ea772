/*
 * Empty class with no fields or methods; instances carry no data.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class YJTLBean {
}
