package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of the subscribed channels. The row id is LitePal's own (given on save), so
 * the id passed to the constructor is not stored.
 */
public class ChannelItem extends DataSupport {

    private String name;
    private int orderId;
    private int selected;

    public ChannelItem() {
    }

    public ChannelItem(int id, String name, int orderId, int selected) {
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
