/*
 * An empty class with no fields or methods; it carries no data.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class HomePageRecycler {

}
